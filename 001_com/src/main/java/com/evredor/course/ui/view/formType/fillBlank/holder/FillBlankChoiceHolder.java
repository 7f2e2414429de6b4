/*
 * Holds the single text view that shows one answer option tile.
 */
package com.evredor.course.ui.view.formType.fillBlank.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.view.TYTextView;

public class FillBlankChoiceHolder extends RecyclerView.ViewHolder {

    /**
     * The choice adapter binds text, typeface, colour, background and the click listener all on
     * this view.
     */
    public TYTextView tvContent;

    public FillBlankChoiceHolder(@NonNull View itemView) {
        super(itemView);
        tvContent = itemView.findViewById(R.id.tvContent);
    }
}

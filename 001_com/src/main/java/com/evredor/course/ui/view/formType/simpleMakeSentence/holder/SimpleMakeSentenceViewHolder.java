/*
 * Holds one row of the simple make-sentence list, looking up its tvContent text view once in the
 * constructor so that binding can reuse it without searching the row again.
 */
package com.evredor.course.ui.view.formType.simpleMakeSentence.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.view.TYTextView;

public class SimpleMakeSentenceViewHolder extends RecyclerView.ViewHolder {
    public TYTextView tvContent;

    public SimpleMakeSentenceViewHolder(@NonNull View itemView) {
        super(itemView);
        tvContent = itemView.findViewById(R.id.tvContent);
    }
}

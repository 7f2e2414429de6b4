/*
 * Holds the text view of one plain, non-blank word in the sentence row.
 */
package com.evredor.course.ui.view.formType.fillBlank.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.view.TYTextView;

public class FillBlankNormalHolder extends RecyclerView.ViewHolder {

    public TYTextView tvWord;

    public FillBlankNormalHolder(View view) {
        super(view);
        tvWord = (TYTextView) view.findViewById(R.id.tv_word);
    }
}

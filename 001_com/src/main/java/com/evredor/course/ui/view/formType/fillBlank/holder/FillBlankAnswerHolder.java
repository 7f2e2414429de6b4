/*
 * Holds the views of the blank answer cell: a clickable container, the word text and a divider.
 */
package com.evredor.course.ui.view.formType.fillBlank.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.view.TYTextView;

public class FillBlankAnswerHolder extends RecyclerView.ViewHolder {

    /**
     * The adapter sizes this container from the item's width and attaches the blank's click
     * listener to it.
     */
    public LinearLayout item;
    public TYTextView tvWord;
    public View divider;

    public FillBlankAnswerHolder(View view) {
        super(view);
        item = (LinearLayout) view.findViewById(R.id.item);
        tvWord = (TYTextView) view.findViewById(R.id.tv_word);
        divider = view.findViewById(R.id.divider);
    }
}

package com.evredor.course.ui.view.formType.spell.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;

/**
 * One answer slot: the letter put there and the line under it that marks the slot to fill next.
 */
public class SpellWordAnswerHolder extends RecyclerView.ViewHolder {

    /**
     * Both fields come from the row layout by id; a layout missing tv_word or indicator_view
     * leaves that field null.
     */
    public TextView tvWord;
    public View indicator;

    public SpellWordAnswerHolder(View itemView) {
        super(itemView);
        tvWord = itemView.findViewById(R.id.tv_word);
        indicator = itemView.findViewById(R.id.indicator_view);
    }
}

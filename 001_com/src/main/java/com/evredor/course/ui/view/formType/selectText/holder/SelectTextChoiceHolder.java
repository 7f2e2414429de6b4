/*
 * View holder for one choice item in a RecyclerView, keeping its card and answer text views so
 * binding can reuse them.
 */
package com.evredor.course.ui.view.formType.selectText.holder;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.view.TYTextView;

/**
 * 内容文本作答View holder
 */

public class SelectTextChoiceHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public TYTextView tvAnswer;

    public SelectTextChoiceHolder(View itemView) {
        super(itemView);
        // Both casts assume the item layout declares these ids with these view types.
        cardView = (CardView) itemView.findViewById(R.id.card);
        tvAnswer = (TYTextView) itemView.findViewById(R.id.item_answer);
    }

}

package com.evredor.course.ui.view.formType.spell.holder;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.view.TYTextView;

/**
 * One letter card to choose from; the card is the click target and carries the state colour.
 */
public class SpellWordChoiceHolder extends RecyclerView.ViewHolder {

    public CardView cardView;
    public TYTextView tvWord;

    public SpellWordChoiceHolder(View itemView) {
        super(itemView);
        // The card is kept apart from the text so the adapter can colour and click the whole card.
        // A row without these ids leaves the field null.
        cardView = itemView.findViewById(R.id.card_view);
        tvWord = itemView.findViewById(R.id.tv_word);
    }
}

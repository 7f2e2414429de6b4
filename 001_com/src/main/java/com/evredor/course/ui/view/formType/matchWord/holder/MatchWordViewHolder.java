/*
 * Holds the word text view, looked up once from each inflated item view, so binding code can set
 * the word without searching the view tree again.
 */
package com.evredor.course.ui.view.formType.matchWord.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.view.TYTextView;

public class MatchWordViewHolder extends RecyclerView.ViewHolder {

    public TYTextView tvWord;

    public MatchWordViewHolder(View itemView) {
        super(itemView);
        tvWord = itemView.findViewById(R.id.tv_word);
    }
}

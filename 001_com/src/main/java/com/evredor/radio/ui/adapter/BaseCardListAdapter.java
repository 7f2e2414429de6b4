/*
 * Base class for the card list adapters. It holds the owning list fragment, which decides per
 * position whether the try-out tip shows, and the id of the playing card, which subclasses compare
 * with each bound card.
 */
package com.evredor.radio.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.radio.ui.fragment.BaseCardListFragment;

public abstract class BaseCardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected BaseCardListFragment cardListFragment;
    protected String playingCardId = "";

    public interface CallBack {
        void onItemClick(View v, int position);
    }

    public void setCardListFragment(BaseCardListFragment fragment) {
        cardListFragment = fragment;
    }

    public void setPlayingCardId(String playingCardId) {
        this.playingCardId = playingCardId;
    }

    /**
     * Formats seconds as zero-padded mm:ss. For example, 125 gives 02:05, and minutes are not
     * capped, so 6000 gives 100:00.
     */
    protected String formatTime(int t) {
        int second = t % 60;
        int min = t / 60;
        String s = "";
        String m = "";
        if(second > 9) {
            s += second;
        } else {
            s += "0" + second;
        }
        if(min > 9) {
            m += min;
        } else {
            m += "0" + min;
        }
        return m + ":" + s;
    }
}

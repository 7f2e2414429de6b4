/*
 * Holds a feed row built around a FeedAudioView and turns taps on the whole row into
 * FeedItemClickListener callbacks carrying the row's position.
 */
package com.evredor.view.feed.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.feed.FeedAudioView;

public class AudioHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private FeedItemClickListener itemClickListener;
    public FeedAudioView feedAudioView;

    public AudioHolder(View itemView, FeedItemClickListener itemClickListener) {
        super(itemView);
        feedAudioView = itemView.findViewById(R.id.main);
        this.itemClickListener = itemClickListener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps for which ClickCheckUtils.isFastClick(400) reports true are dropped before they
        // reach the listener.
        if (ClickCheckUtils.isFastClick(400)) {
            return;
        }
        // A null listener is allowed, and the tap is then ignored.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, getPosition());
        }
    }
}

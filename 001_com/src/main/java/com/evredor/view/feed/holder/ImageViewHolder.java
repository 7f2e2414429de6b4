/*
 * Holds a FeedImageView row and converts row taps into FeedItemClickListener calls tagged with the
 * row's position.
 */
package com.evredor.view.feed.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.feed.FeedImageView;

public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public FeedImageView feedImageView;
    private FeedItemClickListener itemClickListener;

    public ImageViewHolder(View v, FeedItemClickListener itemClickListener) {
        super(v);
        feedImageView = v.findViewById(R.id.main);
        this.itemClickListener = itemClickListener;
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (ClickCheckUtils.isFastClick(400)) {
            return;
        }
        // If no listener was supplied, an accepted tap has no effect.
        if (itemClickListener != null) {
            // getPosition() may be RecyclerView.NO_POSITION (-1) when the holder is no longer
            // bound, and that value is passed on unchanged.
            itemClickListener.onItemClick(view, getPosition());
        }
    }
}

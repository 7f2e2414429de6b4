/*
 * Holds a FeedVideoView row and sends taps on the row, with the row's position from getPosition(),
 * to a FeedItemClickListener.
 */
package com.evredor.view.feed.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.feed.FeedVideoView;

public class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private FeedItemClickListener itemClickListener;

    public FeedVideoView feedVideoView;

    public VideoHolder(View itemView, FeedItemClickListener itemClickListener) {
        super(itemView);
        this.feedVideoView = itemView.findViewById(R.id.main);
        this.itemClickListener = itemClickListener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Returns early when ClickCheckUtils.isFastClick(400) returns true, so no callback fires
        // for that tap.
        if (ClickCheckUtils.isFastClick(400)) {
            return;
        }
        // The listener is optional, and a null one means taps are ignored.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, getPosition());
        }
    }
}

/*
 * Holds a feed row and keeps its R.id.main child as a FeedTopListView, and it registers no click
 * listener of its own.
 */
package com.evredor.view.feed.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.view.feed.FeedTopListView;

public class TopListHolder extends RecyclerView.ViewHolder {

    public FeedTopListView feedTopListView;

    public TopListHolder(View itemView) {
        super(itemView);
        this.feedTopListView = itemView.findViewById(R.id.main);
    }
}

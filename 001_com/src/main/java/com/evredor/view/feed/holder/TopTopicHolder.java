/*
 * Keeps the R.id.main child of a feed row as a FeedTopTopicView; unlike most holders here, it adds
 * no click listener.
 */
package com.evredor.view.feed.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.view.feed.FeedTopTopicView;

public class TopTopicHolder extends RecyclerView.ViewHolder {

    public FeedTopTopicView feedTopTopicView;

    public TopTopicHolder(View itemView) {
        super(itemView);
        this.feedTopTopicView = itemView.findViewById(R.id.main);
    }
}

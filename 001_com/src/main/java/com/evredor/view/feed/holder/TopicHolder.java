/*
 * Stores the FeedTopicView found at R.id.main in a feed row, and the holder itself takes no
 * clicks.
 */
package com.evredor.view.feed.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.view.feed.FeedTopicView;

public class TopicHolder extends RecyclerView.ViewHolder {

    public FeedTopicView feedTopicView;

    public TopicHolder(View itemView) {
        super(itemView);
        this.feedTopicView = itemView.findViewById(R.id.main);
    }
}

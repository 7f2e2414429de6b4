/*
 * Carries a FeedHomeworkView row and relays taps on the row, with the row's position, to an
 * optional FeedItemClickListener.
 */
package com.evredor.view.feed.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.feed.FeedHomeworkView;

public class HomeworkHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private FeedItemClickListener itemClickListener;

    public FeedHomeworkView feedHomeworkView;

    public HomeworkHolder(View itemView, FeedItemClickListener itemClickListener) {
        super(itemView);

        this.feedHomeworkView = itemView.findViewById(R.id.main);
        this.itemClickListener = itemClickListener;
        // Registering on itemView makes the whole row clickable, not only the FeedHomeworkView
        // child.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A tap is ignored when ClickCheckUtils.isFastClick(400) returns true.
        if (ClickCheckUtils.isFastClick(400)) {
            return;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, getPosition());
        }
    }

}

/*
 * Wraps a feed row whose R.id.main child is a FeedDialectCourseView and reports row taps, plus the
 * holder's position from getPosition(), to a FeedItemClickListener.
 */
package com.evredor.view.feed.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.feed.FeedDialectCourseView;

public class DialectCourseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private FeedItemClickListener itemClickListener;

    public FeedDialectCourseView feedDialectCourseView;

    public DialectCourseHolder(View itemView, FeedItemClickListener itemClickListener) {
        super(itemView);
        // The field stays null when the inflated layout has no view with id R.id.main.
        this.feedDialectCourseView = itemView.findViewById(R.id.main);
        this.itemClickListener = itemClickListener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps flagged by ClickCheckUtils.isFastClick(400) are discarded.
        if (ClickCheckUtils.isFastClick(400)) {
            return;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, getPosition());
        }
    }

}

/*
 * Reads "sharePubId" before the parent's setup runs, and swaps in the forward header layout and
 * its view type. Tapping the forwarded part opens a FeedCourseDetailActivity with that id as
 * "feedId".
 */
package com.evredor.activity.feed.detail;

import android.content.Intent;

import com.evredor.R;
import com.evredor.view.feed.detail.FeedForwardCourseDetailView;

/**
 * Detail page of a forwarded recorded-course feed; tapping the forwarded part opens the original
 * course feed ("sharePubId").
 */
public class FeedForwardCourseDetailActivity extends FeedCourseDetailActivity {

    private String sharePubId;

    @Override
    public void doInit() {
        // Read before super.doInit, so the id is set before loading starts.
        sharePubId = getIntent().getStringExtra("sharePubId");
        super.doInit();
    }

    @Override
    protected int getHeaderLayout() {
        return R.layout.layout_feed_forward_course_header;
    }

    @Override
    protected void showDetail() {
        ((FeedForwardCourseDetailView) courseView).initView(courseDynamic);
        showRecords();
    }

    @Override
    public void onForwardLayoutClicked() {
        Intent intent = new Intent(this, FeedCourseDetailActivity.class);
        intent.putExtra("feedId", sharePubId);
        startActivity(intent);
    }
}

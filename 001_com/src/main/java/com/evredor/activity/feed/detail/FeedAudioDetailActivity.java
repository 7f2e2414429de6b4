/*
 * Builds a feed detail page whose header is a FeedAudioDetailView. Loading, comments, reward and
 * follow handling are inherited from FeedDetaiBaseActivity. showDetail fills the header from the
 * base's dynamic, and follow updates refresh it from the same object.
 */
package com.evredor.activity.feed.detail;

import android.content.Intent;
import android.view.LayoutInflater;

import com.evredor.R;
import com.evredor.fragments.feed.architecture.FeedBasicInfo;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.view.feed.detail.FeedAudioDetailView;

/**
 * Detail page of a voice feed: the voice post with its rewards and comments.
 */
public class FeedAudioDetailActivity extends FeedDetaiBaseActivity {

    public static final String PAGE_NAME = "";

    private FeedAudioDetailView feedAudioDetailView;

    @Override
    public void doInit() {
        setContentView(R.layout.activity_feed_detail);
        // The page registers itself with the shared FeedManager before any data loads.
        FeedManager.getInstance().addObserver(this);
        setPageName(PAGE_NAME);
        // The header is inflated with no parent, so the layout params on its XML root are dropped.
        header = LayoutInflater.from(this).inflate(R.layout.layout_feed_audio_detail_header, null);
        feedAudioDetailView = header.findViewById(R.id.main);
        feedAudioDetailView.setOnMenuClickListener(this);
        initCommonViews();
        initData();
        getDatas();
    }

    @Override
    protected void showDetail() {
        feedAudioDetailView.initView(dynamic);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base has handled the result, the comment result is handed to
        // readCommentResult.
        readCommentResult(requestCode, resultCode, data);
    }

    @Override
    public void updateFollow(FeedBasicInfo info) {
        super.updateFollow(info);
        // Runs after the base's handling so the header reads the follow state held in dynamic at
        // that point.
        feedAudioDetailView.updateFollow(dynamic);
    }
}

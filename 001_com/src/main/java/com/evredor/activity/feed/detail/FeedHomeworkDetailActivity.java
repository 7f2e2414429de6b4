/*
 * Shows a homework feed's detail through a header view on the homework detail layout. It registers
 * as a FeedManager observer and binds the header view before the base class sets up its views and
 * loads. showDetail and updateFollow both push the base class's dynamic into that header view.
 */
package com.evredor.activity.feed.detail;

import android.content.Intent;
import android.view.LayoutInflater;

import com.evredor.R;
import com.evredor.fragments.feed.architecture.FeedBasicInfo;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.view.feed.detail.FeedHomeworkDetailView;

/**
 * Detail page of a homework feed: the handed-in homework with its rewards and comments.
 */
public class FeedHomeworkDetailActivity extends FeedDetaiBaseActivity {

    public static final String PAGE_NAME = "";

    private FeedHomeworkDetailView feedHomeworkDetailView;

    @Override
    public void doInit() {
        setContentView(R.layout.activity_feed_homework_detail);
        // Registers as a FeedManager observer so that updates such as follow changes arrive here.
        FeedManager.getInstance().addObserver(this);
        setPageName(PAGE_NAME);
        header = LayoutInflater.from(this).inflate(R.layout.layout_feed_homework_header, null);
        feedHomeworkDetailView = header.findViewById(R.id.main);
        feedHomeworkDetailView.setOnMenuClickListener(this);
        initCommonViews();
        initData();
        getDatas();
    }

    @Override
    protected void showDetail() {
        feedHomeworkDetailView.initView(dynamic);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result goes to readCommentResult after the base class has handled it.
        readCommentResult(requestCode, resultCode, data);
    }

    @Override
    public void updateFollow(FeedBasicInfo info) {
        super.updateFollow(info);
        // The header is redrawn from the page's dynamic rather than from the info passed in.
        feedHomeworkDetailView.updateFollow(dynamic);
    }
}

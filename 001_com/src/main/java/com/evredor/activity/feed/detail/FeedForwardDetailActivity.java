/*
 * Shows a forwarded feed's detail in a header view on the shared feed-detail layout, and routes
 * taps on the forwarded part to the original feed's own detail page. doInit binds the header
 * before the base class sets up its views and loads data. showDetail and updateFollow push the
 * base class's dynamic into that header. getDetailPage maps the original feed's type string to the
 * page class to open.
 */
package com.evredor.activity.feed.detail;

import android.content.Intent;
import android.view.LayoutInflater;

import com.evredor.R;
import com.evredor.activity.feed.dialect.FeedDialectCourseDetailActivity;
import com.evredor.activity.feed.lantopic.FeedLanCourseDetailActivity;
import com.evredor.fragments.feed.architecture.FeedBasicInfo;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.view.feed.detail.FeedForwardDetailView;

/**
 * Detail page of a forwarded feed; tapping the forwarded part opens the original feed's page.
 */
public class FeedForwardDetailActivity extends FeedDetaiBaseActivity {

    public static final String PAGE_NAME = "";

    private FeedForwardDetailView feedForwardDetailView;

    @Override
    public void doInit() {
        setContentView(R.layout.activity_feed_detail);
        // Registers this page as a FeedManager observer so that feed changes such as follow
        // updates are delivered to it.
        FeedManager.getInstance().addObserver(this);
        setPageName(PAGE_NAME);
        // The header's detail view is bound before the base setup and loading run, because
        // showDetail and updateFollow both dereference feedForwardDetailView.
        header = LayoutInflater.from(this).inflate(R.layout.layout_feed_forward_detail_header, null);
        feedForwardDetailView = header.findViewById(R.id.main);
        feedForwardDetailView.setOnMenuClickListener(this);
        initCommonViews();
        initData();
        getDatas();
    }

    @Override
    protected void showDetail() {
        feedForwardDetailView.initView(dynamic);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to readCommentResult after the base class has handled it.
        readCommentResult(requestCode, resultCode, data);
    }

    @Override
    public void updateFollow(FeedBasicInfo info) {
        super.updateFollow(info);
        // The header is redrawn from the page's own dynamic, not from the info passed in.
        feedForwardDetailView.updateFollow(dynamic);
    }

    @Override
    public void onForwardLayoutClicked() {
        // Without a loaded feed there is no original feed to open.
        if (dynamic == null) return;
        // The route depends on the forwarded feed's type_info, and share_pub_id is passed as
        // "feedId". For example, type "video" opens FeedVideoDetailActivity, while a type not
        // listed in getDetailPage opens nothing.
        Class<?> page = getDetailPage(dynamic.getType_info());
        if (page != null) {
            Intent intent = new Intent(this, page);
            intent.putExtra("feedId", dynamic.getShare_pub_id());
            startActivity(intent);
        }
    }

    /** The detail page of an original feed by its type_info; null for an unknown type. */
    static Class<?> getDetailPage(String type) {
        // A null type returns before the switch, because switching on a null String throws
        // NullPointerException.
        if (type == null) return null;
        switch (type) {
            case "image":
                return FeedImageDetailActivity.class;
            case "text":
                return FeedTextDetailActivity.class;
            case "homework":
                return FeedHomeworkDetailActivity.class;
            case "userSoundCourse":
                return FeedCourseDetailActivity.class;
            case "sound":
                return FeedAudioDetailActivity.class;
            case "video":
                return FeedVideoDetailActivity.class;
            case "dialectCourse":
                return FeedDialectCourseDetailActivity.class;
            case "langTopicCourse":
                return FeedLanCourseDetailActivity.class;
            // Any type not listed gives null, and onForwardLayoutClicked then starts no page.
            default:
                return null;
        }
    }
}

/*
 * Opens the live detail screen for a user course and picks which lesson to show first.
 * playDefaultVideo tries these in order: the first lesson when purchaseState is 0, then a lesson
 * that is live now, then an upcoming lesson shown behind a cover with a countdown, then a replay
 * lesson, and finally lesson 0. liveCourses, purchaseState, liveCourseDetail and the views it
 * touches are inherited from BaseLiveDetailActivity.
 */
package com.evredor.live.ui.acitivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.evredor.R;
import com.evredor.utils.CommonUtils;

/**
 * 用户课程的直播详情页
 */
public class UserCourseLiveActivity extends BaseLiveDetailActivity {

    /**
     * No uuid extra is sent here, unlike the official course screen.
     */
    public static void newInstance(Context activity, String code, boolean fromHomePage) {
        Intent intent = new Intent(activity, UserCourseLiveActivity.class);
        intent.putExtra("courseCode", code);
        intent.putExtra("fromHomePage", fromHomePage);
        activity.startActivity(intent);
    }

    @Override
    public void doInit() {
        super.doInit();
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_live_course_detail);
    }

    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        courseCode = intent.getStringExtra("courseCode");
        // fromHomePage defaults to false when the extra is absent.
        fromHomePage = intent.getBooleanExtra("fromHomePage", false);
    }

    @Override
    protected void setDefaultPage() {
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onShare() {
    }

    @Override
    protected void playDefaultVideo() {
        if (!CommonUtils.isListValid(liveCourses)) {
            return;
        }

        // 即将播课程的position
        int upcomingPosition = getUpcomingLivePosition();

        // purchaseState 0 overrides every later rule, so lesson 0 plays even when a live or
        // upcoming lesson exists.
        if (purchaseState == 0) {
            // 购买状态为0时默认播放第一个视频
            playVideoByPosition(0, upcomingPosition);
            return;
        }

        // 是否有播放中的直播课
        int hasLivePosition = getLiveCoursePosition();
        // -1 means no lesson is currently live.
        if (hasLivePosition != -1) {
            playVideoByPosition(hasLivePosition, upcomingPosition);
            return;
        }

        // 是否有即将播的直播课
        if (upcomingPosition != -1) {
            // The upcoming lesson is not played. The cover and countdown are shown, and only the
            // list highlight and scroll move to its index.
            flCover.setVisibility(View.VISIBLE);
            llCountdown.setVisibility(View.VISIBLE);
            currentPlayingIndex = upcomingPosition;
            courseListFragment.setPlayingIndex(currentPlayingIndex);
            courseListFragment.smoothToCurPosition(currentPlayingIndex);
            setChatEmptyState(4369);
            return;
        }

        // 播放录播视频
        String curPlayUuid = liveCourseDetail.getCurrentPlayUUID();
        int replayPosition;
        // The replay matching the detail's current-play uuid is preferred; a null or empty uuid
        // falls back to the no-argument lookup.
        if (!TextUtils.isEmpty(curPlayUuid)) {
            replayPosition = getReplayPosition(curPlayUuid);
        } else {
            replayPosition = getReplayPosition();
        }
        if (replayPosition != -1) {
            playVideoModel(replayPosition);
        } else {
            // 没有录播视频则播放第一节课
            flCover.setVisibility(View.VISIBLE);
            playVideoModel(0);
        }
    }
}

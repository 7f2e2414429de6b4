/*
 * Opens the live detail screen for an official course. It passes a course code, a course uuid and
 * a from-home-page flag as intent extras, and getIntentData reads them back into fields shared
 * with BaseLiveDetailActivity. Its default video choice starts from the lesson looked up by that
 * uuid.
 */
package com.evredor.live.ui.acitivity;

import android.content.Context;
import android.content.Intent;

import com.evredor.R;
import com.evredor.utils.CommonUtils;

/**
 * 官方课程的直播详情页
 */
public class OfficialCourseLiveActivity extends BaseLiveDetailActivity {

    /**
     * Set only from the intent in getIntentData, and read in playDefaultVideo to find the starting
     * lesson.
     */
    private String courseUuid;

    /**
     * The extra keys written here must match the ones read back in getIntentData.
     */
    public static void newInstance(Context activity, String code, String uuid, boolean fromHomePage) {
        Intent intent = new Intent(activity, OfficialCourseLiveActivity.class);
        intent.putExtra("courseCode", code);
        intent.putExtra("courseUuid", uuid);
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
        courseUuid = intent.getStringExtra("courseUuid");
        fromHomePage = intent.getBooleanExtra("fromHomePage", false);
    }

    @Override
    protected void setDefaultPage() {
        // Opens the pager on page index 2, whereas the user course screen opens on index 1.
        viewPager.setCurrentItem(2);
    }

    @Override
    public void onShare() {
    }

    @Override
    protected void playDefaultVideo() {
        if (!CommonUtils.isListValid(liveCourses)) {
            return;
        }
        // Despite its name, upcomingPosition holds the position found for courseUuid, and
        // livePosition holds getUpcomingLivePosition's result; they go to playVideoByPosition in
        // that order.
        int upcomingPosition = getPositionByCourseUuid(courseUuid);
        int livePosition = getUpcomingLivePosition();
        playVideoByPosition(upcomingPosition, livePosition);
    }
}

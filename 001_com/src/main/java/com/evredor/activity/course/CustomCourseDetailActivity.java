/*
 * Routes a course code to the detail page that matches its course type and then closes itself, so
 * it shows no screen of its own. The two newInstance methods put the code, the course type and,
 * optionally, a page type into the intent. doInit reads those extras into fields and hands them to
 * gotoUserPage. onNewIntent repeats the routing with the extras of the new intent, and the isShare
 * flag is read from the intent although neither newInstance sets it.
 */
package com.evredor.activity.course;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.evredor.activity.BaseActivity;
import com.evredor.live.ui.acitivity.UserCourseLiveActivity;
import com.evredor.radio.ui.activity.course.AudioCourseDetailsActivity;
import com.evredor.radio.ui.activity.course.PPTCourseDetailsActivity;
import com.evredor.radio.ui.activity.course.VideoCourseDetailsActivity;

/**
 * 课程详情页(针对我的课程，我的客片，草稿)
 *
 * @see com.evredor.radio.ui.activity.course.AudioCourseDetailsActivity
 * @see com.evredor.radio.ui.activity.course.PPTCourseDetailsActivity
 * @see com.evredor.radio.ui.activity.course.VideoCourseDetailsActivity
 */
public class CustomCourseDetailActivity extends BaseActivity {
    public static final String COURSE_CODE = "course_code";
    public static final String PAGE_TYPE = "page_type";
    public static final String COURSE_TYPE = "courseType";
    public static final String IS_SHARE = "isShare";

    public static final int TYPE_EDITOR = 2000;    //客片
    public static final int TYPE_DRAFT = 3000;    //草稿

    private String mCourseCode;
    private int mPageType = 0;  // 0默认，2000为客片，3000为草稿
    private int courseType;
    private boolean isShare = false;

    /**
     * Starts the router without a page type, so initData falls back to page type 0.
     */
    public static void newInstance(Context context, String code, int courseType) {
        Intent intent = new Intent(context, CustomCourseDetailActivity.class);
        intent.putExtra(COURSE_CODE, code);
        intent.putExtra(COURSE_TYPE, courseType);
        context.startActivity(intent);
    }

    public static void newInstance(Context context, String code, int pageType, int courseType) {
        Intent intent = new Intent(context, CustomCourseDetailActivity.class);
        intent.putExtra(COURSE_CODE, code);
        intent.putExtra(PAGE_TYPE, pageType);
        intent.putExtra(COURSE_TYPE, courseType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        initData();
        gotoUserPage();
    }

    @Override
    public void doDestroy() {
    }

    private void initData() {
        mCourseCode = getIntent().getStringExtra(COURSE_CODE);
        mPageType = getIntent().getIntExtra(PAGE_TYPE, 0);
        // A missing course type defaults to 1, which gotoUserPage sends to the audio page.
        courseType = getIntent().getIntExtra(COURSE_TYPE, 0x00000001);
        isShare = getIntent().getBooleanExtra(IS_SHARE, false);
    }

    @Override
    public void genLogJson() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 根据课程类型跳转到对应的详情页: 1音频, 2视频, 4PPT, 6直播
    private void gotoUserPage() {
        // Types other than 1, 2, 4 and 6 start no page, yet the activity still finishes below.
        switch (courseType) {
            case 1:
                AudioCourseDetailsActivity.newInstance(this, mCourseCode, courseType, mPageType, isShare);
                break;
            case 2:
                VideoCourseDetailsActivity.newInstance(this, mCourseCode, courseType, mPageType, isShare);
                break;
            case 4:
                PPTCourseDetailsActivity.newInstance(this, mCourseCode, courseType, mPageType, isShare);

                break;
            case 6:
                // The live page gets only the code and false; page type and share flag are not
                // passed on.
                UserCourseLiveActivity.newInstance(this, mCourseCode, false);
                break;
        }

        // Finishing right after starting the target removes this router, so going back from the
        // target skips it.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // courseType is not read again here, so routing uses the type that initData stored.
        mCourseCode = intent.getStringExtra(COURSE_CODE);
        mPageType = intent.getIntExtra(PAGE_TYPE, 0);
        isShare = intent.getBooleanExtra(IS_SHARE, false);
        gotoUserPage();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}

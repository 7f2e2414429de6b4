/*
 * Base loading screen shown while a course's content is fetched. doInit reads the intent, looks up
 * the course's content UUID, shows a tip and calls loadCourse. loadCourse hands off to the
 * subclass's getCourseContent only when the course row exists and the network is up; otherwise it
 * shows the retry state and calls reset. The refresh button calls getCourseContent again. After
 * saving, subclasses call persistOver, which stops the animation and calls finishedCourseLoading
 * on the UI thread.
 */
package com.evredor.course.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.course.model.CourseVersion;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.NetUtil;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 课程加载页面
 */
public abstract class BaseCourseLoadingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Callers starting this screen must put extras under these keys, and a missing start flag
     * reads as false.
     */
    protected static final String INTENT_KEY_COURSE_CODE = "courseCode";
    protected static final String INTENT_KEY_START_LEARN = "startLearning";
    protected static final String INTENT_KEY_CHAPTER_CODE = "chapterCode";
    protected String courseCode;
    protected String chapterCode;
    protected boolean startLearning;
    protected String courseUuid;
    protected LinearLayout llRoot;
    protected TextView tvTip;
    protected TextView tvRefresh;
    protected LottieAnimationView lottieRobot;
    protected ThreadPoolExecutor executor = null;
    protected User user;
    protected Course course;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The layout is set first for findViewById, and intent data comes before the UUID lookup
        // because that lookup is keyed by courseCode.
        setContentView(R.layout.activity_course_loading);
        initData();
        getCourseVersionUuid();
        initView();
        updateTipView();
        loadCourse();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        getIntentData();
        executor = KuyuApplication.application.executor;
    }

    private void getIntentData() {
        Intent intent = getIntent();
        courseCode = intent.getStringExtra(INTENT_KEY_COURSE_CODE);
        startLearning = intent.getBooleanExtra(INTENT_KEY_START_LEARN, false);
        chapterCode = intent.getStringExtra(INTENT_KEY_CHAPTER_CODE);
    }

    private void initView() {
        llRoot = findViewById(R.id.ll_root);
        lottieRobot = findViewById(R.id.lottie_robot);
        lottieRobot.useHardwareAcceleration();
        tvTip = findViewById(R.id.tv_loading_tip);
        tvRefresh = findViewById(R.id.tv_refresh);
        tvRefresh.setOnClickListener(this);
    }

    @Override
    protected boolean isSlideBack() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        lottieRobot.playAnimation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (lottieRobot.isAnimating()) {
            lottieRobot.cancelAnimation();
        }
    }

    private void updateTipView() {
        int loadingTip = getLoadingTip(startLearning);
        tvTip.setText(loadingTip);
    }

    private int getLoadingTip(boolean startLearning) {
        // true shows the study tip and false the generic loading text.
        return startLearning ? R.string.study_system_loading_tip : R.string.loading_en;
    }

    private void getCourseVersionUuid() {
        Map<?, ?> map = CourseStudyConfig.getInstance().getCourseVersionMap();
        // The content UUID is read from the shared course-version map with courseCode as the key.
        courseUuid = ((CourseVersion) map.get(courseCode)).getContentUuid();
    }

    private void loadCourse() {
        course = CourseEngine.queryCourse(user.getUserId(), courseCode);
        // A course missing from the local database fails at once, before any network check.
        if (course == null) {
            failedCourseLoading();
            return;
        }

        if (NetUtil.isNetworkOk(this)) {
            getCourseContent();
        } else {
            // Offline failure is skipped when the activity is already finishing, which avoids
            // updating views that are closing.
            if (!isFinishing()) {
                failedCourseLoading();
            }
        }
    }

    public abstract void getCourseContent();

    protected void failedCourseLoading() {
        if (lottieRobot.isAnimating()) {
            lottieRobot.cancelAnimation();
        }
        tvTip.setText(R.string.tip_retry);
        tvRefresh.setVisibility(View.VISIBLE);
        // Subclasses clear their partial state in reset after the retry UI is shown.
        reset();
    }

    public abstract void reset();

    public abstract void persist();

    protected void persistOver() {
        // This is posted to the UI thread, so subclasses may call it from the executor thread that
        // saved the data.
        runOnUiThread(() -> {
            lottieRobot.cancelAnimation();
            finishedCourseLoading();
        });
    }

    public abstract void finishedCourseLoading();

    /**
     * The empty body swallows back presses, and slide-back is off, so the user cannot leave
     * mid-load.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        // Taps closer than 500 ms apart are dropped, so one double tap cannot start two fetches.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_refresh) {
            retry();
        }
    }

    private void retry() {
        lottieRobot.playAnimation();
        updateTipView();
        tvRefresh.setVisibility(View.GONE);
        // Unlike loadCourse, retry does not repeat the course or network checks.
        getCourseContent();
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void doDestroy() {
        if (lottieRobot.isAnimating()) {
            lottieRobot.cancelAnimation();
        }
    }
}

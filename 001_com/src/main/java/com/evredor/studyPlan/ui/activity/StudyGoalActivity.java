/*
 * Guides the user through creating a study plan in three steps, each a fragment shown in one
 * container: an overall goal, a daily amount and a reminder. doInit reads the course code and
 * user, shows a loading view and fetches level info; on success it keeps the levels and finished
 * level and opens the first step. The three init methods switch steps by hiding the other
 * fragments, adding the target once, showing it and setting currentIndex to 0, 1 or 2, while
 * storing the chosen end level and daily amount. setStudyPlan sends these values with the reminder
 * choice to the server; on success it opens the plan home page and finishes. Back presses walk the
 * same indices in reverse.
 */
package com.evredor.studyPlan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evredor.DB.Engine.user.CurrentCourseEngine;
import com.evredor.DB.Mapping.user.CurrentCourse;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.studyPlan.model.LevelInfoBean;
import com.evredor.studyPlan.model.SetStudyPlanResult;
import com.evredor.studyPlan.model.StudyLevelInfoWrapper;
import com.evredor.studyPlan.ui.fragment.DailyGoalsFragment;
import com.evredor.studyPlan.ui.fragment.GeneralGoalsFragment;
import com.evredor.studyPlan.ui.fragment.SetRemindersFragment;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.view.ImageToast;
import com.evredor.view.MultipleStatusView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.TreeMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * desc   : 学习计划目标页面
 */

public class StudyGoalActivity extends BaseActivity implements MultipleStatusView.RetryListerner {

    private View contentView;
    private MultipleStatusView msView;

    private GeneralGoalsFragment generalGoalsFragment;
    private DailyGoalsFragment dailyGoalsFragment;
    private SetRemindersFragment setRemindersFragment;
    private FragmentManager fragmentManager;

    private TextView tvSelectTip;

    /**
     * Filled from the server response and changeable through setFinishedLevel. The fragments can
     * read it through getFinishedLevel.
     */
    private int finishedLevel;
    /**
     * This value is set only when step 1 opens and is sent as end_level by setStudyPlan. Back from
     * step 2 reopens step 1 with it.
     */
    private int selectedEndLevel;
    /**
     * This value is set only when step 2 opens and is sent as finished_per_day. Before step 2 has
     * opened it stays 0.
     */
    private int finishedPerDay;
    private List<LevelInfoBean> levelInfoBeans;

    private String courseCode;
    private User user;

    /**
     * The step shown: 0 general, 1 daily, 2 reminders. It starts at 0 and picks both the slide
     * direction of each switch and where back goes.
     */
    private int currentIndex;

    /**
     * The course code is stored under "courseCode", the key initData reads back.
     */
    public static void newInstance(Context context, String courseCode) {
        Intent intent = new Intent(context, StudyGoalActivity.class);
        intent.putExtra("courseCode", courseCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_2c98f9));//修改颜色
        StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, R.color.color_2c98f9), 0);
    }

    /**
     * initData must run before getData, which dereferences user and courseCode. initView must also
     * run first, because the callback uses msView and contentView.
     */
    @Override
    public void doInit() {
        setContentView(R.layout.activity_study_goal);
        initData();
        initView();
        getData();
    }

    private void initData() {
        Intent intent = getIntent();
        courseCode = intent.getStringExtra("courseCode");
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        fragmentManager = getSupportFragmentManager();
        contentView = findViewById(R.id.content_frame);
        tvSelectTip = (TextView) findViewById(R.id.tv_select_tip);
        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        contentView.setVisibility(View.VISIBLE);
        // The loading view stays until either callback replaces it with content or the no-network
        // view.
        msView.showLoading();

        // While loading, the status bar is white. The success callback turns it blue again, but a
        // failure leaves it white.
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);//修改颜色
        StatusBarUtil.setColorForSwipeBack(this , Color.WHITE , 0);
    }

    private void getData() {
        String reqId = StringUtil.generateRandomString(16);
        String timestamp = DateUtils.getDetailTime();

        TreeMap<String, Object> params = new TreeMap<>();
        params.put("appKey", "talkmateVersion");
        params.put("reqId", reqId);
        params.put("timeStamp", timestamp);
        params.put("device_id", user.getDeviceid());
        params.put("user_id", user.getUserId());
        params.put("verify", user.getVerify());
        // An empty or null course code is signed as "" so the map never holds null.
        if (!TextUtils.isEmpty(courseCode)) {
            params.put("course_code", courseCode);
        } else {
            params.put("course_code", "");
        }

        String sign = StringUtil.generateSign(params);

        RestClient.getApiService().getStudyLevelInfo(
                "talkmateVersion",
                sign,
                reqId,
                timestamp,
                user.getDeviceid(),
                user.getUserId(),
                user.getVerify(),
                StringUtil.wrapString(courseCode),
                new Callback<StudyLevelInfoWrapper>() {
                    @Override
                    public void success(StudyLevelInfoWrapper studyLevelInfoWrapper, Response response) {
                        // Loading is closed and content made visible before the result is checked.
                        // An unsuccessful body then shows the no-network view, whose retry calls
                        // retry().
                        if (!isFinishing()) {
                            StatusBarUtil.setColorNoTranslucent(StudyGoalActivity.this, ContextCompat.getColor(StudyGoalActivity.this, R.color.color_2c98f9));//修改颜色
                            StatusBarUtil.setColorForSwipeBack(StudyGoalActivity.this, ContextCompat.getColor(StudyGoalActivity.this, R.color.color_2c98f9), 0);
                            msView.closeLoadingView();
                            contentView.setVisibility(View.VISIBLE);
                            if (studyLevelInfoWrapper != null && studyLevelInfoWrapper.isSuccess()) {
                                levelInfoBeans = studyLevelInfoWrapper.getLevelInfo();
                                finishedLevel = studyLevelInfoWrapper.getFinishedLevel();
                                initGeneralGoalsFragment();
                            } else {
                                msView.showNoNet();
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (!isFinishing()) {
                            msView.showNoNet();
                        }
                    }
                });
    }

    /**
     * The slide-right animation runs only when returning from step 1. On the first call
     * currentIndex is still 0, so the first step appears without animation.
     */
    public void initGeneralGoalsFragment() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (currentIndex == 1) {
            ft.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out);
        }
        // The fragment is built once with the levels known at that moment. Later calls reuse it
        // and do not pass it newer levels.
        if (generalGoalsFragment == null) {
            generalGoalsFragment = GeneralGoalsFragment.newInstance(courseCode, levelInfoBeans);
        }
        if (dailyGoalsFragment != null) {
            ft.hide(dailyGoalsFragment);
        }
        if (setRemindersFragment != null) {
            ft.hide(setRemindersFragment);
        }
        // Adding only when not yet added keeps repeated calls from placing a second copy in the
        // container.
        if (!generalGoalsFragment.isAdded() && !generalGoalsFragment.isVisible()) {
            ft.add(R.id.content_frame, generalGoalsFragment);
        }
        ft.show(generalGoalsFragment);
        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // for example when the network callback arrives late. The switch may then be lost if the
        // activity is restored.
        ft.commitAllowingStateLoss();
        currentIndex = 0;
    }

    /**
     * Coming from step 0 slides left as a forward move. Any other origin, in practice step 2
     * through back, slides right.
     */
    public void initDailyGoalsFragment(int selectedEndLevel) {

        this.selectedEndLevel = selectedEndLevel;

        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (currentIndex == 0) {
            ft.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out);
        } else {
            ft.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out);
        }
        if (dailyGoalsFragment == null) {
            dailyGoalsFragment = DailyGoalsFragment.newInstance(courseCode);
        }
        if (generalGoalsFragment != null) {
            ft.hide(generalGoalsFragment);
        }
        if (setRemindersFragment != null) {
            ft.hide(setRemindersFragment);
        }
        if (!dailyGoalsFragment.isAdded() && !dailyGoalsFragment.isVisible()) {
            ft.add(R.id.content_frame, dailyGoalsFragment);
        }
        ft.show(dailyGoalsFragment);
        ft.commitAllowingStateLoss();
        currentIndex = 1;
    }

    /**
     * Coming from step 1 slides left. Any other index slides right.
     */
    public void initReminderFragment(int finishedPerpay) {

        this.finishedPerDay = finishedPerpay;

        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (currentIndex == 1) {
            ft.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out);
        } else {
            ft.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out);
        }
        if (setRemindersFragment == null) {
            setRemindersFragment = SetRemindersFragment.newInstance();
        }
        if (generalGoalsFragment != null) {
            ft.hide(generalGoalsFragment);
        }
        if (dailyGoalsFragment != null) {
            ft.hide(dailyGoalsFragment);
        }
        if (!setRemindersFragment.isAdded() && !setRemindersFragment.isVisible()) {
            ft.add(R.id.content_frame, setRemindersFragment);
        }
        ft.show(setRemindersFragment);
        ft.commitAllowingStateLoss();
        currentIndex = 2;
    }

    //创建学习计划
    public void setStudyPlan(boolean isOn, String remind_time) {

        showProgressDialog();

        String remind_state = null;
        if (isOn) {
            remind_state = "open";
        } else {
            remind_state = "close";
        }

        String reqId = StringUtil.generateRandomString(16);
        String timestamp = DateUtils.getDetailTime();

        TreeMap<String, Object> params = new TreeMap<>();
        params.put("appKey", "talkmateVersion");
        params.put("reqId", reqId);
        params.put("timeStamp", timestamp);
        params.put("device_id", user.getDeviceid());
        params.put("user_id", user.getUserId());
        params.put("verify", user.getVerify());
        if (!TextUtils.isEmpty(courseCode)) {
            params.put("course_code", courseCode);
        } else {
            params.put("course_code", "");
        }
        if (!TextUtils.isEmpty(remind_state)) {
            params.put("remind_state", remind_state);
        } else {
            params.put("remind_state", "");
        }
        if (!TextUtils.isEmpty(remind_time)) {
            params.put("remind_time", remind_time);
        } else {
            params.put("remind_time", "");
        }
        params.put("end_level", selectedEndLevel);
        params.put("finished_per_day", finishedPerDay);

        String sign = StringUtil.generateSign(params);

        // The values passed here are the same ones placed in the signed map, in the order the
        // endpoint takes them.
        RestClient.getApiService().setStudyPlan(
                "talkmateVersion",
                sign,
                reqId,
                timestamp,
                user.getDeviceid(),
                user.getUserId(),
                user.getVerify(),
                StringUtil.wrapString(courseCode),
                StringUtil.wrapString(remind_state),
                StringUtil.wrapString(remind_time),
                selectedEndLevel,
                finishedPerDay,
                new Callback<SetStudyPlanResult>() {
                    @Override
                    public void success(SetStudyPlanResult setStudyPlanResult, Response response) {
                        // The local course record is saved again on success even if the activity
                        // is finishing. Only the dialog and navigation depend on the activity
                        // still being alive.
                        if (setStudyPlanResult != null && setStudyPlanResult.isSuccess()) {
                            CurrentCourse course = CurrentCourseEngine.queryCurrentCourse(user.getUserId(), courseCode);
                            if (course != null) {
                                course.save();
                            }
                            if (!isFinishing()) {
                                closeProgressDialog();
                                goToStudyPlanHomePage(setStudyPlanResult.getPlan_id());
                            }
                        } else {
                            //创建学习计划失败
                            if (!isFinishing()) {
                                closeProgressDialog();
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        //创建学习计划失败
                        if (!isFinishing()) {
                            closeProgressDialog();
                            ImageToast.falseToast(StudyGoalActivity.this.getString(R.string.fail_request));
                        }
                    }
                });
    }

    /**
     * The activity finishes right after opening the home page, so back from there does not return
     * to goal setup.
     */
    private void goToStudyPlanHomePage(String planId) {
        //跳转到学习计划首页
        StudyPlanHomeActivity.newInstance(StudyGoalActivity.this, courseCode, planId);
        StudyGoalActivity.this.finish();
    }

    public void showSelectGoalTipAnim() {
        AnimUtils.showSelectLanguageTipAnim(tvSelectTip);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    /**
     * Back steps from 2 to 1 using the stored end level, and from 1 to 0. Only from step 0 does it
     * close the screen.
     */
    @Override
    public void onBackPressed() {
        if(currentIndex == 2) {
            initDailyGoalsFragment(selectedEndLevel);
        }  else if(currentIndex == 1) {
            initGeneralGoalsFragment();
        } else {
            finish();
        }
    }


    public int getSelectedEndLevel() {
        return selectedEndLevel;
    }

    public int getFinishedLevel() {
        return finishedLevel;
    }

    public void setFinishedLevel(int finishedLevel) {
        this.finishedLevel = finishedLevel;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void retry() {
        msView.showLoading();
        handler.postDelayed(() -> getData(), 500);
    }
}

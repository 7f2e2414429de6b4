/*
 * Shows one study plan's progress screen and lets the user reset it, delete it or toggle its daily
 * reminder. getData sends a signed request for the plan detail. A finished plan goes straight to
 * updateView. Otherwise ProcessPlanChapterRunnable prepares today's chapters on the shared
 * executor and posts UpdateViewRunnable to the handler, so updateView always touches views on the
 * main thread. The chapters list, curChapterIndex and the task counters are shared between
 * updateView and the chapter runnables. doInit must run initData before initView and getData,
 * because every request reads the user fields.
 */
package com.evredor.studyPlan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.DB.Engine.user.CurrentCourseEngine;
import com.evredor.DB.Mapping.user.CurrentCourse;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.course.ui.activity.PlanChapterDetailActivity;
import com.evredor.course.ui.model.ChapterExpandModel;
import com.evredor.studyPlan.model.PlanChapter;
import com.evredor.studyPlan.model.PlanDetailWrapper;
import com.evredor.studyPlan.model.PlanInfo;
import com.evredor.studyPlan.model.PlanPart;
import com.evredor.studyPlan.model.RemindState;
import com.evredor.studyPlan.ui.adapter.PlanChapterAdapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.CustomTextView;
import com.evredor.view.ImageToast;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.SwitchButton;
import com.evredor.view.WaveLoadingView;
import com.evredor.view.dialog.CustomCenterActionDialog;
import com.evredor.view.dialog.OnActionItemClickListener;
import com.evredor.view.uilalertview.AlertContentDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ThreadPoolExecutor;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

//学习计划首页（首页）
public class StudyPlanHomeActivity extends BaseActivity implements View.OnClickListener,
        MultipleStatusView.RetryListerner, SwitchButton.OnCheckedChangeListener {

    /**
     * Sent as remind_state and compared with the server's RemindState in updateView. Any stored
     * state other than "open" leaves the switch unchecked.
     */
    private static final String ALARM_STATE_OPEN = "open";
    private static final String ALARM_STATE_CLOSE = "close";

    /**
     * Upper bound for the wave view's percentage. For example, 12 done of a weekly 10 gives 120,
     * which is clamped to 100 before display.
     */
    private static final int MAX_PROGRESS = 100;
    /**
     * Threshold on the server's unfinished-day count. A value of 1 to 5 shows a plain coloured
     * tip, and 6 or more shows a tip with a clickable reset link.
     */
    private static final int MAX_DAYS_TO_RESET_PLAN = 6;

    private View root;
    private NestedScrollView scrollview;
    private MultipleStatusView msView;

    private ImageView imgBack;
    private ImageView imgSettings;

    private TextView tvResetTip;
    private RecyclerView recyclerView;
    //开始学习
    private TextView tvStart;
    //每日提醒
    private SwitchButton alarmSwitch;
    private TextView tvAlarmTime;
    private RelativeLayout rlAlarm;
    //进度
    private TextView tvTotalProgress;
    private ProgressBar progressBar;
    private WaveLoadingView waveProgressBar;

    private TextView tvChapterFinished;
    private TextView tvRank;

    //设置定制计划按钮
    private TextView tvFinishedPlan;
    //完成计划的文案显示区域
    private LinearLayout llFinishedPlan;
    //进度显示区域
    private LinearLayout llWeekGoal;
    //完成计划后关闭开始按钮区域
    private LinearLayout llTodayGoal;

    private TextView tvHistory;

    /**
     * Taken from the application in initData. Its device id, user id and verify token are both
     * signed and sent on every request, so it must be set before getData runs.
     */
    private User user;

    /**
     * Read from the intent extras written by newInstance. It is passed to StudyGoalActivity,
     * StudyHistoryActivity and the chapter detail screen.
     */
    private String courseCode;
    /**
     * May be null or empty. Each request then signs an empty plan_id rather than leaving the key
     * out.
     */
    private String planId;
    private PlanChapterAdapter adapter;
    /**
     * The same list instance is given to PlanChapterAdapter, so addAll followed by
     * notifyDataSetChanged is enough to refresh the rows. The runnables read it by
     * curChapterIndex.
     */
    private List<PlanChapter> chapters = new ArrayList<>();
    /**
     * Application-wide pool that runs the chapter-processing runnables off the main thread. Their
     * results come back through handler.post.
     */
    private ThreadPoolExecutor executor = null;

    //当前学习的章节索引
    private int curChapterIndex = -1;
    //当前章节的章节id
    private String curChapterCode;

    private CustomCenterActionDialog settingsDialog;

    private String alarmState;
    private String alarmTime;

    private CircleProgressDialog circleProgressDialog;

    /**
     * Weekly totals come from PlanInfo in updateView. UpdateChapterItemRunnable then adds newly
     * finished parts to weekFinishedNum and finishedTaskNum locally, without refetching.
     */
    private int weekTotalNum;
    private int weekFinishedNum;
    private int totalTaskNum;
    private int finishedTaskNum;
    /**
     * Running count of parts seen switching from unfinished to finished in updatePlanPartData.
     * Only the difference from its earlier value is used, as the progress delta.
     */
    private int finishedPartNum;
    /**
     * True when finished equals total, which also makes a plan with 0 of 0 tasks count as
     * finished.
     */
    private boolean planFinished;

    /**
     * Starts this screen. courseCode and planId travel as extras under the same keys that
     * getIntentData reads back.
     */
    public static void newInstance(Context context, String courseCode, String planId) {
        Intent intent = new Intent(context, StudyPlanHomeActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("planId", planId);
        context.startActivity(intent);
    }

    /**
     * Unfinished-part icon for each part index. getPartIndex maps a code ending A01 to slot 0
     * through A05 to slot 4, and callers check that the index is below 5 before indexing.
     */
    @DrawableRes
    public static final int[] partUndoRes = new int[5];

    static {
        partUndoRes[0] = R.drawable.icon_study_plan_undo_core_1;
        partUndoRes[1] = R.drawable.icon_study_plan_undo_core_2;
        partUndoRes[2] = R.drawable.icon_study_plan_undo_core_3;
        partUndoRes[3] = R.drawable.icon_study_plan_undo_core_4;
        partUndoRes[4] = R.drawable.icon_study_plan_undo_core_5;
    }

    /**
     * Finished-part icon for each part index, indexed the same way as partUndoRes. Both are
     * assigned to every part so the adapter can pick one by its finished flag.
     */
    @DrawableRes
    public static final int[] partDoneRes = new int[5];

    static {
        partDoneRes[0] = R.drawable.icon_study_plan_done_core_1;
        partDoneRes[1] = R.drawable.icon_study_plan_done_core_2;
        partDoneRes[2] = R.drawable.icon_study_plan_done_core_3;
        partDoneRes[3] = R.drawable.icon_study_plan_done_core_4;
        partDoneRes[4] = R.drawable.icon_study_plan_done_core_5;
    }

    /**
     * Order matters: initView needs nothing from the network, but getData reads the user from
     * initData and shows results in views created by initView.
     */
    @Override
    public void doInit() {
        setContentView(R.layout.activity_study_plan_home);
        initData();
        initView();
        getData();
    }

    private void initData() {
        getIntentData();

        user = KuyuApplication.getUser_2();
        executor = KuyuApplication.application.executor;
    }

    private void getIntentData() {
        Intent intent = getIntent();
        courseCode = intent.getStringExtra("courseCode");
        planId = intent.getStringExtra("planId");
    }

    /**
     * Binds views and click listeners. It hides the scroll view behind the loading state until
     * updateView reveals it on success.
     */
    private void initView() {
        root = findViewById(R.id.root);
        scrollview = (NestedScrollView) findViewById(R.id.scrollview);
        msView = (MultipleStatusView) findViewById(R.id.multi_view);
        msView.setOnRetryListener(this);

        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        imgSettings = (ImageView) findViewById(R.id.img_settings);
        imgSettings.setOnClickListener(this);

        tvResetTip = (TextView) findViewById(R.id.tv_reset_tip);

        recyclerView = (RecyclerView) findViewById(R.id.rv_chapters);

        tvStart = (TextView) findViewById(R.id.tv_start_study);
        tvStart.setOnClickListener(this);

        alarmSwitch = (SwitchButton) findViewById(R.id.sw_reminder);
        alarmSwitch.setOnCheckedChangeListener(this);
        tvAlarmTime = (TextView) findViewById(R.id.tv_alarm_time);
        rlAlarm = (RelativeLayout) findViewById(R.id.rl_alarm);
        rlAlarm.setOnClickListener(this);

        tvTotalProgress = (TextView) findViewById(R.id.tv_total_progress);
        progressBar = (ProgressBar) findViewById(R.id.pb_progress);

        waveProgressBar = (WaveLoadingView) findViewById(R.id.waveProgressbar);

        tvChapterFinished = (TextView) findViewById(R.id.tv_chapter_finished);
        tvRank = (TextView) findViewById(R.id.tv_rank);

        tvHistory = (TextView) findViewById(R.id.tv_history);
        tvHistory.setOnClickListener(this);

        llWeekGoal = (LinearLayout) findViewById(R.id.ll_week_goal);
        llFinishedPlan = (LinearLayout) findViewById(R.id.ll_finished_plan);
        tvFinishedPlan = (TextView) findViewById(R.id.tv_set_new_plan);
        tvFinishedPlan.setOnClickListener(this);
        llTodayGoal = (LinearLayout) findViewById(R.id.ll_today_goal);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        //嵌套到NestedScrollView中，必须关闭RecycleView的滑动，防止嵌套
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new PlanChapterAdapter(this, chapters);
        recyclerView.setAdapter(adapter);

        scrollview.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
    }

    /**
     * Paired with onPause so the analytics library records a session for this page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, root);
    }

    /**
     * Fetches the plan detail. The TreeMap keeps parameters sorted by key for generateSign, and
     * the same values are passed again as separate arguments to getPlanDetail, so the two must
     * stay in step.
     */
    private void getData() {
        // A fresh 16-character request id and a timestamp are made per call. Both are part of the
        // signed map and also sent as arguments.
        String reqId = StringUtil.generateRandomString(16);
        String timeStamp = DateUtils.getDetailTime();

        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("appKey", "talkmateVersion");
        treeMap.put("reqId", reqId);
        treeMap.put("timeStamp", timeStamp);
        treeMap.put("device_id", user.getDeviceid());
        treeMap.put("user_id", user.getUserId());
        treeMap.put("verify", user.getVerify());
        if (!TextUtils.isEmpty(planId)) {
            treeMap.put("plan_id", planId);
        } else {
            treeMap.put("plan_id", "");
        }

        String signStr = StringUtil.generateSign(treeMap);

        RestClient.getApiService().getPlanDetail("talkmateVersion", signStr, reqId,
                timeStamp, user.getDeviceid(), user.getUserId(), user.getVerify(),
                StringUtil.wrapString(planId), new Callback<PlanDetailWrapper>() {
                    @Override
                    public void success(PlanDetailWrapper wrapper, Response response) {
                        // Skips all view work once the activity is finishing, since the response
                        // can arrive after the user has left.
                        if (!isFinishing()) {
                            if (wrapper != null && wrapper.isSuccess()) {
                                //处理数据，构造PlanChapter，线程池启动，防卡
                                processData(wrapper);
                            } else {
                                // A reply without the success flag shows the same no-network state
                                // as a transport failure. That state's retry path calls getData
                                // again.
                                msView.show(MultipleStatusView.NO_NET);
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (!isFinishing()) {
                            msView.show(MultipleStatusView.NO_NET);
                        }
                    }
                });
    }

    /**
     * Reads only the two overall totals to decide which path to take; updateView reads them again
     * together with the weekly figures.
     */
    private void processData(PlanDetailWrapper wrapper) {
        PlanInfo planInfo = wrapper.getPlanInfo();
        if (planInfo != null) {
            //总任务量
            totalTaskNum = planInfo.getAllCoreCourse();
            //已经完成用户总任务量
            finishedTaskNum = planInfo.getAllFinishedCoreCourse();
            // For example, 40 of 40 tasks updates the view immediately with no chapter work. 38 of
            // 40 first processes today's chapters on the executor.
            planFinished = finishedTaskNum == totalTaskNum;
            //完成，直接更新UI;否则，处理每天的小节数据，然后更新UI
            if (planFinished) {
                updateView(wrapper);
            } else {
                constructPlanChapter(wrapper);
            }
        }
    }

    //构造计划任务
    private void constructPlanChapter(PlanDetailWrapper wrapper) {
        // Chapter preparation runs on the executor. It reports back by posting UpdateViewRunnable,
        // with the wrapper or with null on failure.
        executor.execute(new ProcessPlanChapterRunnable(wrapper));
    }

    //只更新每个章节对应小节的完成状态
    private void updateChapterInfo() {
        // Recomputes only the current chapter's part states on the executor, then posts
        // UpdateChapterItemRunnable to apply them on the main thread.
        executor.execute(new ChapterDetailRunnable());
    }

    /**
     * A null wrapper, posted when preparation failed or found no usable chapter, shows the
     * no-network state instead of content.
     */
    private void updateView(PlanDetailWrapper wrapper) {
        if (wrapper != null) {
            msView.closeLoadingView();
            scrollview.setVisibility(View.VISIBLE);

            imgSettings.setVisibility(View.VISIBLE);

            PlanInfo planInfo = wrapper.getPlanInfo();
            if (planInfo != null) {
                //总任务量
                totalTaskNum = planInfo.getAllCoreCourse();
                //已经完成用户总任务量
                finishedTaskNum = planInfo.getAllFinishedCoreCourse();
                //本周计划的总任务量
                weekTotalNum = planInfo.getWeekCoreCourse();
                //本周计划已完成任务量
                weekFinishedNum = planInfo.getWeekFinishedCoreCourse();
                //是否完成计划
                planFinished = finishedTaskNum == totalTaskNum;
            }

            //计算计划总进度和本周进度
            int progress = totalTaskNum != 0 ? (int) (1.0f * finishedTaskNum / totalTaskNum * 100) : 0;
            // Same formula for the week. The result can exceed 100 when more than the weekly goal
            // is done, and the clamp below handles that.
            int waveProgress = weekTotalNum != 0 ?
                    (int) (1.0f * weekFinishedNum / weekTotalNum * 100) : 0;

            tvTotalProgress.setText(finishedTaskNum + "/" + totalTaskNum);
            progressBar.setProgress(progress);

            //完成，更新整个页面，从开始处布局不同状态
            if (planFinished) {
                llFinishedPlan.setVisibility(View.VISIBLE);
            } else {
                llWeekGoal.setVisibility(View.VISIBLE);
                llTodayGoal.setVisibility(View.VISIBLE);
                //本周完成
                waveProgressBar.setCenterTitle(weekFinishedNum + "/" + weekTotalNum);
                waveProgressBar.setProgressValue(waveProgress > MAX_PROGRESS ? MAX_PROGRESS : waveProgress);

                // The formatted sentence has its count coloured by getSingleSpan. The span needs
                // the SPANNABLE buffer type to be kept.
                tvChapterFinished.setText(getSingleSpan(String.format(getString(R.string.study_plan_finished_part_num),
                        String.valueOf(weekFinishedNum)), String.valueOf(weekFinishedNum)),
                        TextView.BufferType.SPANNABLE);
                //领先多少人
                tvRank.setText(String.format(getString(R.string.study_plan_lead_num),
                        (int) (wrapper.getOverStep() * 100) + "%"));

                // For example, 3 shows the plain tip, 6 shows the tip with a reset link, and 0 or
                // less hides the tip.
                int unfinishedDays = wrapper.getUnfinishedDays();
                if (unfinishedDays > 0 && unfinishedDays < MAX_DAYS_TO_RESET_PLAN) {
                    tvResetTip.setVisibility(View.VISIBLE);
                    tvResetTip.setText(getSingleSpan(String.format(getString(R.string.study_plan_unfinished_days_tip),
                            String.valueOf(unfinishedDays)), String.valueOf(unfinishedDays)),
                            TextView.BufferType.SPANNABLE);
                } else if (unfinishedDays >= MAX_DAYS_TO_RESET_PLAN) {
                    tvResetTip.setVisibility(View.VISIBLE);
                    //设置Span文字显示可点击区域
                    tvResetTip.setMovementMethod(CustomTextView.LocalLinkMovementMethod.getInstance());
                    tvResetTip.setFocusable(false);
                    tvResetTip.setLongClickable(false);
                    tvResetTip.setText(getClickSpan(String.format(getString(R.string.study_plan_unfinished_days_tip_more),
                            String.valueOf(unfinishedDays)), String.valueOf(unfinishedDays),
                            getResources().getString(R.string.study_plan_reset)),
                            TextView.BufferType.SPANNABLE);
                } else {
                    tvResetTip.setVisibility(View.GONE);
                }

                // These are the filtered chapters set by ProcessPlanChapterRunnable, which posts a
                // wrapper only when that list is non-empty, so the get below has an element at the
                // chosen index.
                List<PlanChapter> todayGoals = wrapper.getTodayGoals();
                // The current chapter is the first unfinished one, or 0 when all are finished.
                curChapterIndex = findFirstChapterIndex(todayGoals);
                curChapterCode = todayGoals.get(curChapterIndex).getChapterCode();
                // Appended rather than replaced. Each successful load adds today's chapters to
                // whatever the list already holds.
                chapters.addAll(todayGoals);
                adapter.notifyDataSetChanged();

                // Called after the list is filled, since the button's state depends on every
                // chapter's finished flag.
                updateStartBtnState();
            }

            //设置提醒
            RemindState remindState = wrapper.getRemindState();
            if (remindState != null) {
                alarmState = remindState.getState();
                alarmTime = remindState.getRemindTime();
                tvAlarmTime.setText(alarmTime);
                alarmSwitch.setChecked(ALARM_STATE_OPEN.equals(alarmState));
            }
        } else {
            msView.show(MultipleStatusView.NO_NET);
        }
    }

    /**
     * Every action except back goes through a 500 ms fast-click check, so a double tap opens a
     * dialog or activity only once.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //后退
            case R.id.img_back:
                onBackPressed();
                break;
            //重新定制，删除计划
            case R.id.img_settings:
                if (!ClickCheckUtils.isFastClick(500)) {
                    clickSettings();
                }
                break;
            //提醒时间
            case R.id.rl_alarm:
                if (!ClickCheckUtils.isFastClick(500)) {

                }
                break;
            //计划历史
            case R.id.tv_history:
                if (!ClickCheckUtils.isFastClick(500)) {
                    goHistory();
                }
                break;
            //完成计划时，重新定制计划
            case R.id.tv_set_new_plan:
                if (!ClickCheckUtils.isFastClick(500)) {
                    setNewPlan();
                }
                break;
            //开始学习
            case R.id.tv_start_study:
                if (!ClickCheckUtils.isFastClick(500)) {
                    startStudy();
                }
                break;
        }
    }

    /**
     * Confirmation before resetting, with a message chosen by the caller (finished plan or manual
     * reset). Back and outside taps don't dismiss it, and Continue is guarded again against double
     * taps.
     */
    private void showResetTipDialog(@StringRes int tip) {
        AlertContentDialog alertContentDialog = new AlertContentDialog(this);
        alertContentDialog.builder()
                .setMsg(getResources().getString(tip))
                .setCancelable(false)
                .setNegativeButton(getString(R.string.cancel), v -> {
                })
                .setPositiveButton(getString(R.string.Continue), v -> {
                    if (!ClickCheckUtils.isFastClick(500)) {
                        resetPlan();
                    }
                })
                .show();
    }

    /**
     * Confirmation before deleting. Cancel only closes the dialog, and Continue calls deletePlan.
     */
    private void showDeleteTipDialog() {
        AlertContentDialog alertContentDialog = new AlertContentDialog(this);
        alertContentDialog.builder()
                .setMsg(getResources().getString(R.string.study_plan_delete_plan_tip))
                .setCancelable(false)
                .setNegativeButton(getString(R.string.cancel), v -> {
                })
                .setPositiveButton(getString(R.string.Continue), v -> {
                    if (!ClickCheckUtils.isFastClick(500)) {
                        deletePlan();
                    }
                })
                .show();
    }

    //闹钟设置
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (isChecked) {
            alarmState = ALARM_STATE_OPEN;
        } else {
            alarmState = ALARM_STATE_CLOSE;
        }
        uploadActionUpdatePlanAlarm();
        updateAlarm();
    }

    //已经完成所有学习计划，重新设置计划
    private void setNewPlan() {
        showResetTipDialog(R.string.study_plan_set_new_plan_tip);
    }

    /**
     * The action indexes follow the order of the list: 0 is reset and 1 is delete.
     */
    private void clickSettings() {
        List<String> actions = new ArrayList<>();
        actions.add(getString(R.string.study_plan_reset));
        actions.add(getString(R.string.study_plan_delete));
        settingsDialog = new CustomCenterActionDialog(this, "", actions,
                R.color.color_0a2b40, true, false);
        settingsDialog.setOnActionItemClickListener(new OnActionItemClickListener() {
            @Override
            public void onActionItemClick(int requestCode) {
                switch (requestCode) {
                    case 0:
                        showResetTipDialog(R.string.study_plan_reset_plan_tip);
                        break;
                    case 1:
                        showDeleteTipDialog();
                        break;
                }
            }
        });
        settingsDialog.show();
    }

    /**
     * Sends the current reminder state and time. With no network it shows a toast and returns
     * before building a request, while the switch keeps its new position.
     */
    private void updateAlarm() {
        if (!NetUtil.isNetworkOk(this)) {
            ImageToast.falseToast(getString(R.string.bad_net_work));
            return;
        }

        String reqId = StringUtil.generateRandomString(16);
        String timeStamp = DateUtils.getDetailTime();

        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("appKey", "talkmateVersion");
        treeMap.put("reqId", reqId);
        treeMap.put("timeStamp", timeStamp);
        treeMap.put("device_id", user.getDeviceid());
        treeMap.put("user_id", user.getUserId());
        treeMap.put("verify", user.getVerify());
        if (!TextUtils.isEmpty(planId)) {
            treeMap.put("plan_id", planId);
        } else {
            treeMap.put("plan_id", "");
        }
        // Missing values are signed as empty strings so that the map and the sent arguments
        // describe the same parameters.
        if (!TextUtils.isEmpty(alarmState)) {
            treeMap.put("remind_state", alarmState);
        } else {
            treeMap.put("remind_state", "");
        }
        if (!TextUtils.isEmpty(alarmTime)) {
            treeMap.put("remind_time", alarmTime);
        } else {
            treeMap.put("remind_time", "");
        }

        String signStr = StringUtil.generateSign(treeMap);

        RestClient.getApiService().setStudyPlanRemind("talkmateVersion", signStr, reqId,
                timeStamp, user.getDeviceid(), user.getUserId(), user.getVerify(),
                StringUtil.wrapString(planId), StringUtil.wrapString(alarmState),
                StringUtil.wrapString(alarmTime), new Callback<Success>() {
                    @Override
                    public void success(Success success, Response response) {

                    }

                    @Override
                    public void failure(RetrofitError error) {

                    }
                });
    }

    /**
     * Resets by deleting the current plan on the server, then opening StudyGoalActivity to make a
     * new one and closing this screen. The action log and progress dialog come before the request.
     */
    private void resetPlan() {
        if (!NetUtil.isNetworkOk(this)) {
            ImageToast.falseToast(getString(R.string.bad_net_work));
            return;
        }
        uploadActionResetPlan();
        showProgressDialog();

        String reqId = StringUtil.generateRandomString(16);
        String timeStamp = DateUtils.getDetailTime();

        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("appKey", "talkmateVersion");
        treeMap.put("reqId", reqId);
        treeMap.put("timeStamp", timeStamp);
        treeMap.put("device_id", user.getDeviceid());
        treeMap.put("user_id", user.getUserId());
        treeMap.put("verify", user.getVerify());
        if (!TextUtils.isEmpty(planId)) {
            treeMap.put("plan_id", planId);
        } else {
            treeMap.put("plan_id", "");
        }

        String signStr = StringUtil.generateSign(treeMap);

        RestClient.getApiService().delStudyPlan("talkmateVersion", signStr, reqId,
                timeStamp, user.getDeviceid(), user.getUserId(), user.getVerify(),
                StringUtil.wrapString(planId), new Callback<Success>() {
                    @Override
                    public void success(Success success, Response response) {
                        if (success != null && success.isSuccess()) {
                            // Runs even while finishing; only the view work below is skipped then.
                            clearLocalPlanId();
                            if (!isFinishing()) {
                                closeProgressDialog();
                                // The next screen is started before this one closes, so the user
                                // lands on goal setup rather than the previous screen.
                                StudyGoalActivity.newInstance(StudyPlanHomeActivity.this, courseCode);
                                onBackPressed();
                            }
                        } else if (!isFinishing()) {
                            closeProgressDialog();
                            ImageToast.falseToast(getString(R.string.fail_request));
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (!isFinishing()) {
                            closeProgressDialog();
                            ImageToast.falseToast(getString(R.string.fail_request));
                        }
                    }
                });
    }

    /**
     * Uses the same delete request as resetPlan but only closes this screen on success. Failure
     * closes the dialog and shows a toast.
     */
    private void deletePlan() {
        if (!NetUtil.isNetworkOk(this)) {
            ImageToast.falseToast(getString(R.string.bad_net_work));
            return;
        }

        uploadActionDeletePlan();
        showProgressDialog();

        String reqId = StringUtil.generateRandomString(16);
        String timeStamp = DateUtils.getDetailTime();

        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("appKey", "talkmateVersion");
        treeMap.put("reqId", reqId);
        treeMap.put("timeStamp", timeStamp);
        treeMap.put("device_id", user.getDeviceid());
        treeMap.put("user_id", user.getUserId());
        treeMap.put("verify", user.getVerify());
        if (!TextUtils.isEmpty(planId)) {
            treeMap.put("plan_id", planId);
        } else {
            treeMap.put("plan_id", "");
        }

        String signStr = StringUtil.generateSign(treeMap);

        RestClient.getApiService().delStudyPlan("talkmateVersion", signStr, reqId,
                timeStamp, user.getDeviceid(), user.getUserId(), user.getVerify(),
                StringUtil.wrapString(planId), new Callback<Success>() {
                    @Override
                    public void success(Success success, Response response) {
                        if (success != null && success.isSuccess()) {
                            clearLocalPlanId();
                            if (!isFinishing()) {
                                closeProgressDialog();
                                onBackPressed();
                            }
                        } else if (!isFinishing()) {
                            closeProgressDialog();
                            ImageToast.falseToast(getString(R.string.fail_request));
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (!isFinishing()) {
                            closeProgressDialog();
                            ImageToast.falseToast(getString(R.string.fail_request));
                        }
                    }
                });
    }

    private void clearLocalPlanId() {
        CurrentCourse course = CurrentCourseEngine.queryCurrentCourse(user.getUserId(), courseCode);
        if (course != null) {
            course.save();
        }
    }

    /**
     * Acts only when curChapterIndex points into chapters. It logs the click and then starts
     * chapter initialisation on the executor.
     */
    private void startStudy() {
        if (CommonUtils.isListPositionValid(chapters, curChapterIndex)) {
            uploadActionStudyPlan();
            PlanChapter chapter = chapters.get(curChapterIndex);
            initChapter();
        }
    }

    /**
     * Logs the action, then opens the history screen for this course and plan.
     */
    private void goHistory() {
        uploadActionEnterPlanHistory();
        StudyHistoryActivity.newInstance(this, courseCode, planId);
    }

    /**
     * Shows loading at once and refetches after 500 ms through the handler. doDestroy clears that
     * handler so the delayed fetch does not run after the screen is gone.
     */
    @Override
    public void retry() {
        msView.show(MultipleStatusView.LOADING);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 500);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void doDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Page log parameters are built from an empty map.
     */
    @Override
    public void genLogJson() {
        HashMap<String, Object> params = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(params);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    public void initChapter() {
        executor.execute(new InitChapterRunnable());
    }

    //章节数据加载完成，若是当前章节则进入章节详情
    public void finishedChapterLoading(String chapterCode) {
        if (!TextUtils.isEmpty(chapterCode) && chapterCode.equals(curChapterCode)) {
            goChapterDetail();
        }
    }

    public void failedChapterLoading() {
        closeCircleDialog();
    }

    /**
     * Opens the detail screen only for a valid index whose chapter has an expand model.
     * ProcessPlanChapterRunnable gives each kept chapter a new one.
     */
    public void goChapterDetail() {
        if (CommonUtils.isListPositionValid(chapters, curChapterIndex)) {
            PlanChapter chapter = chapters.get(curChapterIndex);
            ChapterExpandModel chapterExpandModel = chapter.getChapterExpandModel();
            if (chapterExpandModel != null) {
                startActivity(PlanChapterDetailActivity.newInstance(this, courseCode, chapter.getChapterCode(),
                        chapter.getCover(), chapterExpandModel, true));
                overridePendingTransition(R.anim.activity_totop, 0);
            }
        }
    }

    //检查网络，并在主线程中显示或关闭加载框
    private boolean checkNetWork(boolean showCircleDialog) {
        boolean isNetworkOk = NetUtil.isNetworkOk(this);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isNetworkOk) {
                    if (showCircleDialog) {
                        showCircleDialog();
                    }
                } else {
                    closeCircleDialog();
                    ImageToast.falseToast(getString(R.string.bad_net_work));
                }
            }
        });
        return isNetworkOk;
    }

    /**
     * The dialog is created once and reused. Exceptions, for example from a window that is no
     * longer valid, are printed and not rethrown.
     */
    private void showCircleDialog() {
        try {
            if (circleProgressDialog == null) {
                circleProgressDialog = new CircleProgressDialog(this, getString(R.string.in_processing), 1);
                circleProgressDialog.setCanceledOnTouchOutside(false);
            }
            if (!circleProgressDialog.isShowing()) {
                circleProgressDialog.setCancelable(true);
                circleProgressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing. Errors are swallowed the same way as
     * when showing.
     */
    protected void closeCircleDialog() {
        try {
            if (circleProgressDialog != null && circleProgressDialog.isShowing()) {
                circleProgressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //章节处理
    public class ChapterDetailRunnable implements Runnable {

        @Override
        public void run() {
            try {
                if (CommonUtils.isListPositionValid(chapters, curChapterIndex)) {
                    PlanChapter chapter = chapters.get(curChapterIndex);
                    boolean[] partFinishedStates = genPartFinishedState(chapter.getChapterCode());

                    //更新当前章节的完成状态
                    chapter.setFinished(isPlanChapterFinished(chapter, partFinishedStates));

                    handler.post(new UpdateChapterItemRunnable(chapter, partFinishedStates));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //处理主线程中部分小节状态改变的UI
    private class UpdateChapterItemRunnable implements Runnable {

        private PlanChapter planChapter;
        private boolean[] partFinishedStates;

        public UpdateChapterItemRunnable(PlanChapter planChapter, boolean[] partFinishedStates) {
            this.planChapter = planChapter;
            this.partFinishedStates = partFinishedStates;
        }

        @Override
        public void run() {
            // Snapshot taken before updatePlanPartData increments the counter. For example, 5
            // before and 7 after gives a delta of 2, added to both the total and the weekly
            // finished counts.
            int lastFinishedPartNum = finishedPartNum;
            // Reads the chapter's finished flag, which ChapterDetailRunnable already set before
            // posting this runnable.
            updateStartBtnState();
            updatePlanPartData(planChapter, partFinishedStates);

            if (finishedPartNum > lastFinishedPartNum) {
                int curDeltaFinishedPartNum = finishedPartNum - lastFinishedPartNum;
                //总进度增加，本周进度增加
                finishedTaskNum += curDeltaFinishedPartNum;
                weekFinishedNum += curDeltaFinishedPartNum;
            }

            //是否完成计划
            planFinished = finishedTaskNum == totalTaskNum;
            //更新UI
            //计算计划总进度和本周进度
            int progress = totalTaskNum != 0 ? (int) (1.0f * finishedTaskNum / totalTaskNum * 100) : 0;
            int waveProgress = weekTotalNum != 0 ?
                    (int) (1.0f * weekFinishedNum / weekTotalNum * 100) : 0;

            // The text is capped at the total. For example, 21 finished of 20 is shown as 20/20.
            tvTotalProgress.setText(new StringBuilder().append(finishedTaskNum > totalTaskNum ?
                    totalTaskNum : finishedTaskNum).append("/").append(totalTaskNum).toString());
            progressBar.setProgress(progress);

            //完成，更新整个页面，从开始处布局不同状态
            if (planFinished) {
                llWeekGoal.setVisibility(View.GONE);
                llTodayGoal.setVisibility(View.GONE);
                llFinishedPlan.setVisibility(View.VISIBLE);
            } else {
                //本周计划
                waveProgressBar.setCenterTitle(weekFinishedNum + "/" + weekTotalNum);
                waveProgressBar.setProgressValue(waveProgress > MAX_PROGRESS ? MAX_PROGRESS : waveProgress);

                tvChapterFinished.setText(getSingleSpan(String.format(getString(R.string.study_plan_finished_part_num),
                        String.valueOf(weekFinishedNum)), String.valueOf(weekFinishedNum)),
                        TextView.BufferType.SPANNABLE);

                // Only the current row is redrawn, because only that chapter's parts changed.
                adapter.notifyItemChanged(curChapterIndex);

                //章节进度全部完成，自动定到下一章节
                if (planChapter.isFinished() && CommonUtils.isListPositionValid(chapters, curChapterIndex + 1)) {
                    curChapterIndex++;
                    curChapterCode = chapters.get(curChapterIndex).getChapterCode();
                }
            }
        }
    }

    //初始化章节
    private class InitChapterRunnable implements Runnable {

        public InitChapterRunnable() {
        }

        @Override
        public void run() {


        }
    }

    //初始化数据主线程
    private class UpdateViewRunnable implements Runnable {

        private PlanDetailWrapper wrapper;

        public UpdateViewRunnable(PlanDetailWrapper wrapper) {
            this.wrapper = wrapper;
        }

        @Override
        public void run() {
            updateView(wrapper);
        }
    }

    //处理学习计划数据
    private class ProcessPlanChapterRunnable implements Runnable {

        private PlanDetailWrapper wrapper;

        public ProcessPlanChapterRunnable(PlanDetailWrapper wrapper) {
            this.wrapper = wrapper;
        }

        @Override
        public void run() {
            try {
                List<PlanChapter> todayGoals = wrapper.getTodayGoals();
                if (CommonUtils.isListValid(todayGoals)) {
                    List<PlanChapter> validChapters = new ArrayList<>();
                    int size = todayGoals.size();
                    for (int i = 0; i < size; i++) {
                        PlanChapter chapter = todayGoals.get(i);
                        if (chapter != null) {
                            if (!TextUtils.isEmpty(chapter.getChapterCode())
                                    && CommonUtils.isListValid(chapter.getParts())) {

                                boolean[] partFinishedStates = genPartFinishedState(chapter.getChapterCode());
                                boolean isChapterFinished = isPlanChapterFinished(chapter, partFinishedStates);

                                validChapters.add(chapter);

                                chapter.setFinished(isChapterFinished);

                                setPlanPartData(chapter, partFinishedStates);

                                chapter.setChapterExpandModel(new ChapterExpandModel());
                            }
                        }
                    }

                    if (CommonUtils.isListValid(validChapters)) {
                        // Replaces today's goals with the filtered list, so updateView and the
                        // adapter never see a dropped chapter.
                        wrapper.setTodayGoals(validChapters);

                        handler.post(new UpdateViewRunnable(wrapper));
                    } else {
                        handler.post(new UpdateViewRunnable(null));
                    }
                } else {
                    //今日无任务
                    handler.post(new UpdateViewRunnable(null));
                }
                // Returns after any normal post, so only the exception path reaches the null post
                // at the end.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }

            handler.post(new UpdateViewRunnable(null));
        }
    }

    //每个小节的完成状态
    private boolean[] genPartFinishedState(String chapterCode) {
        boolean[] partFinishedStates = new boolean[5];
        return partFinishedStates;
    }

    //初始化，设置一个章节内有5个小节的列表，每个小节都有不同的状态
    private void setPlanPartData(PlanChapter planChapter, boolean[] partFinishedStates) {
        List<PlanPart> validParts = planChapter.getParts();
        if (CommonUtils.isListValid(validParts)) {
            for (PlanPart part : validParts) {
                int partIndex = getPartIndex(part.getActivity_code());
                if (partIndex >= 0 && partIndex < 5) {
                    part.setFinished(partFinishedStates[partIndex]);
                    part.setPartFinishedRes(partDoneRes[partIndex]);
                    part.setPartUnfinishedRes(partUndoRes[partIndex]);
                }
            }
        }
    }

    //更新学习计划\学习任务每个小节的状态
    private void updatePlanPartData(PlanChapter planChapter, boolean[] partFinishedStates) {
        List<PlanPart> validParts = planChapter.getParts();
        if (CommonUtils.isListValid(validParts)) {
            for (PlanPart part : validParts) {
                int partIndex = getPartIndex(part.getActivity_code());
                if (partIndex >= 0 && partIndex < 5) {
                    if (!part.isFinished()) {
                        //前一状态没完成，本次才更新（提供增量完成数据）
                        if (partFinishedStates[partIndex]) {
                            finishedPartNum++;
                        }
                    }

                    part.setFinished(partFinishedStates[partIndex]);
                    part.setPartFinishedRes(partDoneRes[partIndex]);
                    part.setPartUnfinishedRes(partUndoRes[partIndex]);
                }
            }
        }
    }

    //获取小节的index索引
    private int getPartIndex(String activityCode) {
        if (!TextUtils.isEmpty(activityCode)) {
            if (activityCode.endsWith("A01")) {
                return 0;
            } else if (activityCode.endsWith("A02")) {
                return 1;
            } else if (activityCode.endsWith("A03")) {
                return 2;
            } else if (activityCode.endsWith("A04")) {
                return 3;
            } else if (activityCode.endsWith("A05")) {
                return 4;
            }
        }
        return -1;
    }

    //该章节是否完成
    private boolean isPlanChapterFinished(PlanChapter planChapter, boolean[] partFinishedStates) {
        List<PlanPart> validParts = planChapter.getParts();

        boolean isFinished = true;
        int size = validParts.size();

        for (int i = 0; i < size; i++) {
            PlanPart part = validParts.get(i);
            if (part != null) {
                if (!partFinishedStates[getPartIndex(part.getActivity_code())]) {
                    isFinished = false;
                    break;
                }
            }
        }

        return isFinished;
    }

    /**
     * A finished day shows a disabled "completed" button; otherwise the button is clickable and
     * starts study.
     */
    private void updateStartBtnState() {
        //开始学习按钮状态改变
        if (isTodayGoalFinished()) {
            tvStart.setBackground(getResources().getDrawable(R.drawable.shape_round_unclickable));
            tvStart.setClickable(false);
            //已完成，按钮禁用
            tvStart.setText(R.string.completed);
        } else {
            tvStart.setBackground(getResources().getDrawable(R.drawable.shape_round_clickable));
            tvStart.setClickable(true);
            //未完成，点击开始
            tvStart.setText(R.string.start_learn);
        }
    }

    //判断今日目标是否完成
    private boolean isTodayGoalFinished() {
        if (CommonUtils.isListValid(chapters)) {
            for (PlanChapter chapter : chapters) {
                //列表中有一个未完成章节，证明用户今日目标未完成
                if (!chapter.isFinished()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * For example, finished flags [true, true, false] give 2. A null or fully finished list gives
     * 0.
     */
    private int findFirstChapterIndex(List<PlanChapter> todayGoals) {
        int curIndex = 0;
        if (CommonUtils.isListValid(todayGoals)) {
            int size = todayGoals.size();
            for (int i = 0; i < size; i++) {
                PlanChapter chapter = todayGoals.get(i);
                if (chapter != null && !chapter.isFinished()) {
                    //找到第一个没完成的章节，推出循环
                    curIndex = i;
                    break;
                }
            }
        }
        return curIndex;
    }

    /**
     * Colours the last occurrence of focusText, so when the number also appears earlier in the
     * sentence only the last copy is coloured. Text without it is returned plain.
     */
    private SpannableStringBuilder getSingleSpan(String fullText, String focusText) {
        SpannableString spanString = new SpannableString(fullText);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanString);
        if (!fullText.contains(focusText)) {
            return builder;
        }
        int start = fullText.lastIndexOf(focusText);
        int end = start + focusText.length();

        ForegroundColorSpan focusSpan = new ForegroundColorSpan(
                getResources().getColor(R.color.color_2c98f9));
        builder.setSpan(focusSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    /**
     * Both the number and the link text must occur in fullText, otherwise plain text is returned.
     * The link opens the reset dialog and is drawn in the accent colour with no underline.
     */
    private SpannableStringBuilder getClickSpan(String fullText,
                                                String focusText, String clickText) {
        SpannableString spanString = new SpannableString(fullText);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanString);
        if (!fullText.contains(focusText)) {
            return builder;
        }

        if (!fullText.contains(clickText)) {
            return builder;
        }

        int start = fullText.lastIndexOf(focusText);
        int end = start + focusText.length();

        int clickBegin = fullText.lastIndexOf(clickText);
        int clickEnd = clickBegin + clickText.length();

        ForegroundColorSpan focusSpan = new ForegroundColorSpan(
                getResources().getColor(R.color.color_2c98f9));
        builder.setSpan(focusSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showResetTipDialog(R.string.study_plan_reset_plan_tip);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_2c98f9));
                ds.setUnderlineText(false);
            }
        };

        builder.setSpan(clickSpan, clickBegin, clickEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    //点击删除计划按钮，DELETE_PLAN
    public void uploadActionDeletePlan() {
        HashMap<String, Object> params = new HashMap<>();
        String postJson = CollectKeyDataUtils.getJsonParams(params);
        CollectKeyDataUtils.uploadActionLog(postJson, "DELETE_PLAN");
    }

    //点击重定制计划，RESET_PLAN
    public void uploadActionResetPlan() {
        HashMap<String, Object> params = new HashMap<>();
        String postJson = CollectKeyDataUtils.getJsonParams(params);
        CollectKeyDataUtils.uploadActionLog(postJson, "RESET_PLAN");
    }

    //点击获取学习计划历史，CLICK_STUDY_HISTORY
    public void uploadActionEnterPlanHistory() {
        HashMap<String, Object> params = new HashMap<>();
        String postJson = CollectKeyDataUtils.getJsonParams(params);
        CollectKeyDataUtils.uploadActionLog(postJson, "CLICK_STUDY_HISTORY");
    }

    //点击开始学习，CLICK_START_STUDY
    public void uploadActionStudyPlan() {
        HashMap<String, Object> params = new HashMap<>();
        String postJson = CollectKeyDataUtils.getJsonParams(params);
        CollectKeyDataUtils.uploadActionLog(postJson, "CLICK_START_STUDY");
    }

    //点击闹钟设置，CLICK_PLAN_ALARM
    public void uploadActionUpdatePlanAlarm() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("remind_state", alarmState);
        String postJson = CollectKeyDataUtils.getJsonParams(params);
        CollectKeyDataUtils.uploadActionLog(postJson, "CLICK_PLAN_ALARM");
    }
}

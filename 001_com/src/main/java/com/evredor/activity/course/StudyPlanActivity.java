/*
 * Shows a course's study plan as a calendar, with counts of completed, missed and unstarted
 * lessons, and lets the user pick one of three pacing modes. onCreate wires the views, reads the
 * course code and current month, then getData either loads the plan at once (when the local Course
 * row says a schedule exists) or first asks the server's grade status whether one was set, showing
 * the empty "make a plan" layout otherwise. Picking a mode posts it to the server, reloads the
 * plan and marks the local course. updateView fills the counters and status line and hands a
 * date-keyed plan map to WeekView. The year and month fields are shared by the arrow buttons,
 * WeekView's month callback and updateDate.
 */
package com.evredor.activity.course;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GradeStatus;
import com.evredor.bean.GradeStatusBean;
import com.evredor.bean.StudyPlan;
import com.evredor.bean.StudyPlanBean;
import com.evredor.offlinedownload.util.ListUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.alertview.OnDismissListener;
import com.evredor.view.alertview.OnItemClickListener;
import com.evredor.view.alertview.PlanAlertView;
import com.evredor.view.weekview.DateTimeInterpreter;
import com.evredor.view.weekview.MonthLoader;
import com.evredor.view.weekview.WeekView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class StudyPlanActivity extends BaseActivity implements View.OnClickListener,
        OnItemClickListener, MonthLoader.MonthChangeListener, MultipleStatusView.RetryListerner {

    /**
     * Schedule types sent to the server and matched against plan_schedule; their order lines up
     * with the names array (index 0 to 2) and with mode (1 to 3).
     */
    private static final String ONEDAYCHAPTER = "OneDayPerChapter";
    private static final String TWODAYCHAPTER = "TwoDaysPerChapter";
    private static final String THREEDAYCHAPTER = "ThreeDaysPerChapter";

    private User user;

    private TextView tvTitle;
    private TextView tvType;
    private TextView tvComplete;
    private TextView tvUncomlete;
    private TextView tvUnstart;
    private TextView tvState;
    private TextView tvMonth;
    private TextView tvMakePlan;
    private LinearLayout llType;
    private LinearLayout contentLayout;
    private LinearLayout emptyLayout;
    private ImageView imgBack;
    private ImageView imgMonthLeft;
    private ImageView imgMonthRight;

    private FrameLayout footView;

    private String[] names = null;
    private PlanAlertView alertView;
    private MultipleStatusView msView;
    private String courseCode = "";

    private String[] weekDays = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Set to 1, 2 or 3 from the plan's schedule type in updateView and passed to WeekView; stays 1
     * if the type is unrecognised.
     */
    private int mode = 1; //学习计划设置标识
    private int year;
    private int month;

    /**
     * Keyed by each plan entry's date_time; two entries with the same date_time keep only the
     * later one.
     */
    private HashMap<Long, StudyPlan> studyPlanHashMap = new HashMap<Long, StudyPlan>();
    private long mFirstDayOfSchedule = 0L; //第一课日期
    private long mLastDayOfSchedule = 0L;  //最后一课的日期
    /**
     * Each holds {year, month} for the first and last plan day; they stay null until a non-empty
     * plan arrives, so both month arrows stay visible until then.
     */
    private int[] pre;
    private int[] next;

    private WeekView mWeekView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_study_plan);

        // initView must run first because initData calls updateDate, which writes tvMonth and the
        // arrow views; initData must precede getData, which needs user and courseCode.
        initView();
        initData();
        getData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Every request below reads device id, user id and verify from this user.
        user = KuyuApplication.getUser_2();
        courseCode = getIntent().getStringExtra("course_code");
        names = new String[]{getString(R.string.mode_super_scholar),
                getString(R.string.mode_easy), getString(R.string.mode_leisure)};
        // The activity is passed as the item listener, so choosing a mode lands in onItemClick.
        alertView = new PlanAlertView(getResources().getString(R.string.selected_please)
                , null, null, null, names, this, -1, PlanAlertView.Style.ActionSheet, this);
        alertView.setCancelable(true);

        // Holds {year, month} with a 1-based month, as nextMonth and prevMonth subtract 1 before
        // giving it to Calendar.MONTH.
        int[] date = DateUtils.getCurrentMonth();
        year = date[0];
        month = date[1];
        updateDate();

    }

    /**
     * 初始化控件
     */
    private void initView() {
        imgBack = (ImageView)findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvTitle = (TextView)findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.schedule));

        llType = (LinearLayout)findViewById(R.id.ll_type);
        llType.setOnClickListener(this);
        tvType = (TextView)findViewById(R.id.tv_type);

        tvComplete = (TextView)findViewById(R.id.tv_complete);
        tvUncomlete = (TextView)findViewById(R.id.tv_uncomplete);
        tvUnstart = (TextView)findViewById(R.id.tv_unstart);

        contentLayout = (LinearLayout)findViewById(R.id.content_view);
        emptyLayout = (LinearLayout)findViewById(R.id.empty_view);

        tvType = (TextView)findViewById(R.id.tv_type);

        tvMakePlan = (TextView)findViewById(R.id.tv_make_plan);
        tvMakePlan.setOnClickListener(this);

        tvState = (TextView)findViewById(R.id.tv_state);

        footView = (FrameLayout)findViewById(R.id.foot_view);

        imgMonthLeft = (ImageView)findViewById(R.id.img_month_left);
        imgMonthLeft.setOnClickListener(this);
        imgMonthRight = (ImageView)findViewById(R.id.img_month_right);
        imgMonthRight.setOnClickListener(this);
        tvMonth = (TextView)findViewById(R.id.tv_month);

        mWeekView = (WeekView)findViewById(R.id.weekView);

        mWeekView.setMonthChangeListener(this);

        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        msView.setBackGroundColor(Color.WHITE);

        setupDateTimeInterpreter(false);
    }


    /**
     * 获取数据
     */
    private void getData() {
        // With no course code nothing is requested and the layouts stay as inflated.
        if(!TextUtils.isEmpty(courseCode)) {
            // Looks up the local course by user id and code; only the first match is consulted.
            List<Course> courseList = Course.find(Course.class, "user = ? and code = ?", user.getUserId(), courseCode);
            if (ListUtils.isNotEmpty(courseList)) {
                Course course = courseList.get(0);
                // The local flag lets a known schedule skip the grade-status round trip.
                if(course.isHasStudySchedule()) {
                    getStudyPlan();
                } else {
                    getDataFormServer();
                }
            } else {
                getDataFormServer();
            }

        }
    }

    private void getDataFormServer() {
        // Only a status of has_set_learn_plan == 1 leads to loading the plan; a null bean or
        // status leaves the screen as it is.
        RestClient.getApiService().getGradeStatus(user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode, new Callback<GradeStatusBean>() {
            @Override
            public void success(GradeStatusBean statusBean, Response response) {
                if(statusBean != null) {
                    GradeStatus status = statusBean.getStatus();
                    if(status != null) {
                        if(status.getHas_set_learn_plan() == 1) {
                            getStudyPlan();
                        } else {
                            showEmptyView();

                        }
                    }
                }

            }

            @Override
            public void failure(RetrofitError retrofitError) {
                showNetError();
            }
        });
    }

    /**
     * 显示设置学习计划界面
     */
    private void showEmptyView() {
        // Closes the dialog because the retry path opens one before reaching here.
        closeProgressDialog();
        msView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        footView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示网络异常界面
     */
    private void showNetError() {
        closeProgressDialog();
        // The status view's retry action calls back into retry().
        msView.showNoNet();
        contentLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        footView.setVisibility(View.GONE);
    }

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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_type:
                if(alertView != null) {
                    alertView.show();
                }
                break;
            case R.id.img_month_left:
                prevMonth();
                break;
            case R.id.img_month_right:
                nextMonth();
                break;
            case R.id.tv_make_plan:
                if(alertView != null) {
                    alertView.show();
                }
                break;
        }
    }

    @Override
    public void onItemClick(Object o, final int position) {
        // The listener is registered right after dismiss so setStudyPlan runs once the sheet
        // reports it has closed; removing it inside the callback stops a later plain cancel from
        // re-applying this choice.
        alertView.dismiss();
        alertView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object obj) {
                alertView.removeDismissListener();
                // Position follows the names order: 0 is one day per chapter, 1 is two days, 2 is
                // three days; any other position does nothing.
                switch (position) {
                    case 0:  //超级学霸
                        setStudyPlan(ONEDAYCHAPTER);
                        break;
                    case 1:  //轻轻松松
                        setStudyPlan(TWODAYCHAPTER);
                        break;
                    case 2:  //闲庭信步
                        setStudyPlan(THREEDAYCHAPTER);
                        break;
                    }
                }
        });
    }

    /**
     * 设置学习计划
     */
    private void setStudyPlan(String schedule_type) {
        // Offline, only a dialog is shown and no request is made.
        if (!NetUtil.isNetworkOk(this)) {
            showNetErrorDialog();
        } else {
            showProgressDialog();
            RestClient.getApiService().setStudyPlan(user.getDeviceid(), user.getVerify(), user.getUserId(), courseCode, schedule_type, new Callback<Map<String, Object>>() {
                @Override
                public void success(Map<String, Object> resultMap, Response response) {
                    closeProgressDialog();
                    if(resultMap != null) {
                        //{success:true}
                        if(Boolean.TRUE.equals(resultMap.get("success"))) {
                            getStudyPlan();
                            // Marking the local course lets the next visit go straight to
                            // getStudyPlan without querying grade status.
                            List<Course> courseList = Course.find(Course.class, "user = ? and code = ?", user.getUserId(), courseCode);
                            if (ListUtils.isNotEmpty(courseList)) {
                                Course course = courseList.get(0);
                                course.setHasStudySchedule(true);
                                course.save();
                            }
                        }
                    }
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    // On failure the dialog closes and the previous screen stays as it was.
                    closeProgressDialog();
                }
            });

        }
    }

    /**
     * 获取学习计划
     */
    private void getStudyPlan() {
        showProgressDialog();
        RestClient.getApiService().getStudyPlan(user.getDeviceid(), user.getVerify(), user.getUserId(), courseCode, new Callback<StudyPlanBean>() {
            @Override
            public void success(StudyPlanBean studyPlanBean, Response response) {
                closeProgressDialog();
                // The response can arrive after the activity began finishing; views are then left
                // alone.
                if (!isFinishing()) {
                    if (studyPlanBean != null) {
                        updateView(studyPlanBean);
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // A plan load failure falls back to the no-network view, whose retry goes through
                // the grade-status check again.
                showNetError();
            }
        });
    }

    /**
     * 刷新视图
     */
    private void updateView(StudyPlanBean studyPlanBean) {
        msView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        footView.setVisibility(View.VISIBLE);
        // An empty or unknown schedule string keeps the previous mode, label and selection.
        if(!TextUtils.isEmpty(studyPlanBean.getPlan_schedule())) {
            switch (studyPlanBean.getPlan_schedule()) {
                case ONEDAYCHAPTER:
                    mode = 1;
                    tvType.setText(names[0]);
                    alertView.setSelected(0);
                    break;
                case TWODAYCHAPTER:
                    mode = 2;
                    tvType.setText(names[1]);
                    alertView.setSelected(1);
                    break;
                case THREEDAYCHAPTER:
                    mode = 3;
                    tvType.setText(names[2]);
                    alertView.setSelected(2);
                    break;
            }
        }
        int completeNum = 0;
        int unCompleteNum = 0;
        int unStartNum = 0;
        List<StudyPlan> planList = studyPlanBean.getPlan();
        // An empty plan list keeps the old map, bounds and pre/next values, while the counters
        // below still show zero.
        if(ListUtils.isNotEmpty(planList)) {
            if(studyPlanHashMap != null && !studyPlanHashMap.isEmpty()) {
                studyPlanHashMap.clear();
            }

            int listSize = planList.size();
            StudyPlan studyPlan;
            // Bounds come from list positions, not from scanning dates, so the server's order
            // decides the first and last day and the months in pre and next.
            mFirstDayOfSchedule = planList.get(0).getDate_time();
            mLastDayOfSchedule = planList.get(listSize - 1).getDate_time();
            pre = DateUtils.getCurrentMonth(mFirstDayOfSchedule);
            next = DateUtils.getCurrentMonth(mLastDayOfSchedule);

            for (int i = 0; i < listSize; i++) {
                studyPlan = planList.get(i);
                // State 1 counts as complete and 2 as incomplete; every other state counts as not
                // started.
                if(studyPlan.getState() == 1) {
                    completeNum++;
                } else if(studyPlan.getState() == 2) {
                    unCompleteNum++;
                } else {
                    unStartNum++;
                }
                studyPlanHashMap.put(studyPlan.getDate_time(), studyPlan);
            }

        }
        tvComplete.setText(String.format(getString(R.string.completed_tip), completeNum+""));
        tvUncomlete.setText(String.format(getString(R.string.un_completed_tip), unCompleteNum+""));
        tvUnstart.setText(String.format(getString(R.string.un_start_tip), unStartNum+""));

        // With 5 complete and 0 incomplete the status reads normal in green; with 3 complete and 2
        // incomplete it shows the tip with 2 in red; with 0 and 0 it prompts to confirm the plan
        // in green.
        if(completeNum > 0 && unCompleteNum == 0) {
            tvState.setText(getString(R.string.study_plan_normal));
            tvState.setTextColor(Color.parseColor("#82ce6c"));
        } else if(unCompleteNum > 0){
            tvState.setText(String.format(getString(R.string.study_plan_tip), unCompleteNum+""));
            tvState.setTextColor(Color.parseColor("#ff8282"));
        } else {
            tvState.setText(getString(R.string.confirm_study_plan));
            tvState.setTextColor(Color.parseColor("#82ce6c"));
        }

        // WeekView is updated only when the schedule spans more than one date_time, so a
        // single-day plan leaves the calendar as it was.
        if(studyPlanHashMap != null && !studyPlanHashMap.isEmpty() && (mFirstDayOfSchedule < mLastDayOfSchedule)) {
            mWeekView.setStudyPlanHashMap(studyPlanHashMap);
            mWeekView.setmFirstDayOfSchedule(mFirstDayOfSchedule);
            mWeekView.setmLastDayOfSchedule(mLastDayOfSchedule);
            mWeekView.setMode(mode);

            mWeekView.notifyDatasetChanged();
        }
    }


    private void setupDateTimeInterpreter(final boolean shortDate) {
        mWeekView.setDateTimeInterpreter(new DateTimeInterpreter() {
            @Override
            public String interpretDate(Calendar date) {
                SimpleDateFormat weekdayNameFormat = new SimpleDateFormat("d", Locale.getDefault());
                // DAY_OF_WEEK runs 1 (Sunday) to 7, so position runs 0 to 6 into weekDays, which
                // starts at Sunday; a Wednesday the 15th gives 4 - 1 = 3 and returns "三-15".
                int position = date.get(Calendar.DAY_OF_WEEK) - 1;
                if(position < 0) {
                    position = 0;
                }
                String weekday = weekDays[position];
                String format = weekdayNameFormat.format(date.getTime());
                return weekday + "-" + format;
            }

            @Override
            public String interpretTime(int hour) {
                // Hour 13 gives "1 PM", 0 gives "12 AM", and 12 gives "0 PM".
                return hour > 11 ? (hour - 12) + " PM" : (hour == 0 ? "12 AM" : hour + " AM");
            }
        });
    }

    @Override
    public void onMonthChange(int newYear, int newMonth) {
        year = newYear;
        month = newMonth;
        updateDate();

    }

    private void updateDate() {
        // Shows the 1-based month, e.g. year 2 and month 3 give "2 年 3 月".
        String dateString = year + " 年 " + month + " 月";
        tvMonth.setText(dateString);

        setMonthSwitherView();

    }

    private void nextMonth() {
        // December wraps to January of the next year; prevMonth mirrors this from January to
        // December of the year before.
        if(month == 12) {
            month = 1;
            year++;
        } else {
            month++;
        }
        updateDate();

        Calendar date = Calendar.getInstance();
        // The day is set to 1 before the month so a current day such as 31 cannot roll the date
        // into the following month when the target month is shorter.
        date.set(Calendar.DATE, 1);
        date.set(Calendar.MONTH, month-1);
        date.set(Calendar.YEAR, year);

        // Moves the calendar to the first day of the chosen month, which may in turn trigger
        // onMonthChange.
        mWeekView.goToDate(date);
    }

    private void prevMonth() {
        if(month == 1) {
            month = 12;
            year--;
        } else {
            month--;
        }
        updateDate();

        Calendar date = Calendar.getInstance();
        date.set(Calendar.DATE, 1);
        date.set(Calendar.MONTH, month-1);
        date.set(Calendar.YEAR, year);

        mWeekView.goToDate(date);

    }

    @Override
    public void retry() {

        showProgressDialog();
        // handler comes from BaseActivity; after a 500 ms delay the grade status is fetched again,
        // skipping the local schedule flag that getData checks.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDataFormServer();
            }
        }, 500);
    }

    /**
     * 设置左右切换视图
     */
    private void setMonthSwitherView() {
        // An arrow is hidden (INVISIBLE keeps its layout space) only when the shown month equals
        // the plan's first or last month exactly.
        if(pre != null && year == pre[0] && month == pre[1]) {
            imgMonthLeft.setVisibility(View.INVISIBLE);
        } else {
            imgMonthLeft.setVisibility(View.VISIBLE);
        }

        if(next != null && year == next[0] && month == next[1]) {
            imgMonthRight.setVisibility(View.INVISIBLE);
        } else {
            imgMonthRight.setVisibility(View.VISIBLE);
        }
    }
}

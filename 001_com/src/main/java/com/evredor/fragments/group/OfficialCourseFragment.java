/*
 * Shows the signed-in user's current official course: its flag, language name, chapter progress,
 * per-level correct-rate chart pages and the current chapter card, with shortcuts to the sign-in
 * calendar, study plan, evaluation, homework and course switching. initData reads the user and
 * last course code and loads the local Course row. initView either forces the level-selection view
 * or checks the grade status, then getCurrentCourse asks the server. dataReady or dataFail,
 * falling back to the locally saved CurOfficialCourse, feed setCurrentCourse, which fills the
 * header and saves the code as the user's last course. Starting to learn goes through startLearn
 * and onStartLearn, which either start a download through the bound LoadLanguageService or open
 * the chapter list; download progress and events from other screens arrive on EventBus and change
 * the shared courseCode, course and download flags.
 */
package com.evredor.fragments.group;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evredor.DB.Engine.CoursesEngine;
import com.evredor.DB.Engine.LanguageEngine;
import com.evredor.DB.Mapping.FailKeyData;
import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.Shop.CurOfficialCourse;
import com.evredor.DB.Mapping.User;
import com.evredor.DB.insertdao.ChapterDao;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.SignCanlendarActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.activity.course.ChapterListActivity;
import com.evredor.activity.course.EvaluationActivity;
import com.evredor.activity.course.StudyPlanActivity;
import com.evredor.activity.course.UnitEvaluationActivity;
import com.evredor.activity.group.OfficialCourseListActivity;
import com.evredor.activity.homework.HomeworkListActivity;
import com.evredor.activity.mine.SettingsActivity;
import com.evredor.activity.mine.StudyRecordActivity;
import com.evredor.bean.CurrentCourse;
import com.evredor.bean.GradeStatusBean;
import com.evredor.bean.evaluation.EvaluationStateWrapper;
import com.evredor.bean.event.CourseDataReadyEvent;
import com.evredor.bean.event.EvaluateCompletedEvent;
import com.evredor.bean.signin.SignState;
import com.evredor.fragments.BaseFragment;
import com.evredor.offlinedownload.util.ListUtils;
import com.evredor.services.LoadLanguageService;
import com.evredor.utils.BusEvent;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.Constants.CourseListChangesEvent;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.Constants.CurCourseUpdateEvent;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.FileUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MathUtil;
import com.evredor.utils.NetUtil;
import com.evredor.utils.NewProgressUtils;
import com.evredor.utils.StringUtil;
import com.evredor.utils.UpdateCurCourseEvent;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.ImageToast;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as the click listener for every header button and as the retry listener of the status view;
 * most work runs on the main thread through Retrofit callbacks, EventBus MAIN subscribers and the
 * handler.
 */
public class OfficialCourseFragment extends BaseFragment implements View.OnClickListener, MultipleStatusView.RetryListerner {

    private User user;
    private StudyActivity activity;
    /**
     * Code of the course on screen; empty means no course. It is replaced by course-change events,
     * by the course-list result and by the code of whatever course the server returns in
     * setCurrentCourse.
     */
    private String courseCode;
    /**
     * Chapter code of the current chapter, set in updateChapter; getLevel reads a level digit from
     * it to pick the chart page.
     */
    private String currentChapter = "";
    /**
     * Cover image URL handed back by the course list; dataFail uses it for the avatar when the
     * server cannot be reached.
     */
    private String cover;

    /**
     * Code from the latest course-change event; startLearn compares it with the loaded course to
     * decide whether to warn about a running download.
     */
    private String newCourseCode;

    /**
     * Local database row for courseCode, loaded by getCourseFromLocal; download state and version
     * checks in startLearn and onStartLearn read it, and it stays null until a matching row
     * exists.
     */
    private Course course;


    /**
     * Chart pages; the same list object is handed to ChartFragmentAdapter, so getData refills it
     * in place instead of replacing it.
     */
    private ArrayList<Fragment> list = new ArrayList<>();

    private LinearLayout llSign;
    private ImageView imgSign;
    private LoadLanguageService.LoadDataBinder myBinder;
    private Intent intentService;
    private boolean isServicesReg;
    /**
     * Whether the course content is already on the device; seeded from the service binder when it
     * connects and set again from the course row in startLearn.
     */
    private boolean hasDownloaded;
    /**
     * True from the moment onStartLearn starts a download until a fail message, a CourseSorted
     * message or progress reaching 100 arrives on the bus.
     */
    private boolean isDownloading;
    /**
     * Lets the allCourseGated message run getCourseProgress only once, because the worker clears
     * it.
     */
    private boolean isChapterInit = true;

    //header
    private ImageView imgChangeCourse;
    private ImageView imgAvatar;
    private TextView tvLangName;
    private TextView tvComplete;
    private ProgressBar pbProgress;
    private TextView tvChapter;
    private LinearLayout llStudyPlan;
    private LinearLayout llTest;
    private LinearLayout llHomework;
    private MultipleStatusView msvMulti;
    private LinearLayout llHeader;
    private ViewStub vsStub;
    private ViewPager viewpager;
    private ChartFragmentAdapter charAdapter;
    private FrameLayout flContent;
    private TextView tvStart;
    private TextView tvDesc;
    private RoundAngleImageView imgChapter;
    private View selectOriginView;
    private View emptyStore;
    private AlphaAnimation alphaAnimation;


    /**
     * Download progress in tens: onStartLearn resets it to 0, aldUpdate sets 10 and each setData1
     * adds 10; only an exact 100 ends the download, e.g. aldUpdate followed by nine setData1
     * messages.
     */
    private int progress;

    /**
     * Message code for the handler; posting it runs getCurrentCourse on the main thread after the
     * current work or a delay.
     */
    private static final byte GET_DATA = 1;

    private static final byte ANIM_HEAD = 17;
    private static final byte ANIM_CONTENT = 18;

    private Dialog spaceUnenoughDialog;
    private TextView tvStartOrigin;
    private TextView tvEvaluation;

    /**
     * Shared worker pool taken from the application in initData; getCourseProgress runs on it.
     */
    protected ThreadPoolExecutor executor = null;

    private boolean hasMockItemClick = false; //是否触发过模拟点击
    /**
     * Together with hasMockItemClick, decides whether a finished or failed download posts
     * CourseDataReadyEvent; both flags are cleared together once that event is posted.
     */
    private boolean isSubscribe = false; //是否在获取当前课程数据界面

    private LinearLayout llWraper;
    private CircleProgressDialog progressDialog;
    /**
     * Blocks a second evaluation-state request while one is in flight; cleared in both callbacks.
     */
    private boolean isGettingEvaluationState = false;
    /**
     * When true, setCurrentCourse shows the level-selection view instead of the course content.
     */
    private boolean isShowEvaluation = false;

    /**
     * Only GET_DATA is handled; sending it queues getCurrentCourse behind the current main-thread
     * work, and the delayed variants refresh after 500 ms.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_DATA:
                    getCurrentCourse();
                    break;
                default:
                    break;
            }
        }
    };

    public static OfficialCourseFragment newInstance() {
        OfficialCourseFragment fragment = new OfficialCourseFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be StudyActivity; any other host throws ClassCastException
        // here.
        this.activity = (StudyActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any view exists so course-change events from other screens are
        // received; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Runs before onCreateView so user, executor, courseCode and the local course are ready
        // for initView.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_official_course, null);
        initView(view);
        // The space warning dialog is built once here so showSpaceUnenoughDialog only has to show
        // it.
        initDialog();
        // Binds the download service; the binder arrives asynchronously, so myBinder may still be
        // null when the user first taps start.
        setListener();
        // Fetches the sign-in state so the sign icon reflects whether the user has signed in.
        getRedDotState();
        return view;
    }

    private void initView(View view) {
        llWraper = (LinearLayout) view.findViewById(R.id.ll_wraper);
        imgChangeCourse = (ImageView) view.findViewById(R.id.img_change_course);
        imgAvatar = (ImageView) view.findViewById(R.id.img_avatar);
        imgAvatar.setOnClickListener(this);
        tvLangName = (TextView) view.findViewById(R.id.tv_lang_name);
        tvComplete = (TextView) view.findViewById(R.id.tv_complete);
        pbProgress = (ProgressBar) view.findViewById(R.id.pb_progress);
        tvChapter = (TextView) view.findViewById(R.id.tv_chapter);
        llTest = (LinearLayout) view.findViewById(R.id.ll_evaluation);
        tvStart = (TextView) view.findViewById(R.id.tv_start);
        llHomework = (LinearLayout) view.findViewById(R.id.ll_homework);

        tvChapter = (TextView) view.findViewById(R.id.tv_chapter);
        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        imgChapter = (RoundAngleImageView) view.findViewById(R.id.img_chapter);
        ViewGroup.LayoutParams params = imgChapter.getLayoutParams();
        // The chapter image is the screen width minus the width_66 dimension in pixels, and its
        // height is 0.406 of that; e.g. a resulting width of 880 px gives a height of (int) 357.28
        // = 357 px.
        params.width = DensityUtils.getScreenWidth() - DensityUtils.dip2px(activity, getResources().getInteger(R.integer.width_66));
        params.height = (int) (params.width * 0.406);
        imgChapter.setLayoutParams(params);

        llTest.setOnClickListener(this);
        tvStart.setOnClickListener(this);
        llHomework.setOnClickListener(this);
        imgChangeCourse.setOnClickListener(this);

        vsStub = (ViewStub) view.findViewById(R.id.vs_stub);
        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        // The adapter keeps a reference to list, so later getData calls reach the pager through
        // notifyDataSetChanged.
        charAdapter = new ChartFragmentAdapter(getChildFragmentManager(), list);
        viewpager.setAdapter(charAdapter);
        msvMulti = (MultipleStatusView) view.findViewById(R.id.msv_multi);
        msvMulti.setOnRetryListener(this);
        // The loading state stays until one of showEmptyView, showSelectView or showNormalView
        // closes it, or dataFail shows the no-network state.
        msvMulti.showLoading(R.string.loading_wait);
        llHeader = (LinearLayout) view.findViewById(R.id.ll_header);
        selectOriginView = view.findViewById(R.id.sv_select_origin);
        flContent = (FrameLayout) view.findViewById(R.id.fl_content);
        tvStartOrigin = (TextView) view.findViewById(R.id.tv_start_origin);
        tvStartOrigin.setOnClickListener(this);

        tvEvaluation = (TextView) view.findViewById(R.id.tv_evaluation);
        tvEvaluation.setOnClickListener(this);
        llStudyPlan = (LinearLayout) view.findViewById(R.id.ll_plan);
        llStudyPlan.setOnClickListener(this);


        llSign = (LinearLayout) view.findViewById(R.id.ll_sign);
        llSign.setOnClickListener(this);
        imgSign = (ImageView) view.findViewById(R.id.img_sign);

        // When the host's isReg() is true, the level-selection view is forced and the course is
        // fetched with no grade-status check.
        if(activity.isReg()) {
            isShowEvaluation = true;
            getCurrentCourse();
        }else {
            // Same decision as checkEvaluation: a local row already marked as graded skips the
            // server grade query; a missing row or unset flag asks the server first.
            if (user != null && !TextUtils.isEmpty(courseCode)) {
                List<Course> courseList = Course.find(Course.class, "user = ? and code = ?", user.getUserId(), courseCode);
                if (ListUtils.isNotEmpty(courseList)) {
                    Course course = courseList.get(0);
                    if (!course.isHasGradeTest()) {
                        getGradeStatus(courseCode);
                    } else {
                        isShowEvaluation = false;
                        getCurrentCourse();
                    }
                } else {
                    getGradeStatus(courseCode);
                }

            } else {
                isShowEvaluation = false;
                getCurrentCourse();
            }

        }
    }


    private void initData() {
        // The user object is dereferenced straight away on the next lines, so this fragment
        // expects a signed-in user.
        this.user = KuyuApplication.getUser_2();
        executor = KuyuApplication.application.executor;
        courseCode = user.getLastOfficialCourse();
        // Preloads the local course row so startLearn has a course before the server answers.
        getCourseFromLocal(courseCode);

    }

    private void showEmptyView() {
        // A ViewStub can be inflated only once, so the inflated view is kept in emptyStore and
        // later calls just toggle its visibility.
        if (emptyStore == null) {
            emptyStore = vsStub.inflate();
            emptyStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the empty placeholder switches the host to its discovery tab.
                    showDiscovery();
                }
            });
        }
        emptyStore.setVisibility(View.VISIBLE);

        // Empty mode: the placeholder is the only section left visible.
        llHeader.setVisibility(View.GONE);
        selectOriginView.setVisibility(View.GONE);
        msvMulti.closeLoadingView();
        flContent.setVisibility(View.GONE);
    }

    /**
     * Selection mode: the header and the level-selection section are shown, and the course content
     * is hidden.
     */
    private void showSelectView() {
        if (emptyStore != null) {
            emptyStore.setVisibility(View.GONE);
        }

        llHeader.setVisibility(View.VISIBLE);
        selectOriginView.setVisibility(View.VISIBLE);
        msvMulti.closeLoadingView();
        flContent.setVisibility(View.GONE);
    }

    /**
     * Normal mode: the course content and header are shown, the selection section is hidden.
     */
    private void showNormalView() {
        if (emptyStore != null) {
            emptyStore.setVisibility(View.GONE);
        }
        selectOriginView.setVisibility(View.GONE);
        msvMulti.closeLoadingView();
        flContent.setVisibility(View.VISIBLE);
        llHeader.setVisibility(View.VISIBLE);
        llWraper.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CourseListChangesEvent event) {
        // String concatenation turns the event's code into a String; the new code becomes current
        // at once.
        newCourseCode = "" + event.newClassCode;
        this.courseCode = newCourseCode;
        // Marks that this change came from the course list, so setCurrentCourse triggers a
        // simulated start through mockClickStart and the download outcome is announced with
        // CourseDataReadyEvent.
        isSubscribe = true;

        if (emptyStore != null && emptyStore.getVisibility() == View.VISIBLE) {
            emptyStore.setVisibility(View.GONE);
        }
        // The grade check decides between the selection and normal views and then fetches the
        // course.
        checkEvaluation(newCourseCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateCurCourseEvent event) {
        // An event for the course already shown is ignored; unlike CourseListChangesEvent it does
        // not set isSubscribe, so no automatic start follows.
        if (!event.newClassCode.equals(courseCode)) {
            newCourseCode = "" + event.newClassCode;
            this.courseCode = newCourseCode;
            if (emptyStore != null && emptyStore.getVisibility() == View.VISIBLE) {
                emptyStore.setVisibility(View.GONE);
            }

            checkEvaluation(newCourseCode);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvaluateCompletedEvent event) {
        // After an evaluation finishes, a course whose local row is not yet marked as graded
        // reports status T and is refetched; setGradeStatus also clears isShowEvaluation so the
        // normal view is shown.
        if (user != null && !TextUtils.isEmpty(courseCode)) {
            List<Course> courseList = Course.find(Course.class, "user = ? and code = ?", user.getUserId(), courseCode);
            if (ListUtils.isNotEmpty(courseList)) {
                Course course = courseList.get(0);
                if (!course.isHasGradeTest()) {
                    setGradeStatus("T");
                    handler.sendEmptyMessage(GET_DATA);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CurCourseUpdateEvent event) {
        // Events without a chapter code are ignored; type 2 redraws the chapter line from the
        // course cached in CourseStudyConfig with no network call, type 3 refetches from the
        // server, other types do nothing.
        if (!TextUtils.isEmpty(event.getChapterCode())) {
            switch (event.getType()) {
                case 2:
                    updateChapter(CourseStudyConfig.getInstance().getCurOfficialCourse());
                    break;
                case 3:
                    getCurrentCourse();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Snaps the chart pager back to the current level whenever the fragment pauses.
        updatelevel();
    }


    private void showLoading() {
        // The dialog is created lazily on first use and only shown or dismissed while the host
        // activity is alive and not finishing.
        if (progressDialog == null) {
            progressDialog = new CircleProgressDialog(getContext(), 1);
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            progressDialog.show();
        }
    }

    private void closeLoading() {
        if (progressDialog != null) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent event) {
        // Runs the progress sync once, while isChapterInit is still true.
        if (event.message.equals("allCourseGated") && isChapterInit) {
            getCourseProgress(course);
        }
        // A download or content failure only matters when a download is running; one started by a
        // simulated start also reports failure through CourseDataReadyEvent(false).
        if (event.message.equals("getDownloadFail") || event.message.equals("getContentFail")) {
            if (isDownloading) {
                isDownloading = false;

                closeLoading();

                if (isSubscribe && hasMockItemClick) {
                    isSubscribe = false;
                    hasMockItemClick = false;
                    EventBus.getDefault().post(new CourseDataReadyEvent(false));
                }
            }
        } else if (event.message.equals("aldUpdate")) {
            // aldUpdate restarts the count at 10, so nine later setData1 messages reach 100.
            progress = 10;
        } else if (event.message.equals("setData1")) {
            progress += 10;

            // The check is for exactly 100; any other total leaves the download marked as running.
            if (progress == 100) {
                isDownloading = false;
                closeLoading();
            }
        } else if (event.message.equals("CourseSorted")) {
            getCourseFromLocal(course != null ? course.getCode() : courseCode);
            isDownloading = false;
            closeLoading();
            // For a simulated start the chapter list is not opened; after 300 ms the course is
            // prepared silently and CourseDataReadyEvent(true) is posted. Otherwise
            // startLearn(true) opens the chapter list.
            if(isSubscribe && hasMockItemClick) {
                isSubscribe = false;
                hasMockItemClick = false;
                if(course != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startLearn(false);
                            EventBus.getDefault().post(new CourseDataReadyEvent(true));
                        }
                    }, 300);
                }
            }else {
                startLearn(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Any click within 1000 ms of the previous one is dropped.
        if (ClickCheckUtils.isFastClick(1000)) {
            return;
        }

        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_sign:
                if(ClickCheckUtils.isFastClick(500)) {
                    startActivity(new Intent(getContext(), StudyRecordActivity.class));
                    return;
                }
                // The sign icon is set to the signed drawable before the calendar opens;
                // getRedDotState uses the unsigned drawable only when has_signed is 0.
                imgSign.setImageResource(R.drawable.img_sign);
                intent.setClass(getContext(), SignCanlendarActivity.class);
                intent.putExtra("courseCode", courseCode);
                startActivity(intent);
                break;
            case R.id.img_change_course:
                intent.setClass(getContext(), OfficialCourseListActivity.class);
                intent.putExtra("courseCode", courseCode);
                // Request code 4096 is matched in onActivityResult to pick up the chosen course.
                startActivityForResult(intent, 4096);

                break;
            case R.id.img_avatar:
                startActivity(new Intent(getContext(), StudyRecordActivity.class));
                break;
            case R.id.ll_plan:
                intent.setClass(getContext(), StudyPlanActivity.class);
                intent.putExtra("course_code", courseCode);
                startActivity(intent);
                break;
            case R.id.tv_evaluation:
                if (!TextUtils.isEmpty(courseCode)) {
                    // Opens the evaluation screen once its state arrives, and 500 ms later
                    // refreshes the course so the header reflects it.
                    getEvaluationState();

                    handler.sendEmptyMessageDelayed(GET_DATA, 500);
                }
                break;
            case R.id.ll_evaluation:
                getEvaluationState();
                break;
            case R.id.tv_start_origin:
                // The message is queued, so getCurrentCourse runs after setGradeStatus below has
                // cleared isShowEvaluation and the normal view is shown.
                handler.sendEmptyMessage(GET_DATA);
                // Status Z is reported and the local row is marked as graded, so the selection
                // view is skipped next time.
                setGradeStatus("Z");
                break;
            case R.id.tv_start:
                try {
                    // Learning is blocked with a warning dialog when the free external space, in
                    // the unit formatFileSize returns, is below 200; if the check itself throws,
                    // the error is logged and learning goes ahead.
                    if (FileUtils.formatFileSize(FileUtils.getAvailableExternalMemorySize()) < 200) {
                        showSpaceUnenoughDialog();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                startLearn(true);
                break;
            case R.id.ll_homework:
                intent.setClass(getContext(), HomeworkListActivity.class);
                intent.putExtra("courseCode", courseCode);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the course list opened with request code 4096 is handled.
        if (requestCode == 4096 && resultCode == Activity.RESULT_OK) {
            String code = data.getStringExtra("courseCode");
            // Nothing changes when the same course comes back.
            if (!courseCode.equals(code)) {//课程发生变化
                // A new non-empty code, or an empty code with isCourseDel set, switches course;
                // e.g. a deleted course gives an empty code, so checkEvaluation falls through to
                // getCourseWithoutCode.
                if (!TextUtils.isEmpty(code) || data.getBooleanExtra("isCourseDel", false)) {
                    courseCode = code;
                    if (!TextUtils.isEmpty(code)) {
                        try {
                            // The first three characters of the code name the language; a shorter
                            // code throws StringIndexOutOfBoundsException, which is ignored.
                            tvLangName.setText(StringUtil.getLanguage(courseCode.substring(0, 3)));
                        } catch (Exception e) {

                        }
                    }

                    cover = data.getStringExtra("cover");
                    if (!TextUtils.isEmpty(cover)) {
                        try {
                            ImageLoader.show(getContext(), cover, R.drawable.default_course, R.drawable.default_course, imgAvatar, false);
                        } catch (Exception e) {

                        }
                    }
                    // Clears the old progress, shows loading and hides the content while the new
                    // course loads.
                    tvComplete.setText("");
                    msvMulti.showLoading(R.string.loading_wait);
                    llWraper.setVisibility(View.GONE);

                    checkEvaluation(code);

                } else {
                    // An empty code without the deletion flag leaves no course, so the empty
                    // placeholder is shown.
                    courseCode = "";
                    showEmptyView();
                }

                // Either way the list can ask to jump to the discovery tab.
                boolean isShowDiscovery = data.getBooleanExtra("isShowDiscovery", false);
                if (isShowDiscovery) {
                    showDiscovery();
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the tab snaps the chart pager back to the current level.
        if (!isVisibleToUser) {
            updatelevel();
        }
    }

    private void showDiscovery() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((StudyActivity) getActivity()).setDiscoverChosen();
        }
    }

    private void getCurrentCourse() {
        // With a code the server returns that course, without one it returns its own choice; both
        // paths end in dataReady or dataFail.
        if (!TextUtils.isEmpty(courseCode)) {
            getCourseWithCode();
        } else {
            getCourseWithoutCode();
        }
    }

    private void getCourseFromLocal(String courseCode) {
        // When the code is empty or no row matches, this.course keeps its previous value.
        if (user != null && !TextUtils.isEmpty(courseCode)) {
            List<Course> courses = Course.find(Course.class, "user = ? and code = ?", user.getUserId(), courseCode);
            if (courses != null && courses.size() > 0) {
                this.course = courses.get(0);
            }
        }
    }

    private void getCourseWithCode() {
        // Retrofit 1 runs these callbacks on the main thread, so dataReady and dataFail update
        // views directly.
        RestClient.getApiService().getCurrentCourse(user.getDeviceid(), user.getVerify(), user.getUserId(),
                courseCode, "1.5",
                new Callback<CurrentCourse>() {
                    @Override
                    public void success(CurrentCourse currentCourse, Response response) {
                        dataReady(currentCourse);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        dataFail();
                    }
                });
    }

    private void getCourseWithoutCode() {
        RestClient.getApiService().getCourseWithoutCode(user.getDeviceid(), user.getVerify(), user.getUserId(), "1.5",
                new Callback<CurrentCourse>() {
                    @Override
                    public void success(CurrentCourse currentCourse, Response response) {
                        dataReady(currentCourse);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        dataFail();
                    }
                });
    }

    private void getEvaluationState() {
        // The loading dialog stays up until the request finishes; either callback clears the
        // in-flight flag.
        if (!isGettingEvaluationState) {
            isGettingEvaluationState = true;

            showLoading();
            RestClient.getApiService().getEvaluationState(user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode, "1.5",
                    new Callback<EvaluationStateWrapper>() {
                        @Override
                        public void success(EvaluationStateWrapper EvaluationState, Response response) {
                            closeLoading();
                            isGettingEvaluationState = false;
                            // An unsuccessful response or one without grade info closes the dialog
                            // and does nothing else.
                            if (EvaluationState != null && EvaluationState.isSuccess() && EvaluationState.getGrade_info() != null) {
                                EvaluationStateWrapper.EvaluationState bean = EvaluationState.getGrade_info();
                                goToEvaluation(bean);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            closeLoading();
                            isGettingEvaluationState = false;
                        }
                    });
        }
    }


    private void goToEvaluation(EvaluationStateWrapper.EvaluationState bean) {
        int type = bean.getContent_type();
        // Content type 1 opens the unit evaluation with a photo; any other type opens the general
        // evaluation. A has_grade of 0 means a first evaluation, any other value a re-evaluation.
        if (type == 1) {
            goUnitTestEvaluation(bean.getGrade_level_num(), bean.getLevel_num(), bean.getHas_grade() == 0 ? false : true, bean.getPhoto());
        } else {
            goEvaluation(bean.getGrade_level_num(), bean.getLevel_num(), bean.getHas_grade() == 0 ? false : true);
        }
    }

    private void goEvaluation(int level, int cnt, boolean isRevaluate) {
        Intent intent = new Intent();
        intent.setClass(getContext(), EvaluationActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("isRevaluate", isRevaluate);
        intent.putExtra("level", level);
        intent.putExtra("count", cnt);
        startActivity(intent);
    }

    private void goUnitTestEvaluation(int level, int cnt, boolean isRevaluate, String imageUrl) {
        Intent intent = new Intent();
        intent.setClass(getContext(), UnitEvaluationActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("isRevaluate", isRevaluate);
        intent.putExtra("level", level);
        intent.putExtra("count", cnt);
        intent.putExtra("imageUrl", imageUrl);
        startActivity(intent);
    }


    private void dataFail() {
        // A failed request falls back to the course info saved by a previous dataReady for this
        // user and code.
        CurOfficialCourse coc = CurOfficialCourse.getCurOfficialCourse(user.getUserId(), courseCode);
        if (coc != null) {
            setCurrentCourse(coc);
        } else {
            // With nothing cached, the no-network state is shown under a header built from the
            // code and cover alone.
            flContent.setVisibility(View.VISIBLE);
            msvMulti.setVisibility(View.VISIBLE);

            msvMulti.showNoNet();
            llWraper.setVisibility(View.GONE);
            selectOriginView.setVisibility(View.GONE);

            // Without a code there is nothing to label the header with, so it is hidden.
            if (TextUtils.isEmpty(courseCode)) {
                llHeader.setVisibility(View.GONE);
            } else {
                try {
                    tvComplete.setText("");
                    tvLangName.setText(StringUtil.getLanguage(courseCode.substring(0, 3)));
                    llHeader.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(cover)) {
                        ImageLoader.show(getContext(), cover, R.drawable.default_course, R.drawable.default_course, imgAvatar, false);
                    } else {
                        imgAvatar.setImageResource(R.drawable.default_course);
                    }
                } catch (Exception e) {
                    // Any error while building the header hides it instead of showing a partial
                    // one.
                    llHeader.setVisibility(View.GONE);
                }
            }
        }
    }

    private void dataReady(CurrentCourse currentCourse) {
        if (currentCourse != null && currentCourse.getCourse_info() != null) {
            // The server's course info is saved locally first, which is the copy dataFail falls
            // back to later, then displayed.
            CurOfficialCourse course = CurOfficialCourse.saveCurOfficialCourse(currentCourse.getCourse_info(), user.getUserId());
            setCurrentCourse(course);
            updatePart(currentCourse);
        } else {
            // A response without course info falls back to the saved copy; if there is none,
            // setCurrentCourse(null) shows the empty placeholder.
            if (!TextUtils.isEmpty(courseCode)) { //尝试从本地数据库获取课程信息
                setCurrentCourse(CurOfficialCourse.getCurOfficialCourse(user.getUserId(), courseCode));
            } else {
                setCurrentCourse(null);
            }
        }
    }

    private void setCurrentCourse(CurOfficialCourse courseInfo) {
        // Callbacks can arrive after the host has left; in that case the result is dropped.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (courseInfo != null) {
                // Caches the course for other readers; CurCourseUpdateEvent type 2 reads it back.
                CourseStudyConfig.getInstance().setCurOfficialCourse(courseInfo);
                // Read before showNormalView makes the wrapper visible: the fade runs only when a
                // course already on screen is refreshed, while one shown after a course switch hid
                // the wrapper appears without it.
                boolean isShowAnim = llWraper.getVisibility() == View.VISIBLE;
                if (isShowEvaluation) {
                    showSelectView();
                } else {
                    showNormalView();
                }

                // Takes the code from the returned course, which matters when it was fetched
                // without a code.
                courseCode = courseInfo.getCode();
                updateCourse(courseInfo);
                if (isShowAnim) {
                    if (alphaAnimation == null) {
                        alphaAnimation = new AlphaAnimation(0, 1);
                        alphaAnimation.setDuration(400);
                        alphaAnimation.setInterpolator(new DecelerateInterpolator());
                    }
                    llWraper.clearAnimation();
                    llWraper.startAnimation(alphaAnimation);
                }
                // Saved as the user's last course so initData starts from it next time.
                user.setLastOfficialCourse(courseCode);
                user.save();

                // Reloads the local row so startLearn works on the course now shown.
                getCourseFromLocal(courseCode);

                // Acts only after a course-list change that has not yet triggered a start.
                mockClickStart(); //模拟单击开始学习
            } else {
                showEmptyView();
            }
        }
    }

    private void updateCourse(CurOfficialCourse courseInfo) {
        // Chart pages are replaced only when the course has correct rates; an empty list leaves
        // the previous pages in place.
        ImageLoader.show(getContext(), courseInfo.getFlag(), R.drawable.default_course, R.drawable.default_course, imgAvatar, false);
        tvLangName.setText(courseInfo.getCourseNameModel().getSysLanged());
        List<CurrentCourse.CorrectRates> rates = courseInfo.getCorrectRateModel();
        if (ListUtils.isNotEmpty(rates)) {
            getData(rates);
        }
        updateChapter(courseInfo);
    }

    public void updatelevel() {
        // The pager is null before the view exists; an unknown level (-1) maps to the first page.
        if (viewpager != null) {
            int level = getLevel();
            viewpager.setCurrentItem(level < 0 ? 0 : level);
        }
    }

    private void updateChapter(CurOfficialCourse courseInfo) {
        if (courseInfo != null) {
            try {
                // E.g. 3 of 12 chapters gives 3/12, which is inserted into the chapter_finished
                // text; the first occurrence of 3/12 in it is made bold and 20 dp. Any exception
                // leaves the previous text.
                String num = courseInfo.getFinishedChapterNum() + "/" + courseInfo.getChapterNum();
                String str = String.format(getString(R.string.chapter_finished), num);
                SpannableString span = new SpannableString(str);
                int index = str.indexOf(num);
                span.setSpan(new StyleSpan(Typeface.BOLD), index, index + num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(getContext(), 20)), index, index + num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvComplete.setText(span, TextView.BufferType.SPANNABLE);
            } catch (Exception e) {

            }
            // The bar counts whole chapters, so 3 of 12 fills a quarter.
            pbProgress.setMax(courseInfo.getChapterNum());
            pbProgress.setProgress(courseInfo.getFinishedChapterNum());
            // Stored for getLevel, so the pager jump that follows uses the new chapter.
            currentChapter = courseInfo.getCurChapterCode();
            tvChapter.setText(StringUtil.courseFormatChapter(getContext(), currentChapter));
            updatelevel();
        }
    }

    private void updatePart(CurrentCourse courseInfo) {
        // Reads the chapter description and background straight from the server response, so it is
        // only called from dataReady, which has checked course_info.
        tvDesc.setText(courseInfo.getCourse_info().getChapter_info().getSysLanged());
        ImageLoader.show(activity, courseInfo.getCourse_info().getCurrent_chapter_bg_img(), R.drawable.img_chapter_bg,
                R.drawable.img_chapter_bg, imgChapter, false);
    }

    private int getLevel() {
        if (!TextUtils.isEmpty(currentChapter)) {
            try {
                // Keeps only the first digit after level or Level, e.g. a code containing Level3
                // gives page 2 and Level12 gives page 0. With no match replaceAll returns the
                // whole code, parsing fails and -1 is returned.
                String num = currentChapter.replaceAll(".*[Ll]evel(\\d).*", "$1");
                return Integer.parseInt(num) - 1;
            } catch (Exception e) {
            }
        }

        return -1;
    }

    private void getData(List<CurrentCourse.CorrectRates> datas) {
        // Refills the shared list in place; the adapter's POSITION_NONE makes the pager rebuild
        // every page.
        list.clear();
        for (CurrentCourse.CorrectRates data : datas) {
            list.add(CourseChartFragment.getInstance(data));
        }
        charAdapter.notifyDataSetChanged();
    }

    @Override
    public void retry() {
        // Shows loading again and refetches after 500 ms through the handler.
        msvMulti.showLoading(R.string.loading_wait);
        handler.sendEmptyMessageDelayed(GET_DATA, 500);
    }

    private void startDownLoadAndInsert() {
        // 下载课程
        if (myBinder != null) {
            // The service downloads the course for this user and reports through the default bus,
            // where the BusEvent subscriber above tracks progress; with no binder yet, nothing
            // starts.
            myBinder.start(user, course.getCode(), EventBus.getDefault());
        }
    }

    public void onStartLearn(boolean isIntent) {
        // Not downloaded: start a download if none is running and the network is up; otherwise
        // tell the user to wait.
        if (!hasDownloaded) {
            if (!isDownloading) {
                if (NetUtil.isNetworkOk(getActivity())) {
                    progress = 0;
                    isDownloading = true;
                    // Only a user-initiated start shows the blocking dialog; simulated starts run
                    // silently.
                    if (isIntent) {
                        showLoading();
                    }
                    startDownLoadAndInsert();
                }
            } else {
                Toast.makeText(getActivity(),
                        R.string.course_center_waiter_for_down, Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            CoursesEngine engine = new CoursesEngine();
            // Downloaded courses must have chapter rows for this course and user before the
            // chapter list can open.
            List<Chapter> list = Chapter.find(Chapter.class,
                    "coursescode=? and user=?", new String[]{course.getCode(), user.getUserId()});
            if (list != null && list.size() > 0) {
                // A course row below version 113 has its outline deleted, is marked as failed, a
                // CourseReload message is posted and the row is saved as version 113.
                if (course.getVersion() < 113) {
                    try {
                        LanguageEngine languageEngine = new LanguageEngine();
                        languageEngine.deleteCoursesOutline(user.getUserId(),
                                course.getCode());
                        languageEngine.setDownloadFail(user, course.getCode());
                        EventBus.getDefault().post(new BusEvent("CourseReload"));
                        // update course version
                        course.setVersion(113);
                        course.save();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Makes this the home course; the chapter list opens in free mode only for a
                    // user-initiated start, and the entry is reported with type 200h.
                    engine.setHomeCourse(course, user);
                    if (getActivity() != null && isIntent) {
                        Intent intent = new Intent(getActivity(),
                                ChapterListActivity.class);
                        intent.putExtra("mode", "free");
                        intent.putExtra("coursecode", course.getCode());
                        startActivity(intent);

                        //进入200h课程时上报进入情况
                        if (course != null) {
                            uploadKeyCourseEnter("200h", course.getCode());
                        }
                    }
                }
            } else {
                // Downloaded but with no chapter rows: the same reset as for an old version,
                // without changing the version.
                try {
                    LanguageEngine languageEngine = new LanguageEngine();
                    languageEngine.deleteCoursesOutline(user.getUserId(),
                            course.getCode());
                    languageEngine.setDownloadFail(user, course.getCode());
                    EventBus.getDefault().post(new BusEvent("CourseReload"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    protected void setListener() {
        // BIND_AUTO_CREATE starts the service if needed; isServicesReg tells onDestroy to unbind.
        intentService = new Intent(getActivity(),
                LoadLanguageService.class);
        getActivity().bindService(intentService, conn, Context.BIND_AUTO_CREATE);
        isServicesReg = true;
    }

    private void getCourseProgress(final Course course) {
        // Database and network work runs on the shared pool; the result comes back as the
        // chapterInit bus message.
        executor.execute(new Runnable() {

            @Override
            public void run() {
                // Cleared first so a later allCourseGated message does not start another run.
                isChapterInit = false;
                ChapterDao dao = new ChapterDao();
                try {
                    // Only downloaded courses are synced: e.g. an unlocked fraction of 0.375
                    // becomes 37.5 before MathUtil formats it.
                    if ("1".equals(course.getDownloaded())) {
                        NewProgressUtils.getProgressSync(user.getUserId(),
                                user.getDeviceid(), user.getVerify(),
                                course.getCode());
                        String chapterCode = dao.getChapterLevel();
                        float progress = dao.getProgressOfChapterUnlock(course.getCode()) * 100.0f;
                        course.setProgress(MathUtil.formatProgress(progress));
                        // Progress is written to a fresh copy of the row from the database and
                        // saved; the chapter level is filled in only when the course had none.
                        List<Course> courseList = Course.find(
                                Course.class,
                                "code=? and user=?",
                                new String[]{course.getCode(), user.getUserId()});
                        if (courseList != null && courseList.size() > 0) {
                            Course course1 = courseList.get(0);
                            course1.setProgress(course.getProgress());
                            String oldCurChapter = course.getChapterLevel();
                            if (TextUtils.isEmpty(oldCurChapter)) {
                                course.setChapterLevel(chapterCode);
                                course1.setChapterLevel(chapterCode);
                            }
                            course1.save();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posted in every run, even when the course is not downloaded or the sync threw.
                EventBus.getDefault().post(new BusEvent("chapterInit"));
            }
        });

    }

    /**
     * Caches the binder and its download state when the service connects; a binder of another
     * class is logged and leaves myBinder unset.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName,
                                       IBinder iBinder) {
            try {
                myBinder = (LoadLanguageService.LoadDataBinder) iBinder;
                if (myBinder != null) {
                    hasDownloaded = myBinder.isDownload();
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Clearing the binder makes startDownLoadAndInsert do nothing until the service
            // reconnects.
            myBinder = null;
        }
    };


    /**
     * 模拟单击开始学习
     */
    private void mockClickStart() {
        // Fires once per course-list change: hasMockItemClick stays true until the download ends
        // or fails, and the start is delayed 500 ms.
        if (isSubscribe && !hasMockItemClick && course != null) {
            hasMockItemClick = true;

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startLearn(false);
                }
            }, 500);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being hidden snaps the chart pager back to the current level.
        if (hidden) {
            updatelevel();
        }
    }

    private void startLearn(final boolean isIntent) {
        // With no course row yet, this call only loads it from the database; a later call does the
        // actual start.
        if (course == null) {
            getCourseFromLocal(courseCode);
        } else if ("1".equals(course.getDownloaded())) {
            hasDownloaded = true;
            onStartLearn(isIntent);
        } else {
            if (isDownloading) {
                // While a download runs, a second tap warns only when the loaded course differs
                // from the code of the last course-change event.
                if (course == null || !course.getCode().equals(newCourseCode)) {
                    Toast.makeText(getActivity(), R.string.course_center_waiter_for_down, Toast.LENGTH_SHORT).show();
                }

            } else {
                // Not downloaded and idle: start a download when the network is up, otherwise show
                // a bad-network toast.
                hasDownloaded = false;
                if (NetUtil.isNetworkOk(getContext())) {
                    onStartLearn(isIntent);
                } else {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        ImageToast.falseToast(getString(R.string.bad_net_work));
                    }
                }
            }
        }
    }

    /**
     * 上报进入课程的实时数据
     */
    private void uploadKeyCourseEnter(String courseType, String courseCode) {
        // Builds basic params, then type and code joined by &, writing the literal null for an
        // empty value, e.g. basic&200h&code; the result is posted at once.
        String basicParam = CollectKeyDataUtils.getBasicParams("COURSE-ENTER");
        StringBuilder stringBuilder = new StringBuilder(basicParam);
        stringBuilder.append("&");

        if (!TextUtils.isEmpty(courseType)) {
            stringBuilder.append(courseType).append("&");
        } else {
            stringBuilder.append("null").append("&");
        }

        if (!TextUtils.isEmpty(courseCode)) {
            stringBuilder.append(courseCode);
        } else {
            stringBuilder.append("null");
        }

        String datas = stringBuilder.toString();
        FailKeyData.postKeyDataNow(datas);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate; the service is unbound only if setListener bound it.
        EventBus.getDefault().unregister(this);
        if (isServicesReg) {
            getActivity().unbindService(conn);
        }
    }

    /**
     * Pages come from the list shared with the fragment, so its size and contents drive the pager.
     */
    public static class ChartFragmentAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> list;

        public ChartFragmentAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and recreate every page, so a refilled
            // list is always shown.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    /**
     * A local row marked as graded skips the server and shows the normal view; a missing row or
     * unset flag asks the server; an empty code skips the check and fetches without a code.
     */
    private void checkEvaluation(String courseCode) {
        if (user != null && !TextUtils.isEmpty(courseCode)) {
            List<Course> courseList = Course.find(Course.class, "user = ? and code = ?", user.getUserId(), courseCode);
            if (ListUtils.isNotEmpty(courseList)) {
                Course course = courseList.get(0);
                if (!course.isHasGradeTest()) {
                    getGradeStatus(courseCode);
                } else {
                    isShowEvaluation = false;
                    getCurrentCourse();
                }
            } else {
                getGradeStatus(courseCode);
            }
        } else {
            isShowEvaluation = false;
            getCurrentCourse();
        }
    }

    private void getGradeStatus(final String courseCode) {
        RestClient.getApiService().getGradeStatus(user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode, new Callback<GradeStatusBean>() {
            @Override
            public void success(GradeStatusBean gradeStatusBean, Response response) {
                if (gradeStatusBean != null && gradeStatusBean.getStatus() != null) {
                    // has_set_grade_status of 1 means no selection view and the local row is
                    // marked as graded; any other value shows the selection view and clears the
                    // mark.
                    isShowEvaluation = gradeStatusBean.getStatus().getHas_set_grade_status() != 1;
                    List<Course> courseList = Course.find(Course.class, "user = ? and code = ?", user.getUserId(), courseCode);
                    if (ListUtils.isNotEmpty(courseList)) {
                        Course course = courseList.get(0);
                        course.setHasGradeTest(!isShowEvaluation ? true : false);
                        course.save();
                    }
                    getCurrentCourse();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure the selection view is skipped and the course is fetched normally.
                isShowEvaluation = false;
                getCurrentCourse();
            }
        });
    }

    private void setGradeStatus(String type) {
        // The local row is marked as graded before the server call and whatever the server
        // answers, so checkEvaluation skips the server next time; the response is not used.
        isShowEvaluation = false;
        if (user != null && !TextUtils.isEmpty(courseCode)) {
            List<Course> courseList = Course.find(Course.class, "user = ? and code = ?", user.getUserId(), courseCode);
            if (ListUtils.isNotEmpty(courseList)) {
                Course course = courseList.get(0);
                course.setHasGradeTest(true);
                course.save();
            }
            RestClient.getApiService().setGradeStatus(user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode, type, new Callback<Map<String, Object>>() {
                @Override
                public void success(Map<String, Object> stringObjectMap, Response response) {

                }

                @Override
                public void failure(RetrofitError error) {
                }
            });
        }
    }

    private void initDialog() {
        // Built once; the close icon only dismisses it, while confirm also opens settings with the
        // warning extra.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_space_unenough, null);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        ImageView imgClose = (ImageView) view.findViewById(R.id.img_close);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSpaceUnenoughDialog();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSpaceUnenoughDialog();
                Intent intent = new Intent(getActivity(), SettingsActivity.class);
                intent.putExtra("warning", true);
                startActivity(intent);
            }
        });

        // Cancelable by back or a touch outside; the content view fills the dialog window.
        spaceUnenoughDialog = new Dialog(getActivity(), R.style.AlertDialogStyle);
        spaceUnenoughDialog.setCancelable(true);
        spaceUnenoughDialog.setCanceledOnTouchOutside(true);
        spaceUnenoughDialog.getWindow().setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }


    private void closeSpaceUnenoughDialog() {
        if (spaceUnenoughDialog != null && spaceUnenoughDialog.isShowing()) {
            spaceUnenoughDialog.dismiss();
        }
    }

    protected void showSpaceUnenoughDialog() {
        // Only shown when not already showing and the host is alive.
        if (spaceUnenoughDialog != null && !spaceUnenoughDialog.isShowing()) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                spaceUnenoughDialog.show();
            }
        }
    }

    public String getCourseCode() {
        // Returns an empty string rather than null when there is no course.
        return !TextUtils.isEmpty(courseCode) ? courseCode : "";
    }

    private void getRedDotState() {
        RestClient.getApiService().getSignState(user.getDeviceid(), user.getVerify(), user.getUserId(), new Callback<SignState>() {
            @Override
            public void success(SignState state, Response response) {
                if (state != null && state.getState() != null) {
                    SignState.StateBean bean = state.getState();
                    // A has_signed of 0 shows the unsigned icon, any other value the signed one; a
                    // failed request leaves the icon as it is.
                    if (bean.getHas_signed() == 0) {
                        imgSign.setImageResource(R.drawable.img_un_sign);
                    } else {
                        imgSign.setImageResource(R.drawable.img_sign);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
            }
        });
    }
}

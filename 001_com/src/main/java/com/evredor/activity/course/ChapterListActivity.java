/*
 * Shows the lessons of one course level as an expandable list, lets the user switch between up to
 * six levels, and routes taps on a lesson into purchase, offline download or study.
 * initChapterData picks the level, and on a first entry also the lesson, from the intent or the
 * current course. LevelListInitTask then builds the ChapterBean rows off the main thread, and
 * ChapterInfoTask refreshes the one expanded row. CurrentLevel, CurrentItem, CurrentPart,
 * studyPart and isLoading are shared by click handlers, executor runnables and EventBus
 * subscribers. BusEvent strings such as "finish" plus the part number, "setData1" and
 * "alldownloadsDone" carry a flow started in checkParts or getBundleData back to the main thread.
 * The class also observes InitTaskManager and DownloadManager for download states, and it halves
 * the media volume while open.
 */
package com.evredor.activity.course;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Engine.ChapterBuyStateEngine;
import com.evredor.DB.Engine.ChapterEngine;
import com.evredor.DB.Engine.LanguageEngine;
import com.evredor.DB.Engine.PartEngine;
import com.evredor.DB.Engine.SessionRecordEngine;
import com.evredor.DB.Engine.download.DownloadChapterEngine;
import com.evredor.DB.Engine.download.DownloadPartEngine;
import com.evredor.DB.Mapping.DownLoad.DownloadChapterInfo;
import com.evredor.DB.Mapping.DownLoad.DownloadCourseInfo;
import com.evredor.DB.Mapping.FailKeyData;
import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.Learning.ChapterDescribInfo;
import com.evredor.DB.Mapping.Learning.ChapterLockState;
import com.evredor.DB.Mapping.Learning.FailPartResult;
import com.evredor.DB.Mapping.Learning.Form;
import com.evredor.DB.Mapping.Learning.Part;
import com.evredor.DB.Mapping.Learning.Theme;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.Shop.CurOfficialCourse;
import com.evredor.DB.Mapping.StudySession.FormResult;
import com.evredor.DB.Mapping.Unit.ExamResult;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.LearnActivity;
import com.evredor.activity.download.MyMainItemAnimation;
import com.evredor.activity.mine.CoinAccountActivity;
import com.evredor.activity.mine.MemberShipActivity;
import com.evredor.activity.mine.SettingsActivity;
import com.evredor.adapter.ChapterLevelAdapter;
import com.evredor.adapter.ChapterListAdapter;
import com.evredor.bean.ChapterBean;
import com.evredor.bean.event.CourseDataReadyEvent;
import com.evredor.bean.event.CourseLoadingEvent;
import com.evredor.bean.event.RelearnCourseEvent;
import com.evredor.bean.event.UpdateChapterList;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.enums.CourseLevel;
import com.evredor.offlinedownload.DownloadManager;
import com.evredor.offlinedownload.InitRequest;
import com.evredor.offlinedownload.InitTaskManager;
import com.evredor.offlinedownload.util.ListUtils;
import com.evredor.services.FormDownloadService;
import com.evredor.utils.BusEvent;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.Constants.CurCourseUpdateEvent;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.FileUtils;
import com.evredor.utils.LogUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.RatingUtils;
import com.evredor.utils.SysUtils;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.DividerItemDecoration;
import com.evredor.view.ImageToast;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.ShakeTip;
import com.evredor.view.WrapContentLinearLayoutManager;
import com.evredor.view.uilalertview.AlertDialog;
import com.evredor.view.uilalertview.AlertDialogColorful;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Description：课程章节列表
 */
public class ChapterListActivity extends BaseActivity implements View.OnClickListener,
        InitTaskManager.Observer, DownloadManager.Observer {

    /**
     * Page code written to KuyuApplication.curPageName in onCreate and passed as "inPage" when the
     * coin account page is opened.
     */
    public static final String PAGE_NAME = "C15";
    /**
     * The three level arrays are parallel and indexed by level position 0..5; this one holds the
     * string resources used as the title for each level.
     */
    @IdRes
    public static final int[] levelArray = new int[]{R.string.a1, R.string.a2, R.string.b1,
            R.string.b2, R.string.c1, R.string.c2};
    /**
     * Short level codes shown in the level picker; initOptions copies the first size entries into
     * options.
     */
    public static final String[] level = new String[]{"A1", "A2", "B1", "B2", "C1", "C2"};
    /**
     * Descriptions for each level, copied into descList alongside the codes in level.
     */
    @IdRes
    public static final int[] levelDesc = new int[]{R.string.a1_desc, R.string.a2_desc,
            R.string.b1_desc, R.string.b2_desc, R.string.c1_desc, R.string.c2_desc};
    /**
     * Maps the level position to the CourseLevel given to the adapter in onPostExecute, so index
     * 0..5 must stay in step with the arrays above.
     */
    private final CourseLevel[] enumArray = new CourseLevel[]{CourseLevel.A1, CourseLevel.A2,
            CourseLevel.B1, CourseLevel.B2, CourseLevel.C1, CourseLevel.C2};
    /**
     * Lessons per theme: used to turn a unit and chapter number into a list index, to find a
     * lesson's theme when computing locks, and to size a level as 4 * 6 = 24 rows.
     */
    private static final int UNIT_ITEM_COUNT = 6;

    /**
     * Message codes for chapterHandler: CHECK_TIP_VIEW polls for the target row, the SHOW codes
     * display a tip and the HIDE codes dismiss it.
     */
    private static final byte CHECK_TIP_VIEW = 6;
    private static final byte TIP2_SHOW = 7;
    private static final byte TIP1_SHOW = 8;
    private static final byte TIP2_HIDE = 23;
    private static final byte TIP1_HIDE = 24;

    private View imgBack, imgArrow;
    private TextView tvTitle, tvCoins;
    private RecyclerView rvRecycler, rvLevel;
    private ChapterListAdapter adapter;
    private ChapterLevelAdapter levelAdapter;
    private MultipleStatusView msvMulti;
    private View rootView, llTitle;
    private View llCoins;
    private ShakeTip tip1, tip2;

    /**
     * Index 0..5 of the level whose lessons are in list.
     */
    private int CurrentLevel = 0;
    /**
     * Position of the expanded or targeted row in list; -1 means none, and purchase, getBundleData
     * and ChapterInfoTask all act on whatever row it holds when they run.
     */
    private int CurrentItem = -1;
    /**
     * Part chosen in checkParts: 0..5 are improvement parts, 6 is the core lesson and 7 is the
     * test.
     */
    private int CurrentPart = -1;
    /**
     * Level requested through the intent, or -1 for none; initChapterData uses it once and then
     * resets it to -1.
     */
    private int levelCode;

    /**
     * Stream volume read in setVolume and restored by resetVolume.
     */
    private int curVolume; // 当前音量
    private AudioManager mAudioManager;
    /**
     * Lets the "alldownloadsDone" handler open the part at most once per download that checkParts
     * starts.
     */
    private boolean hasEnter = true;
    /**
     * Set when a core lesson or test is opened through a loading screen, and cleared in onResume;
     * it decides whether events go to that screen or open the lesson directly.
     */
    private boolean isLoading = false;
    private boolean isRegister = false; //注册后新课程首页引导
    /**
     * CHECK_TIP_VIEW polls left before the tip sequence is given up.
     */
    private int tipRetryCnt = 10;
    private String courseCode;
    private String chapterCode;

    /**
     * Current course; downloadClick needs it to be non-null to start a download.
     */
    private Course course;

    private ChapterEngine chapterEngine;
    private SessionRecordEngine sessionRecordEngine;
    private LanguageEngine languageEngine;

    private User user;
    /**
     * Part that the current study flow will open; checkParts sets it on a background thread, and
     * the dialogs and event handlers read it later.
     */
    private Part studyPart;
    /**
     * Row view the second tip is anchored to.
     */
    private View tipPart;

    /**
     * Adapter's backing list; it is replaced in LevelListInitTask, and the executor runnables read
     * it by CurrentItem only after a bounds check.
     */
    private List<ChapterBean> list = new ArrayList<>();

    /**
     * Shared background executor from the application, used by getBundleData and checkParts.
     */
    private Executor executor;

    //选项
    private ArrayList<String> options = new ArrayList<>();
    //选项描述
    private ArrayList<String> descList = new ArrayList<>();

    /**
     * Each dialog below is built on first use and reused, so listeners fixed at creation stay the
     * same for later shows.
     */
    private AlertDialogColorful buyCourseDialog;
    private AlertDialog coinInsufficientDialog;
    private AlertDialog downloadingDialog;
    private AlertDialog memberOnlyDialog;
    private AlertDialog noTestDialog;
    private AlertDialog relearnDialog;
    private AlertDialog coreCourseDialog;
    private AlertDialog downloadDialog;
    private AlertDialog memberDownloadDialog;
    private CircleProgressDialog circleProgressDialog;
    private Dialog spaceUnenoughDialog;

    /**
     * Runs the first-visit tip sequence. CHECK_TIP_VIEW polls every 100 ms until tipPart is on
     * screen, then TIP2_SHOW follows 50 ms later. Tip two hides after 1 s, and tip one appears 600
     * ms after tip two and hides 1 s after that.
     */
    Handler chapterHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TIP2_SHOW:
                    // With no anchor view, tip two and its hide message are skipped, but tip one
                    // is still scheduled.
                    if (tipPart != null) {
                        tip2 = new ShakeTip(ChapterListActivity.this, getString(R.string.chapter_tip2));
                        tip2.showAsDropDown(tipPart, DensityUtils.dip2px(
                                ChapterListActivity.this, 7));
                        chapterHandler.sendEmptyMessageDelayed(TIP2_HIDE, 1000);
                    }
                    chapterHandler.sendEmptyMessageDelayed(TIP1_SHOW, 600);
                    break;

                case TIP1_SHOW:
                    tip1 = new ShakeTip(ChapterListActivity.this, getString(R.string.chapter_tip1));
                    tip1.showAsDropDown(llTitle, DensityUtils.dip2px(
                            ChapterListActivity.this, 2));
                    chapterHandler.sendEmptyMessageDelayed(TIP1_HIDE, 1000);
                    // Clearing isRegister here stops showPopup from starting the sequence again.
                    isRegister = false;
                    break;

                case TIP1_HIDE:
                    tip1.dismiss();
                    break;

                case TIP2_HIDE:
                    tip2.dismiss();
                    break;

                case CHECK_TIP_VIEW:
                    // The post-decrement means that, starting from 10, ten polls go ahead and the
                    // eleventh stops the sequence; a null anchor stops it at once.
                    if (tipPart == null || tipRetryCnt-- <= 0) {
                        isRegister = false;
                        break;
                    }

                    Rect rect = new Rect();
                    // getGlobalVisibleRect is true once any part of the view is visible, so the
                    // tip waits until the row is laid out on screen.
                    if (tipPart.getGlobalVisibleRect(rect)) {
                        LogUtils.b(tipRetryCnt + rect.toString());
                        chapterHandler.sendEmptyMessageDelayed(TIP2_SHOW, 50);
                    } else {
                        chapterHandler.sendEmptyMessageDelayed(CHECK_TIP_VIEW, 100);
                    }
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Starts the tip sequence for the given row, but only while isRegister is set and tip two has
     * not been created yet; the first visibility check runs 600 ms later.
     */
    public void showPopup(View view) {
        if (isRegister && tip2 == null) {
            tipPart = view;
            Rect rect = new Rect();
            tipPart.getGlobalVisibleRect(rect);
            LogUtils.b(tipRetryCnt + rect.toString());
            chapterHandler.sendEmptyMessageDelayed(CHECK_TIP_VIEW, 600);
        }
    }

    /**
     * Order matters here. The intent extras are read first, EventBus is registered before any
     * loading starts, and data is loaded at once only for a normal entry. After a register or
     * subscribe entry, loading waits for CourseDataReadyEvent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_unit_list);

        user = KuyuApplication.getUser_2();
        chapterEngine = new ChapterEngine();
        sessionRecordEngine = new SessionRecordEngine();
        executor = KuyuApplication.application.executor;

        courseCode = getIntent().getStringExtra("coursecode"); //课程编号
        isRegister = getIntent().getBooleanExtra("isRegister", false);
        boolean isSubcribe = getIntent().getBooleanExtra("isSubcribe", false);
        levelCode = getIntent().getIntExtra("levelCode", -1);
        chapterCode = getIntent().getStringExtra("chapterCode");
        // isFirstBlood is a one-shot flag in the intent extras. It lets the first load expand the
        // lesson named by chapterCode, and it is cleared once used or on failure.
        getIntent().putExtra("isFirstBlood", !isRegister && !isSubcribe);
        KuyuApplication.courecode = courseCode;

        EventBus.getDefault().register(this);

        initDialog();

        initView();

        if (!isRegister && !isSubcribe) {
            initChapterData();
        }

        InitTaskManager.getInstance().addObserver(this);
        DownloadManager.getInstance().addObserver(this);

        KuyuApplication.curPageName = PAGE_NAME;

        // Paired with resetVolume in onDestroy.
        setVolume();
    }

    /**
     * Finds the views and sets up the lesson list and the level picker. The state view starts as
     * empty for a normal entry and as loading while course data is still being prepared.
     */
    private void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        imgArrow = findViewById(R.id.img_arrow);
        llTitle = findViewById(R.id.ll_title);
        tvCoins = (TextView) findViewById(R.id.tv_coins);
        llCoins = findViewById(R.id.ll_coins);
        llCoins.setOnClickListener(this);

        rvRecycler = (RecyclerView) findViewById(R.id.rv_recycler);
        rvRecycler.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvRecycler.setItemAnimator(new MyMainItemAnimation());
        rvRecycler.addItemDecoration(new DividerItemDecoration(this, DensityUtils.dip2px(this, 10), 0));
        adapter = new ChapterListAdapter(this, list);
        rvRecycler.setAdapter(adapter);

        rootView = findViewById(R.id.root_view);
        rootView.setOnClickListener(this);

        rvLevel = (RecyclerView) findViewById(R.id.rv_level);
        rvLevel.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A level holds four themes (see initOptions) of UNIT_ITEM_COUNT lessons each.
        levelAdapter = new ChapterLevelAdapter(this, options, descList, 4 * UNIT_ITEM_COUNT,
                new ChapterLevelAdapter.CallBack() {
                    // A tap on a level is ignored within 500 ms of the last one. Otherwise it
                    // switches level, collapses any row by setting CurrentItem to -1 and reloads
                    // the list behind a progress dialog.
                    @Override
                    public void onItemClick(int position) {
                        if (!ClickCheckUtils.isFastClick(500)) {
                            tvTitle.setText(levelArray[position]);
                            CurrentLevel = position;
                            CurrentItem = -1;
                            initData();

                            closeLevelView();
                            startTitleAnim();
                        }
                    }
                });
        // The level list plays this layout animation each time showLevelView calls
        // startLayoutAnimation.
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation);
        rvLevel.setLayoutAnimation(animation);
        rvLevel.setAdapter(levelAdapter);

        msvMulti = (MultipleStatusView) findViewById(R.id.msv_multi);
        boolean isSubcribe = getIntent().getBooleanExtra("isSubcribe", false);
        // Hidden in onPostExecute once rows exist, and switched to a timeout state when course
        // data fails to load.
        msvMulti.show(!isRegister && !isSubcribe ? MultipleStatusView.EMPTY : MultipleStatusView.LOADING);

        if (isRegister || isSubcribe) {
            msvMulti.showLoading(R.string.loading_chapter_list);
        } else {
            msvMulti.showEmpty();
        }
    }

    /**
     * Builds the low-storage dialog once; confirming closes it and opens settings with the
     * "warning" extra.
     */
    private void initDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_space_unenough, null);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        ImageView imgClose = (ImageView) view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeSpaceUnenoughDialog();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSpaceUnenoughDialog();
                Intent intent = new Intent(ChapterListActivity.this, SettingsActivity.class);
                intent.putExtra("warning", true);
                startActivity(intent);
            }
        });
        spaceUnenoughDialog = new Dialog(this, R.style.AlertDialogStyle);
        spaceUnenoughDialog.setCancelable(true);
        spaceUnenoughDialog.setCanceledOnTouchOutside(true);
        spaceUnenoughDialog.getWindow().setContentView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ));
    }

    private void closeSpaceUnenoughDialog() {
        if (spaceUnenoughDialog != null && spaceUnenoughDialog.isShowing()) spaceUnenoughDialog.dismiss();
    }

    private void showSpaceUnenoughDialog() {
        // Shows the dialog only when it is not already showing and the activity is not finishing,
        // since showing a dialog of a finishing activity can fail.
        if (spaceUnenoughDialog != null && !spaceUnenoughDialog.isShowing() && !isFinishing()) spaceUnenoughDialog.show();
    }

    /**
     * 设置用户金币
     */
    private void setUserCoins() {
        // Balances above 9999 are capped in the display, so 12000 coins shows as "9999+".
        tvCoins.setText(user.getCoins() > 9999 ? "9999+" : "" + user.getCoins());
    }

    /**
     * Chooses CurrentLevel, and on a first entry CurrentItem, then credits any course-opening
     * coins and loads the level's lessons.
     */
    private void initChapterData() {
        // An explicit level from the intent takes priority over the level stored with the course.
        if (levelCode > -1) {
            CurrentLevel = levelCode;
            long count = Theme.count(Theme.class, "user = ? and coursescode = ?",
                    new String[]{user.getUserId(), courseCode});
            // Each level groups four themes, so the theme count divided by four, rounded up, is
            // the number of levels; 14 themes give 4 levels.
            count = (count + 3) / 4;
            // Clamps the requested level into 0..count-1, and never below 0 when count is 0.
            CurrentLevel = Math.max(0, CurrentLevel >= count ? (int) count - 1 : CurrentLevel);
            CurrentItem = -1;
            levelCode = -1;
        } else {
            try {
                course = KuyuApplication.getCourse();
                // A non-empty chapterCode from the intent replaces the course's stored chapter
                // level as the string that gets parsed.
                String s = course.getChapterLevel();
                s = TextUtils.isEmpty(chapterCode) ? s : chapterCode;
                // The first match in the order Level1..Level6 wins, and a string with none of them
                // gives level 0; for example "…Level3…" gives CurrentLevel 2.
                if (s.contains("Level1"))
                    CurrentLevel = 0;
                else if (s.contains("Level2"))
                    CurrentLevel = 1;
                else if (s.contains("Level3"))
                    CurrentLevel = 2;
                else if (s.contains("Level4"))
                    CurrentLevel = 3;
                else if (s.contains("Level5"))
                    CurrentLevel = 4;
                else if (s.contains("Level6"))
                    CurrentLevel = 5;
                else
                    CurrentLevel = 0;

                try {
                    if (getIntent().getBooleanExtra("isFirstBlood", false)) {
                        // Each regex keeps only the captured digits when the whole string matches;
                        // otherwise the string is left whole and parseInt throws. For example, a
                        // string with "Unit2" and "Chapter3" gives unit 2, chapter 3, and
                        // CurrentItem (2-1)*6+3-1 = 8.
                        int chapter = Integer.parseInt(s.replaceAll("^\\S*[Cc]hapter(\\d+)\\S*$", "$1"));
                        // The unit pattern captures exactly one digit.
                        int unit = Integer.parseInt(s.replaceAll("^\\S*[Uu]nit(\\d)\\S*$", "$1"));
                        CurrentItem = (unit - 1) * UNIT_ITEM_COUNT + chapter - 1;
                    }
                } catch (Exception e) {
                    // If either number cannot be parsed, automatic expansion is turned off and the
                    // list opens collapsed.
                    getIntent().putExtra("isFirstBlood", false);
                }
            } catch (Exception e) {
                // Any other failure here, such as no current course, falls back to the first
                // level.
                CurrentLevel = 0;
            }
        }

        // Runs in parallel with the list load and only adjusts the coin balance.
        openCourseForCoin();

        new LevelListInitTask(CurrentLevel).execute("");
    }

    /**
     * 初始化页面
     */
    private void initData() {
        // Cancelable progress dialog; it is closed in onPostExecute or in ChapterInfoTask once the
        // list is ready.
        showCircleDialog();

        new LevelListInitTask(CurrentLevel).execute("");
    }

    /**
     * 更新子项View
     * flag 为 1 时同时刷新下一项
     */
    private void updateItem(int flag) {
        // Reloads the details of the row at CurrentItem; a flag of 1 also redraws the next row.
        new ChapterInfoTask(flag).execute("");
    }

    /**
     * Asks whether to continue a part that is partly done. Continue keeps its saved progress,
     * while Restart zeroes the counters and index and saves. Both then go to the core loading
     * screen when isLoading is set, and otherwise straight to the lesson. The listeners read
     * studyPart when clicked, so the dialog can be reused for any part.
     */
    public void showRelearnDialog() {
        if (relearnDialog == null) {
            relearnDialog = new AlertDialog(this).builder()
                    .setTitle(getString(R.string.tip))
                    .setMsg(getString(R.string.studied_continue_prompt))
                    .setPositiveButton(getString(R.string.Continue), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            relearnDialog.dismissDialog();
                            if (isLoading) {
                                goCoreLoading(studyPart.getChaptercode(), studyPart.getPartid(),
                                        studyPart.getCoursecode(), true);
                            } else {
                                enterLearingDetail();
                            }
                        }
                    })
                    .setNegativeButton(getString(R.string.Restart), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            studyPart.setLearntime(0);
                            studyPart.setCoins(0);
                            studyPart.setRights(0);
                            studyPart.setErrors(0);
                            studyPart.setRightNum(0);
                            studyPart.setErrorNum(0);
                            studyPart.setMaxclick(0);
                            studyPart.setCurindex(0);

                            studyPart.setIsRight(true);
                            studyPart.save();

                            relearnDialog.dismissDialog();
                            if (isLoading) {
                                goCoreLoading(studyPart.getChaptercode(), studyPart.getPartid(),
                                        studyPart.getCoursecode(), true);
                            } else {
                                enterLearingDetail();
                            }
                        }
                    });
        }
        relearnDialog.show();
    }

    public void enterLearingDetail() {
        enterLearingDetail(0);
    }

    /**
     * A part id ending in "A7" is the test and opens CourseTestActivity with the elapsed seconds;
     * any other part opens LearnActivity. Nothing happens while studyPart is null.
     */
    public void enterLearingDetail(int elapsedSec) {
        if (studyPart != null) {
            Intent intent;
            if (studyPart.getPartid().endsWith("A7")) {
                intent = new Intent(mContext, CourseTestActivity.class);
                intent.putExtra("elapsedSec", elapsedSec);
            } else {
                intent = new Intent(mContext, LearnActivity.class);
            }
            intent.putExtra("partid", studyPart.getPartid());
            intent.putExtra("coursecode", studyPart.getCoursecode());
            intent.putExtra("isFirstStudy", 0);
            startActivity(intent);
        }
    }

    /**
     * 花金币购买章节
     */
    private void purchaseChapter(final String chapterCode) {
        // Spends coins on a chapter. On a non-null reply it stores the purchase locally, marks the
        // row at CurrentItem as bought and deducts the reply's "coins" value, then opens the
        // chapter through getBundleData. CurrentItem must still point at the purchased row when
        // the reply arrives.
        if (!TextUtils.isEmpty(chapterCode)) {
            showCircleDialog();
            RestClient.getApiService().purchaseChapter(user.getDeviceid(), user.getVerify(),
                    user.getUserId(), chapterCode,
                    new retrofit.Callback<Map<String, Object>>() {
                        @Override
                        public void success(Map<String, Object> value, Response response) {
                            try {
                                if (!isFinishing()) {
                                    closeCircleDialog();

                                    if (value != null) {
                                        ChapterBuyStateEngine.savechapterPurchaseState(user.getUserId(),
                                                chapterCode, courseCode);
                                        list.get(CurrentItem).setHasBought(true);
                                        adapter.notifyItemChanged(CurrentItem);
                                        // The reply's number arrives as a Double. If "coins" is
                                        // missing, unboxing throws, the catch below resets
                                        // CurrentItem, and the chapter is not opened even though
                                        // its purchase was already stored.
                                        double coins = (Double) value.get("coins");
                                        if (coins > 0) {
                                            // The fraction is dropped: a reply of 150.0 takes 150
                                            // off the balance.
                                            user.setCoins(user.getCoins() - (int) coins);
                                            user.save();
                                            EventBus.getDefault().post(new UpdatePersonInfoEvent());
                                        }

                                        getBundleData();

                                    } else {
                                        ImageToast.imgShow(getString(R.string.fail_request), R.drawable.toast_erro);
                                        CurrentItem = -1;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                CurrentItem = -1;
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            if (!isFinishing()) {
                                closeCircleDialog();
                                ImageToast.imgShow(getString(R.string.fail_request), R.drawable.toast_erro);
                            }
                        }
                    });
        }
    }

    /**
     * The dialog is built once, with its whole member text made a link to the membership page. The
     * coin line and the OK listener are set again on every call, because the listener must buy the
     * chapterCode passed this time.
     */
    private void showBuyTip(final String chapterCode) {
        if (!isFinishing()) {
            if (buyCourseDialog == null) {
                final String str = getString(R.string.member_learn_free);
                SpannableString spannable = new SpannableString(str);
                ClickableSpan clickableSpan = new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {
                        widget.setBackgroundColor(Color.TRANSPARENT);
                        goMemberPage();
                        if (buyCourseDialog != null && buyCourseDialog.isShowing())
                            buyCourseDialog.dismissDialog();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#ed2d58"));//设置超链接颜色
                        ds.setUnderlineText(true);      //设置下划线
                    }
                };

                // The span covers the full string, so any tap on the message opens the membership
                // page.
                spannable.setSpan(clickableSpan, 0, str.length(), 0);

                buyCourseDialog = new AlertDialogColorful(this).builder()
                        .setTitle(getString(R.string.buy_chapter_tip))
                        .setMsg2(spannable, TextView.BufferType.SPANNABLE)
                        .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CurrentItem = -1;
                            }
                        });
            }
            buyCourseDialog.setMsg1(String.format(getString(R.string.xx_coin_left), "" + user.getCoins()))
                    .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A balance below 150 is refused on the device before any request,
                            // matching the price shown in the insufficient-coins dialog.
                            if (user.getCoins() < 150) {
                                showCoinInsufficientDialog();
                                CurrentItem = -1;
                            } else {
                                purchaseChapter(chapterCode);
                            }
                        }
                    }).show();
        }
    }

    /**
     * 显示金币不足提示
     */
    private void showCoinInsufficientDialog() {
        // The message, including the balance figure, is composed only when the dialog is first
        // created.
        if (coinInsufficientDialog == null) {
            coinInsufficientDialog = new AlertDialog(this).builder()
                    .setTitle(getString(R.string.Insufficient_gold))
                    .setMsg(String.format(getString(R.string.cost), "150") + "\n" +
                            String.format(getString(R.string.xx_coin_left), "" + user.getCoins()))
                    .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
        }
        coinInsufficientDialog.show();
    }

    public void showNoTestDialog() {
        if (noTestDialog == null && !isFinishing()) {
            noTestDialog = new AlertDialog(this).builder().setMsg(getString(R.string.no_unit_test))
                    .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
        }

        noTestDialog.show();
    }

    /**
     * 显示正在下载数据提示
     */
    private void showDownloadingDialog() {
        // Shown when the user opens the part that DownloadManager is downloading right now.
        if (downloadingDialog == null) {
            downloadingDialog = new AlertDialog(this).builder().
                    setMsg(getString(R.string.downloading_wait)).setPositiveButton(getString(R.string.OK),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
        }

        if (!downloadingDialog.isShowing()) {
            downloadingDialog.show();
        }
    }

    /**
     * Can be called from a background thread. The network test runs at once and its result is
     * returned before the posted UI work runs; that work either shows the progress dialog or
     * closes it and shows a toast.
     */
    private boolean checkNetWork(final boolean showCircleDialog) {
        final boolean isNetworkOk = NetUtil.isNetworkOk(mContext);

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isNetworkOk) {
                    if (showCircleDialog)
                        showCircleDialog();
                } else {
                    closeCircleDialog();
                    ImageToast.falseToast(getString(R.string.bad_net_work));
                }
            }
        });

        return isNetworkOk;
    }

    /**
     * 检查网络是否可用
     *
     */
    public boolean checkNetWork() {

        // Main-thread variant that shows the bad-network toast directly.
        boolean isNetworkOk = NetUtil.isNetworkOk(mContext);

        if (!isNetworkOk)
            ImageToast.falseToast(getString(R.string.bad_net_work));

        return isNetworkOk;
    }

    /**
     * 检查章节是否展开
     *
     */
    public void checkExpand(int position) {
        // Decides what a tap on a row does. A core-locked row is only expanded, and a member or an
        // owner of the chapter gets its content loaded. An automatic first-entry expansion of an
        // unbought row is dropped silently, and everything else gets the purchase prompt.
        // CurrentItem is set before the range check, so an out-of-range position is stored as
        // well.
        CurrentItem = position;
        if (CurrentItem < 0 || position >= list.size())
            return;

        ChapterBean chapterBean = list.get(position);

        // Locked rows are scrolled to and expanded without loading anything.
        if (chapterBean.isCoreLocked()) {
            adapter.notifyItemChanged(position);
            rvRecycler.smoothScrollToPosition(position);
            adapter.setExpand(position);
            return;
        }

        if (user.isMemberValid() || chapterBean.isHasBought()) {
            getBundleData();
            return;
        }

        // Stops the first automatic expansion from raising a purchase prompt the user did not ask
        // for.
        if (getIntent().getBooleanExtra("isFirstBlood", false)) {
            getIntent().putExtra("isFirstBlood", false);
            CurrentItem = -1;
            return;
        }

        showBuyTip(chapterBean.getChapter().getCode());
    }

    /**
     * Loads the chapter at CurrentItem on the executor, looking up the stored Chapter row by code,
     * user and course. If that row is marked as downloaded, "setData1" refreshes the row and
     * progress is synced from the server. Otherwise, if the network is up, the content is fetched
     * and downloaded.
     */
    private void getBundleData() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (CurrentItem >= 0 && CurrentItem < list.size()) {
                        Chapter chapterOfBean = list.get(CurrentItem).getChapter();
                        Chapter chapter = Chapter.find(Chapter.class, "code = ? and user = ? and coursescode = ?",
                                chapterOfBean.getCode(), user.getUserId(), courseCode)
                                .get(0);
                        if (chapter.getDownload() == 1) {
                            EventBus.getDefault().post(new BusEvent("setData1"));

                            // 同步服务器学习信息
                            chapterEngine.getChapterProgressSync(user,
                                    chapter.getCoursescode(), chapter.getCode());
                        } else {

                            if (checkNetWork(true)) {
                                chapterEngine.getChapterContent(chapter.getChapterurl(), user,
                                        chapter.getCode(), chapter.getCoursescode(), 0, false);

                                // The flag passed says whether the chapter's first core lesson has
                                // any parts.
                                chapterEngine.DonwloadChaperNew(ListUtils.isNotEmpty(
                                        chapter.getCoreLesson().get(0).getParts()));
                            }
                        }
                    }

                } catch (Exception e) {
                    // Any failure, including no matching Chapter row, turns off first-entry
                    // expansion and closes the progress dialog on the main thread.
                    e.printStackTrace();
                    getIntent().putExtra("isFirstBlood", false);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            closeCircleDialog();
                        }
                    });
                }
            }
        });
    }

    /**
     * 下载点击
     */
    public boolean downloadClick(int position) {
        // Checks run in order: membership, free storage below 200 as measured by formatFileSize,
        // network, then a valid position. It returns true only when InitTaskManager was started
        // for the chapter.
        boolean started = false;

        if (!user.isMemberValid()) {
            showMemberDownloadDialog();
            return started;
        }

        try {
            if (FileUtils.formatFileSize(FileUtils.getAvailableExternalMemorySize()) < 200) {
                showSpaceUnenoughDialog();
                return started;
            }
        } catch (Exception e) {
            ImageToast.falseToast(getString(R.string.operation_fail));
            return started;
        }

        if (!checkNetWork(false))
            return started;

        // Download state codes used on rows: 17 means no download, 51 means in progress and 34
        // means finished.
        if (CommonUtils.hasSpecPositionData(list, position)) {
            ChapterBean chapterBean = list.get(position);
            chapterBean.setDownloadState(51);

            Chapter chapter = chapterBean.getChapter();
            if (chapter != null && course != null) {
                // The dialog cannot be cancelled while the download is set up, and it is closed by
                // update() when InitTaskManager reports back.
                showCircleDialog(false);

                InitRequest request = new InitRequest.Builder()
                        .setUser(user)
                        .setChapter(chapter)
                        .setCourse(course)
                        .build();

                // Keyed by chapter code, which is how update() finds the row again.
                InitTaskManager.getInstance().start(request, chapter.getCode());

                started = true;
            }
        }

        return started;
    }

    /**
     * 检查进入的环节正确
     *
     */
    public void checkParts(int item, int p) {

        // p runs 0..7 and item must be a row in list; anything else is ignored.
        if (p < 0 || p > 7 || item < 0 || item >= list.size()) {
            return;
        }

        CurrentItem = item;
        CurrentPart = p;

        // Improvement parts 0..5 need a valid membership and a finished core lesson.
        if (CurrentPart < 6) {
            if (!user.isMemberValid()) {
                showMemberOnlyDialog();
                return;
            }

            if (list.get(CurrentItem).isImproveLocked()) {
                showLearnCoreDialog();
                return;
            }
        }

        // The test is gated on the same core-finished lock as the improvement parts.
        if (CurrentPart == 7) {
            ChapterBean bean = list.get(CurrentItem);
            if (bean.isImproveLocked()) {
                showLearnCoreDialog();
                return;
            }
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {

                // Checked again, because CurrentItem may have changed before the executor runs
                // this.
                if (CurrentItem >= 0 && CurrentItem < list.size()) {
                    PartEngine partengine = new PartEngine();
                    ChapterBean bean = list.get(CurrentItem);

                    Chapter chapter = bean.getChapter();
                    try {
                        // Part 6 is the first part of the first core lesson, part 7 is the
                        // chapter's test, and any other p opens part p+1, so p 2 gives getPart(3).
                        if (CurrentPart == 6)
                            studyPart = chapter.getCoreLesson().get(0).getParts().get(0);
                        else if (CurrentPart == 7)
                            studyPart = chapter.getTest();
                        else
                            studyPart = chapter.getPart(CurrentPart + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        studyPart = null;
                    }

                    // No part means the flow ends; the "downloadFail" handler closes the dialog
                    // and, for loading screens, tells them with code 31.
                    if (studyPart == null) {
                        EventBus.getDefault().post(new BusEvent("downloadFail"));
                    } else {
                        {
                            // While the chapter is downloading, opening the part now being fetched
                            // shows the wait dialog and stops. Any other part has its download
                            // record removed before it is loaded on its own below.
                            if (bean.getDownloadState() == 51) {
                                if (studyPart.getPartid().equals(DownloadManager.getInstance().getPartId())) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            showDownloadingDialog();
                                        }
                                    });

                                    EventBus.getDefault().post(new BusEvent("downloadFail"));
                                    return;
                                } else {
                                    DownloadPartEngine.deleteOnePart(user, studyPart.getPartid(), studyPart.getChaptercode());
                                }
                            }
                        }

                        // Core lessons and tests show their own loading screen instead of the
                        // progress dialog, and set isLoading so later events go to that screen.
                        boolean isShowCircleDialog = true;
                        if (CurrentPart == 6) {
                            isShowCircleDialog = false;
                            isLoading = true;
                        } else if (CurrentPart == 7) {
                            isShowCircleDialog = false;
                            isLoading = true;
                        }

                        // 检查数据下载
                        if (partengine.isDownloaded(studyPart)) {
                            // 如果已经下载
                            // 保存开始日志
                            SessionRecordEngine sessions = new SessionRecordEngine();
                            // A session record is started only when none exists yet for this part
                            // and course.
                            int alreadyDone = sessions.alreadyDone(user, studyPart.getPartid(), courseCode);
                            if (alreadyDone == 0) {
                                SessionRecordEngine engines = new SessionRecordEngine();
                                engines.startSession(user, studyPart.getPartid(), courseCode, chapter.getCode(),
                                        chapter.getThemecode());
                            }

                            // The event carries the part number, and the handler compares it with
                            // CurrentPart when delivered, so a part changed in between ignores it.
                            EventBus.getDefault().post(new BusEvent("finish" + CurrentPart));
                        } else {

                            if (!checkNetWork(isShowCircleDialog)) {
                                return;
                            } else {
                                try {
                                    // A failure while reading free space is logged and the load
                                    // continues.
                                    if (FileUtils.formatFileSize(FileUtils.getAvailableExternalMemorySize()) < 200) {
                                        closeCircleDialog();
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                showSpaceUnenoughDialog();
                                            }
                                        });
                                        return;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Re-arms the single entry that "alldownloadsDone" performs.
                            hasEnter = true;
                            EventBus.getDefault().post(new BusEvent("aldinit" + CurrentPart));

                            if (!isFinishing()) {
                                Intent intent = new Intent(ChapterListActivity.this, FormDownloadService.class);
                                intent.putExtra("partId", studyPart.getPartid());
                                intent.putExtra("themecode", chapter.getThemecode());
                                intent.putExtra("courseCode", courseCode);
                                // FormDownloadService fetches the part's forms. Tests and core
                                // lessons then open their loading screen with isloaded false,
                                // while improvement parts wait for "alldownloadsDone".
                                startService(intent);

                                if (CurrentPart == 7)
                                    goTestLoading(studyPart.getChaptercode(), studyPart.getPartid(),
                                            studyPart.getCoursecode(), false);
                                else {
                                    if (CurrentPart == 6 && isLoading)
                                        goCoreLoading(studyPart.getChaptercode(), studyPart.getPartid(),
                                                studyPart.getCoursecode(), false);
                                }
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Opens the core lesson loading screen on the UI thread. isFirstStudy is 1 when alreadyDone
     * for studyPart is below 2, and also when that lookup throws, since alreadyDone then stays 1.
     */
    private void goCoreLoading(final String chapterCode, final String partid, final String coursecode, final boolean isLoaded) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int alreadyDone = 1;
                try {
                    SessionRecordEngine engine = new SessionRecordEngine();
                    alreadyDone = engine.alreadyDone(user, studyPart.getPartid(), courseCode);
                } catch (Exception e) {

                }

                Intent intent = new Intent(ChapterListActivity.this, CoreLoadingActivity.class);
                intent.putExtra("chapterCode", chapterCode);
                intent.putExtra("partid", partid);
                intent.putExtra("coursecode", coursecode);
                intent.putExtra("isloaded", isLoaded);
                intent.putExtra("isFirstStudy", alreadyDone < 2 ? 1 : 0);
                startActivity(intent);
            }
        });
    }

    /**
     * Same as goCoreLoading, but opens the test loading screen.
     */
    private void goTestLoading(final String chapterCode, final String partid, final String coursecode, final boolean isLoaded) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int alreadyDone = 1;
                try {
                    SessionRecordEngine engine = new SessionRecordEngine();
                    alreadyDone = engine.alreadyDone(user, studyPart.getPartid(), courseCode);
                } catch (Exception e) {

                }

                Intent intent = new Intent(ChapterListActivity.this, TestLoadingActivity.class);
                intent.putExtra("chapterCode", chapterCode);
                intent.putExtra("partid", partid);
                intent.putExtra("coursecode", coursecode);
                intent.putExtra("isloaded", isLoaded);
                intent.putExtra("isFirstStudy", alreadyDone < 2 ? 1 : 0);
                startActivity(intent);
            }
        });
    }

    public void goMemberPage() {
        Intent intent = new Intent(this, MemberShipActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.popup_show, R.anim.activity_fade_out);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) // 更新课程信息
    public void onEventMainThread(UpdateChapterList event) {
        Bundle bundle = event.getBundle();
        if (bundle != null) {
            // A refresh byte of 34 reloads only the current row; any other value reloads the whole
            // level, and a null bundle is ignored.
            if (bundle.getByte("refresh") == 34)
                updateItem(0);
            else
                initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) // 更新数据
    public void onEventMainThread(UpdatePersonInfoEvent event) {
        setUserCoins();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) // 課程数据准备
    public void onEventMainThread(CourseDataReadyEvent event) {
        // Only entries that waited for course data act on this event: success loads the chapter
        // list and failure shows the timeout state.
        if (isRegister || getIntent().getBooleanExtra("isSubcribe", false)) {
            if (event.isSuccess()) {
                initChapterData();
            } else {
                msvMulti.showTimeOut();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) // 重新学习
    public void onEventMainThread(final RelearnCourseEvent event) {
        // After a 500 ms delay, zeroes and saves studyPart's progress, then reopens it with the
        // elapsed seconds from the event, which only the test screen uses.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (studyPart != null) {
                    studyPart.setLearntime(0);
                    studyPart.setCoins(0);
                    studyPart.setRights(0);
                    studyPart.setErrors(0);
                    studyPart.setRightNum(0);
                    studyPart.setErrorNum(0);
                    studyPart.setMaxclick(0);
                    studyPart.setCurindex(0);

                    studyPart.setIsRight(true);
                    studyPart.save();

                    enterLearingDetail(event.getElapsedSec());
                }
            }
        }, 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) // 各种通知
    public void onEventMainThread(BusEvent event) {

        // Dispatches flow events by message text; "CourseReload" is matched here and does nothing.
        if (event.message.equals("initData")) {
            initData();
        } else if (event.message.equals("setData1")) {
            updateItem(0);
        } else if (event.message.equals("downloadFail")) {
            closeCircleDialog();

            if (isLoading)
                EventBus.getDefault().post(new CourseLoadingEvent((byte) 31));
        } else if (event.message.equals("CourseReload")) {

        } else if (event.message.equals("finish" + CurrentPart)) {
            // 对测试进行特殊处理
            if (studyPart.getCurindex() > 0 && studyPart.getCurindex() != studyPart.getFormSize()
                    && CurrentPart != 7) {
                closeCircleDialog();
                showRelearnDialog();
            } else {
                studyPart.setLearntime(0);
                studyPart.setCoins(0);
                studyPart.setRights(0);
                studyPart.setErrors(0);
                studyPart.setRightNum(0);
                studyPart.setErrorNum(0);
                studyPart.setCurindex(0);
                studyPart.setMaxclick(0);
                studyPart.setIsRight(true);
                studyPart.save();

                // With a loading screen involved, the core lesson or test is opened with isloaded
                // true, since its data is already present.
                if (isLoading) {
                    if (CurrentPart == 6) {
                        goCoreLoading(studyPart.getChaptercode(), studyPart.getPartid(),
                                studyPart.getCoursecode(), true);
                    } else if (CurrentPart == 7) {
                        goTestLoading(studyPart.getChaptercode(), studyPart.getPartid(),
                                studyPart.getCoursecode(), true);
                    }
                } else {
                    enterLearingDetail();

                    closeCircleDialog();
                }
            }
        } else if (event.message.equals("alldownloadsDone")) {
            // hasEnter makes only the first "alldownloadsDone" after checkParts open the part.
            // That part is reset and marked as downloaded first, and the loading screen is told
            // with code 15 when one is open.
            if (hasEnter) {
                hasEnter = false;
                studyPart.setLearntime(0);
                studyPart.setCoins(0);
                studyPart.setRights(0);
                studyPart.setErrors(0);
                studyPart.setRightNum(0);
                studyPart.setErrorNum(0);
                studyPart.setCurindex(0);
                studyPart.setMaxclick(0);
                studyPart.setIsRight(true);
                studyPart.setDownloaded("1");
                studyPart.save();

                if (isLoading) {
                    EventBus.getDefault().post(new CourseLoadingEvent((byte) 15));
                } else {
                    enterLearingDetail();
                }
            }

            closeCircleDialog();
        }
    }

    /**
     * 会员才能做的操作提示
     *
     */
    private void showMemberOnlyDialog() {
        // Built once; the positive button opens the membership page and dismissal does nothing
        // else.
        if (memberOnlyDialog == null) {
            memberOnlyDialog = new AlertDialog(this).builder()
                    .setMsg(getString(R.string.improve_member_prompt))
                    .setPositiveButton(getString(R.string.know_more), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goMemberPage();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel),
                            Color.BLACK, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                    .setCancelable(true);
        }

        if (!memberOnlyDialog.isShowing())
            memberOnlyDialog.show();
    }

    /**
     * 显示会员才能下载提示
     *
     */
    private void showMemberDownloadDialog() {
        // Shown when a non-member taps download; skipped while the activity is finishing.
        if (!isFinishing()) {
            if (memberDownloadDialog == null) {
                memberDownloadDialog = new AlertDialog(this).builder()
                        .setMsg(getString(R.string.line_off_down))
                        .setPositiveButton(getString(R.string.know_more), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goMemberPage();
                            }
                        })
                        .setNegativeButton(
                                getString(R.string.cancel),
                                Color.BLACK,
                                new android.view.View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).setCancelable(true);
            }

            if (!memberDownloadDialog.isShowing())
                memberDownloadDialog.show();
        }
    }

    /**
     * Called from LevelListInitTask's background thread. The title and arrow updates are posted to
     * the main thread, while options and descList are filled on the calling thread. size is the
     * level count; with fewer than 2 levels, the arrow is hidden and the title does nothing when
     * tapped. For example, 14 themes give 4 levels, A1 to B2.
     */
    private void initOptions(final int size) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                tvTitle.setText(levelArray[CurrentLevel]);
                if (size < 2) {
                    imgArrow.setVisibility(View.GONE);
                    llTitle.setOnClickListener(null);
                } else {
                    imgArrow.setVisibility(View.VISIBLE);
                    llTitle.setOnClickListener(ChapterListActivity.this);
                }
            }
        });

        // Counts of 7 or more leave the options unchanged, because the level arrays hold only six
        // entries.
        if (size < 7) {
            options.clear();
            descList.clear();
            for (int i = 0; i < size; i++) {
                options.add(level[i]);
                descList.add(getString(levelDesc[i]));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.ll_coins:
                // A tap is ignored within 500 ms of the last one.
                if (!ClickCheckUtils.isFastClick(500)) {
                    Intent coinIntent = new Intent(this, CoinAccountActivity.class);
                    coinIntent.putExtra("inPage", PAGE_NAME);
                    startActivity(coinIntent);
                    break;
                }

            case R.id.root_view:
                if (!ClickCheckUtils.isFastClick(500)) {
                    closeLevelView();
                    startTitleAnim();
                }
                break;

            // The title toggles the level picker, and the arrow animation reads the new visibility
            // afterwards.
            case R.id.ll_title: {
                if (!ClickCheckUtils.isFastClick(500)) {
                    if (rvLevel.getVisibility() == View.GONE)
                        showLevelView();
                    else
                        closeLevelView();

                    startTitleAnim();
                }
                break;
            }
        }
    }

    /**
     * Highlights the current level, shows the picker with its layout animation and fades the
     * backdrop to half-transparent black over 400 ms.
     */
    private void showLevelView() {
        levelAdapter.setCurrentLevel(CurrentLevel);
        rootView.setVisibility(View.VISIBLE);
        rvLevel.setVisibility(View.VISIBLE);
        rvLevel.startLayoutAnimation();

        ValueAnimator anim = ObjectAnimator.ofInt(rootView, "backgroundColor",
                Color.parseColor("#00000000"), Color.parseColor("#80000000"));
        anim.setDuration(400);
        anim.setEvaluator(new ArgbEvaluator());
        anim.start();
    }

    /**
     * Both views are hidden at once, and the listener hides rootView again when the 400 ms fade
     * back to transparent ends.
     */
    private void closeLevelView() {
        rootView.setVisibility(View.GONE);
        rvLevel.setVisibility(View.GONE);

        final ValueAnimator anim = ObjectAnimator.ofInt(rootView, "backgroundColor",
                Color.parseColor("#80000000"), Color.parseColor("#00000000"));
        anim.setDuration(400);
        anim.setEvaluator(new ArgbEvaluator());
        anim.start();
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rootView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing isLoading on return means a loading screen that just closed no longer receives
        // this activity's events.
        isLoading = false;

        MobclickAgent.onResume(this);// 友盟统计开始
    }

    /**
     * Must be called after the picker's visibility changes. An open picker turns the arrow 0 to
     * 180 degrees and a closed one turns it 180 to 359, while the title nudges 10 px left and
     * back.
     */
    private void startTitleAnim() {
        ObjectAnimator tranAnimator = ObjectAnimator.ofFloat(tvTitle, "translationX", 0, -10, 0);
        tranAnimator.setDuration(300);
        tranAnimator.start();

        ObjectAnimator rotatAnimator;
        if (rvLevel.getVisibility() == View.VISIBLE) {
            rotatAnimator = ObjectAnimator.ofFloat(imgArrow, "rotation", 0, 180);
        } else {
            rotatAnimator = ObjectAnimator.ofFloat(imgArrow, "rotation", 180, 359);
        }
        rotatAnimator.setDuration(300);
        rotatAnimator.start();
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
    }

    /**
     * Undoes onCreate's setup: unregisters from EventBus, drops pending handler messages so no tip
     * or delayed runnable fires later, removes the download observers and restores the volume.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            EventBus.getDefault().unregister(this);
            handler.removeCallbacksAndMessages(null);
            chapterHandler.removeCallbacksAndMessages(null);
            InitTaskManager.getInstance().removeObserver(this);
            DownloadManager.getInstance().removeObserver(this);

            resetVolume();
        } catch (Exception e) {

        }
    }

    /**
     * 核心课程未学完成提示
     */
    public void showLearnCoreDialog() {
        // Built once and reused for all core-not-finished prompts.
        if (coreCourseDialog == null) {

            coreCourseDialog = new AlertDialog(this).builder()
                    .setTitle(getString(R.string.not_learn_next))
                    .setPositiveButton(getString(R.string.OK),
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                }
                            }).setCancelable(true);
        }

        coreCourseDialog.show();
    }

    /**
     * 显示正在处理
     */
    private void showCircleDialog() {
        // Cancelable version, used for loads the user may dismiss.
        showCircleDialog(true);
    }

    /**
     * 显示正在处理
     */
    private void showCircleDialog(boolean cancelable) {
        // The dialog is built once and never closes on an outside touch. Cancelable is applied
        // only when it is not already showing, so a visible dialog keeps its earlier setting.
        try {
            if (circleProgressDialog == null) {
                circleProgressDialog = new CircleProgressDialog(this,
                        getString(R.string.in_processing),
                        1);

                circleProgressDialog.setCanceledOnTouchOutside(false);
            }

            if (!circleProgressDialog.isShowing()) {
                circleProgressDialog.setCancelable(cancelable);
                circleProgressDialog.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 关闭正在处理
     */
    private void closeCircleDialog() {
        try {
            if (circleProgressDialog != null && circleProgressDialog.isShowing()) {
                circleProgressDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Asks the server to open the course and adds any positive "money" value from the reply to the
     * balance; failures are ignored.
     */
    private void openCourseForCoin() {
        RestClient.getApiService().openCourse(user.getDeviceid(), user.getVerify(), user.getUserId(),
                courseCode, new retrofit.Callback<Map<String, Object>>() {
                    @Override
                    public void success(Map<String, Object> stringObjectMap, Response response) {
                        if (stringObjectMap != null) {
                            try {
                                double coins = (Double) stringObjectMap.get("money");
                                if (coins > 0) {
                                    user.setCoins(user.getCoins() + (int) coins);
                                    user.save();
                                    EventBus.getDefault().post(new UpdatePersonInfoEvent());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {

                    }
                });
    }

    /**
     * Callback from InitTaskManager for a download set up in downloadClick; chapters not in the
     * current level are ignored. State -1 means setup failed and resets the row to 17, while state
     * 1 starts the scheduled download when the network is up. Other states are ignored.
     */
    @Override
    public void update(Chapter chapter, int state) {

        int position = getItemPosition(chapter.getCode());

        if (position > -1) {
            switch (state) {
                case -1:
                    closeCircleDialog();

                    adapter.setInfo(null);
                    list.get(position).setDownloadState(17);
                    adapter.notifyItemChanged(position);
                    break;

                case 1:
                    closeCircleDialog();
                    if (NetUtil.isNetworkOk(KuyuApplication.application)) {
                        DownloadManager.getInstance().startScheduleService(
                                chapter.getCoursescode(), chapter.getCode(), false);
                    } else {
                        ImageToast.falseToast(getString(R.string.bad_net_work));
                    }
                    break;
            }
        }
    }

    /**
     * Progress callback from DownloadManager. State 3 marks the row as finished (34). Otherwise
     * progress counts finished plus failed items over the total, with integer division, so 30
     * finished and 2 failed out of 64 gives 50, and a total of 0 gives 0.
     */
    @Override
    public void updateDownload(DownloadCourseInfo courseInfo, DownloadChapterInfo chapterInfo) {

        int position = getItemPosition(chapterInfo.getCode());

        if (position > -1) {
            if (chapterInfo.getState() == 3) {
                list.get(position).setDownloadState(34);
                adapter.notifyItemChanged(position);

                adapter.setInfo(null);
            } else {
                int p = 0;
                int total = chapterInfo.getTotal();
                if (total == 0) {
                    p = 0;
                } else {
                    p = (chapterInfo.getFinished() + chapterInfo.getFailed()) * 100 / total;
                }

                list.get(position).setDownloadProgress(p);

                adapter.setInfo(chapterInfo);
                // Passing the percentage as a payload lets the adapter update the row in place
                // rather than rebind it fully.
                adapter.notifyItemChanged(position, p);
            }
        }
    }

    /**
     * Linear search for the first row with this chapter code; -1 when the chapter is not in the
     * current level.
     */
    private int getItemPosition(String chapterCode) {
        int position = -1;
        int size = list.size();

        for (int i = 0; i < size; i++) {
            ChapterBean bean = list.get(i);

            if (bean.getChapterCode().equals(chapterCode)) {
                position = i;
                break;
            }
        }

        return position;
    }

    /**
     * 向服务器提交一个空的result
     *
     */
    private void postPartResult(final String partId) {
        // Posts an all-zero result for the part. With no network, a failed call or a null reply,
        // it is stored locally through saveFailPartResult instead.
        if (TextUtils.isEmpty(partId))
            return;

        try {
            if (!NetUtil.isNetworkOk(KuyuApplication.application)) {
                saveFailPartResult(partId);
                return;
            }

            RestClient.getApiService().postPartResult(user.getDeviceid(), user.getVerify(), user.getUserId(),
                    partId, "0", "0", "0", "0", "0",
                    new retrofit.Callback<Map<String, Object>>() {
                        @Override
                        public void success(Map<String, Object> result, Response response) {
                            if (result == null) {
                                saveFailPartResult(partId);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            saveFailPartResult(partId);
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * 提交失败的result保存到本地
     *
     */
    private void saveFailPartResult(final String partId) {
        // 为0是因为金币、星级什么的都没有

        FailPartResult.saveChapterLockState(user.getUserId(), partId, "0", "0", "0", "0", "0");
    }

    /**
     * 上传“打开口语练习”埋点到服务器
     *
     */
    public void uploadKeyHomeworkOpen(String chapterCode, String result) {
        // Builds "basic&chapter&result", with "null" in place of empty values; for example chapter
        // "X" with an empty result gives basicParams + "&X&null".
        String basicParams = CollectKeyDataUtils.getBasicParams("HOMEWORK-OPEN");
        StringBuilder stringBuilder = new StringBuilder(basicParams);
        stringBuilder.append("&");

        if (!TextUtils.isEmpty(chapterCode)) {
            stringBuilder.append(chapterCode).append("&");
        } else {
            stringBuilder.append("null").append("&");
        }

        if (!TextUtils.isEmpty(result)) {
            stringBuilder.append(result);
        } else {
            stringBuilder.append("null");
        }

        String datas = stringBuilder.toString();
        FailKeyData.postKeyDataNow(datas);
    }

    /**
     * Builds the rows for one level off the main thread. It collects the level's themes and their
     * chapters, progress, exam results, download records, lock states and purchase state, and
     * onPostExecute then swaps them into list and decides which row to expand.
     */
    private class LevelListInitTask extends AsyncTask {

        private List<ChapterBean> chapterList = new ArrayList<>();

        private List<Theme> unitList = new ArrayList<>();
        private List<Chapter> courseChapter = new ArrayList<>();
        private List<Integer> progress = new ArrayList<>();
        private List<Integer> unlockChapterList = new ArrayList<>();
        private List<Integer> maxProgress = new ArrayList<>();
        private List<ExamResult> examResults = new ArrayList<>();

        private int currentLevel;

        /**
         * The level is captured when the task is made, so a later change to CurrentLevel does not
         * affect a task already running.
         */
        public LevelListInitTask(int level) {
            currentLevel = level;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Also refreshes the course field that downloadClick relies on.
            course = KuyuApplication.getCourse();

            if (unitList.size() > 0) {
                unitList.clear();
                unlockChapterList.clear();
                progress.clear();
                courseChapter.clear();
                maxProgress.clear();
            }

            if (course != null) {

                List<Theme> tmp_theme = course.getTheme();

                // Level k takes themes 4k to 4k+3, cut off at the end of the list. If taking them
                // throws, levels 0 and 1 always clear the course outline, mark it as failed and
                // close the page. Levels 2 to 5 do so only when the course has fewer than 9, 12,
                // 16 or 20 themes respectively.
                if (currentLevel == 0) {
                    try {
                        for (int k = 0; k < 4; k++) {
                            if (k < tmp_theme.size())
                                unitList.add(tmp_theme.get(k));
                            else
                                break;
                        }
                    } catch (Exception e) {

                        try {
                            languageEngine.deleteCoursesOutline(user.getUserId(), course.getCode());
                            languageEngine.setDownloadFail(user, course.getCode());
                            EventBus.getDefault().post(new BusEvent("CourseReload"));
                            finish();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                } else if (currentLevel == 1) {
                    try {
                        for (int k = 4; k < 8; k++) {
                            if (k < tmp_theme.size())
                                unitList.add(tmp_theme.get(k));
                            else
                                break;
                        }
                    } catch (Exception e) {

                        try {
                            languageEngine.deleteCoursesOutline(user.getUserId(), course.getCode());
                            languageEngine.setDownloadFail(user, course.getCode());
                            EventBus.getDefault().post(new BusEvent("CourseReload"));
                            finish();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                } else if (currentLevel == 2) {
                    try {
                        for (int k = 8; k < 12; k++) {
                            if (k < tmp_theme.size())
                                unitList.add(tmp_theme.get(k));
                            else
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                        if (tmp_theme.size() < 9) {
                            try {
                                languageEngine.deleteCoursesOutline(user.getUserId(), course.getCode());
                                languageEngine.setDownloadFail(user, course.getCode());
                                EventBus.getDefault().post(new BusEvent("CourseReload"));
                                finish();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                } else if (currentLevel == 3) {
                    try {
                        for (int k = 12; k < 16; k++) {
                            if (k < tmp_theme.size())
                                unitList.add(tmp_theme.get(k));
                            else
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                        if (tmp_theme.size() < 12) {
                            try {
                                languageEngine.deleteCoursesOutline(user.getUserId(), course.getCode());
                                languageEngine.setDownloadFail(user, course.getCode());
                                EventBus.getDefault().post(new BusEvent("CourseReload"));
                                finish();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                } else if (currentLevel == 4) {
                    try {
                        for (int k = 16; k < 20; k++) {
                            if (k < tmp_theme.size())
                                unitList.add(tmp_theme.get(k));
                            else
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                        if (tmp_theme.size() < 16) {
                            try {
                                languageEngine.deleteCoursesOutline(user.getUserId(), course.getCode());
                                languageEngine.setDownloadFail(user, course.getCode());
                                EventBus.getDefault().post(new BusEvent("CourseReload"));
                                finish();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                } else if (currentLevel == 5) {
                    try {
                        for (int k = 20; k < 24; k++) {
                            if (k < tmp_theme.size())
                                unitList.add(tmp_theme.get(k));
                            else
                                break;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                        if (tmp_theme.size() < 20) {

                            try {
                                languageEngine.deleteCoursesOutline(user.getUserId(), course.getCode());
                                languageEngine.setDownloadFail(user, course.getCode());
                                EventBus.getDefault().post(new BusEvent("CourseReload"));
                                finish();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }

                // Chapters are flattened in theme order, so row i belongs to theme i / 6 when
                // every theme has six chapters.
                for (int i = 0; i < unitList.size(); i++) {
                    courseChapter.addAll(unitList.get(i).getChaptper());
                    examResults.addAll(ExamResult.find(ExamResult.class,
                            "userid = ? and coursecode = ? and unitcode =?",
                            user.getUserId(), courseCode, unitList.get(i).getCode()));
                }

                // progress is parallel to courseChapter and is read by the same index i below.
                progress.addAll(sessionRecordEngine.getChapterProgress(
                        courseChapter, user, course.getCode()));

                maxProgress.addAll(sessionRecordEngine.get_all_chapter_max_progress(
                        courseChapter, user.getUserId()));

                // 获取课程中各个chapter的完成情况
                unlockChapterList.addAll(sessionRecordEngine.get_unlocked_chapter_list_by_theme(unitList, user));

                // Download records keyed by chapter code; a later record with the same code
                // replaces an earlier one.
                List<DownloadChapterInfo> downloadList = DownloadChapterEngine.getAllChapter(
                        user, courseCode);
                HashMap<String, DownloadChapterInfo> downloadMap = new HashMap<>();
                if (downloadList != null && downloadList.size() > 0) {
                    for (DownloadChapterInfo info : downloadList) {
                        downloadMap.put(info.getCode(), info);
                    }
                }

                // The level count comes from all the course's themes, rounded up: 22 themes give 6
                // levels.
                initOptions((int) Math.ceil(tmp_theme.size() / 4.0));

                // The shared list is cleared on the main thread before onPostExecute refills
                // it, so for that gap the adapter's list is empty.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                });
                int i = 0;
                for (Chapter c : courseChapter) {
                    ChapterBean bean = new ChapterBean();
                    bean.setChapterCode(c.getCode());
                    // Descriptions are looked up in Chinese when the system language is "zh", and
                    // in English otherwise.
                    String lang = "zh".equals(SysUtils.getLang()) ? "zh-cn" : "en";
                    List<ChapterDescribInfo> infos = ChapterDescribInfo.find(ChapterDescribInfo.class,
                            "language=? and chaptercode=? and userid=?", lang, c.getCode(), user.getUserId());
                    // A lesson without a description gets an empty summary.
                    bean.setBriefCase(infos == null || infos.size() < 1 || infos.get(0) == null ? "" : infos.get(0).getDescribe());
                    bean.setProgress(String.valueOf(progress.get(i)));

                    DownloadChapterInfo info = downloadMap.get(c.getCode());
                    if (info == null) {
                        bean.setDownloadState(17);
                    } else {
                        // A record in state 3 means finished (34), any other state means in
                        // progress (51), with the same percentage rule as updateDownload.
                        bean.setDownloadState(info.getState() == 3 ? 34 : 51);
                        int p = 0;
                        int total = info.getTotal();
                        if (total == 0) {
                            p = 0;
                        } else {
                            p = (info.getFinished() + info.getFailed()) * 100 / total;
                        }
                        bean.setDownloadProgress(p);
                    }

                    // The first lesson of a level is never core-locked.
                    if (i == 0) {
                        bean.setCoreLocked(false);
                    } else {
                        try {
                            // A lesson is locked when its position in its theme is at or past that
                            // theme's unlocked count. For example, i 8 is theme 1, position 2, so
                            // it is locked if 2 or fewer lessons are unlocked. A missing count
                            // throws and locks the lesson.
                            bean.setCoreLocked(i % UNIT_ITEM_COUNT >= unlockChapterList.get(i / UNIT_ITEM_COUNT));
                        } catch (Exception e) {
                            e.printStackTrace();
                            bean.setCoreLocked(true);
                        }
                    }
                    bean.setHasBought(ChapterBuyStateEngine.hasBuyChapter(user.getUserId(),
                            c.getCoursescode(), c.getCode()));
                    // Improvement parts and the test stay locked until the chapter's core lesson
                    // is finished.
                    bean.setImproveLocked(!sessionRecordEngine.isChapterCoreFinished(
                            user, courseCode, c.getThemecode(), c.getCode()));

                    bean.setChapter(c);
                    // Lessons are numbered from 1 within the level.
                    bean.setTitle(String.format(getString(R.string.Lesson_xx), "" + (i + 1)));
                    chapterList.add(bean);

                    i++;
                }
            }

            return "Executed";
        }

        @Override
        protected void onPostExecute(Object o) {
            // A level with no rows only closes the dialog, leaving the list that was cleared
            // earlier empty. Otherwise there are three cases. A first entry expands the named row,
            // CurrentItem -1 collapses the list and scrolls to the top, and any other row is
            // refreshed together with the one after it.
            if (!isFinishing()) {
                if (chapterList.size() < 1) {
                    closeCircleDialog();
                } else {
                    list.clear();
                    list.addAll(chapterList);

                    // currentLevel indexes enumArray, so it must be 0..5 here.
                    adapter.setCourseLevel(enumArray[currentLevel]);

                    if (getIntent().getBooleanExtra("isFirstBlood", false) && CurrentItem > -1) {
                        checkExpand(CurrentItem);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (CurrentItem == -1) {
                            rvRecycler.stopScroll();
                            adapter.setExpand(CurrentItem);
                            adapter.notifyDataSetChanged();
                            rvRecycler.scrollToPosition(0);

                            closeCircleDialog();
                            setUserCoins();
                        } else {
                            updateItem(1);
                        }
                    }

                    // After a register or subscribe entry, the first lesson is opened once and
                    // both extras are cleared so later reloads do not repeat it.
                    if (isRegister || getIntent().getBooleanExtra("isSubcribe", false)) {
                        checkExpand(0);
                        getIntent().putExtra("isRegister", false);
                        getIntent().putExtra("isSubcribe", false);
                    }

                    msvMulti.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 加载当前章节的详细信息
     */
    private class ChapterInfoTask extends AsyncTask {

        /**
         * A type of 1 also redraws the row after CurrentItem in onPostExecute.
         */
        private int type = 0;

        public ChapterInfoTask() {
        }

        public ChapterInfoTask(int type) {
            this.type = type;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Works on the row at CurrentItem as it stands when the task runs, and does nothing
            // when no row is selected.
            if (CurrentItem > -1 && CurrentItem < list.size()) {
                SessionRecordEngine sessionRecordEngine = new SessionRecordEngine();
                ChapterBean bean = list.get(CurrentItem);
                Chapter c = bean.getChapter();

                // 核心课程正确率
                if (!bean.isCoreLocked()) {
                    // Only unlocked lessons get a core score. It is the first core part's right
                    // rate, given as a percentage, divided by 100 and turned into a rating, and it
                    // applies only once the core lesson is finished; otherwise it is 0.
                    try {
                        List<Part> data = c.getCoreParts();
                        if (data != null && data.size() > 0
                                && sessionRecordEngine.isChapterCoreFinished(user, courseCode, "", c.getCode()))
                            bean.setCoreCourseRate(RatingUtils.getRating(data.get(0).getRightRate() / 100F));
                        else
                            bean.setCoreCourseRate(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        bean.setCoreCourseRate(0);
                    }
                }

                // 提升正确率
                try {
                    // Rebuilds the improvement scores in part order. The "A7" part fills the test
                    // score, "A8" parts are skipped, and every other part adds its rating when
                    // alreadyDone is 2 or adds 0.
                    List<Part> datas = c.getParts();
                    if (datas != null) {
                        List<Integer> impList = bean.getImproveList();
                        impList.clear();
                        for (Part part : datas) {
                            int already = sessionRecordEngine.alreadyDone(KuyuApplication.getUser_2(), part.getPartid(),
                                    part.getCoursecode());
                            if (part.getPartid().endsWith("A7")) {
                                if (already == 2)
                                    bean.setTestRightRate(RatingUtils.getRating(part.getRightRate() / 100F));
                            } else {
                                if (!part.getPartid().endsWith("A8")) {
                                    if (already == 2)
                                        impList.add(RatingUtils.getRating(part.getRightRate() / 100F));
                                    else {
                                        impList.add(0);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }

                // 口语练习进度
                try {
                    // Homework progress counts the forms that have a saved FormResult, unless the
                    // lock state already says complete. Without a ChapterLockState row the count
                    // stays 0.
                    int homeworkProgress = 0;
                    if (c.getHomeworkParts() != null) {
                        List<Form> homework = c.getHomeworkParts().getForms();
                        if (homework != null) {
                            List<ChapterLockState> chapterLockStates = ChapterLockState.find(ChapterLockState.class,
                                    "userid = ? and chaptercode = ? and coursecode = ?",
                                    user.getUserId(), c.getCode(), courseCode);
                            if (chapterLockStates.size() > 0) {
                                ChapterLockState chapterLockState = chapterLockStates.get(0);
                                if (chapterLockState.isHomeworkcomplete()) {
                                    homeworkProgress = homework.size();
                                } else {
                                    for (Form f : homework) {
                                        List<FormResult> results = FormResult.find(FormResult.class,
                                                "formid=? and userid=? and coursecode=?",
                                                f.getCode(), KuyuApplication.getUserId_2(), f.getCoursemainmother());

                                        if (results != null && results.size() > 0)
                                            homeworkProgress++;
                                    }

                                    // Once every form is done, the chapter is marked complete and
                                    // "A8" is set, and an empty result is posted for "<code>-A8".
                                    // Later runs then take the complete branch.
                                    if (homeworkProgress == homework.size()) {
                                        chapterLockState.setHomeworkcomplete(true);
                                        chapterLockState.setA8(true); //口语练习完成
                                        chapterLockState.save();
                                        postPartResult(c.getCode() + "-A8");
                                    }
                                }
                            }
                            // Shown as done over total, for example "3/5".
                            bean.setHomeworkProgress(homeworkProgress + "/" + homework.size());

                            // Copies the count to the official course record and announces the
                            // change for this chapter.
                            CourseStudyConfig config = CourseStudyConfig.getInstance();
                            CurOfficialCourse curOfficialCourse = config.getCurOfficialCourse();
                            if (curOfficialCourse != null) {
                                curOfficialCourse.setFinishedHomeworkNum(homeworkProgress);
                                curOfficialCourse.save();
                                EventBus.getDefault().post(new CurCourseUpdateEvent(bean.getChapterCode()));
                            }
                        } else {
                            bean.setHomeworkProgress("");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    bean.setHomeworkProgress("");
                }

                // 章节进度
                try {
                    // Chapter progress is recomputed for the row.
                    int cpp = sessionRecordEngine.getChapterProgress(c.getCode(), user, courseCode);
                    bean.setProgress(String.valueOf(cpp));
                } catch (Exception e) {

                }
            }

            return "execute";
        }

        @Override
        protected void onPostExecute(Object o) {
            // Expands and redraws the row, then scrolls it to the top of the list, with a smooth
            // scroll when the cast fails. After that it clears first-entry mode, closes the dialog
            // and refreshes the balance.
            if (!isFinishing()) {
                if (CurrentItem >= 0 && CurrentItem < list.size()) {
                    rvRecycler.stopScroll();
                    adapter.setExpand(CurrentItem);
                    adapter.notifyItemChanged(CurrentItem);

                    // 23 is the last index of a full level of 4 * 6 rows, so there is no next row
                    // to redraw past it.
                    if (type == 1 && CurrentItem < 23) {
                        adapter.notifyItemChanged(CurrentItem + 1);
                    }

                    try {
                        ((LinearLayoutManager) rvRecycler.getLayoutManager()).
                                scrollToPositionWithOffset(CurrentItem, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        rvRecycler.smoothScrollToPosition(CurrentItem);
                    }

                    getIntent().putExtra("isFirstBlood", false);
                    closeCircleDialog();

                    setUserCoins();
                } else {
                    closeCircleDialog();
                }
            }
        }
    }

    /**
     * 将音量设为最大音量的一半
     */
    private void setVolume() {
        // Saves the current music volume for resetVolume, then sets half the maximum, rounded
        // down: a maximum of 15 gives 7.
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        curVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (max * 0.5f), 0);
    }

    /**
     * 退出界面后恢复声音
     */
    private void resetVolume() {
        // Restores the volume saved in setVolume; it relies on setVolume having run in onCreate.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, curVolume, 0);
    }

}

/*
 * Base screen for one chapter of a course. doInit registers for membership events and
 * study-progress callbacks, reads the course, chapter and cover from the intent, and blurs the
 * cover into the background. It then fills a vertical list of module rows through a runnable that
 * each subclass supplies. A row tap is checked for online content, handed to the subclass as a
 * ModuleType and reported to analytics. Progress callbacks move currentPartInfo and raise flags
 * for unlock or finish tips. The navigation helpers read currentPart, which nothing in this class
 * assigns, so callers must set it first.
 */
package com.evredor.course.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.PartService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.LearnActivity;
import com.evredor.activity.mine.MemberShipActivity;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.course.enums.ModuleType;
import com.evredor.course.model.ChapterModuleInfo;
import com.evredor.course.model.ChapterPartInfo;
import com.evredor.course.ui.adapter.ChapterModuleAdapter;
import com.evredor.course.utils.CodingGeneratorUtils;
import com.evredor.course.utils.CourseStudyManager;
import com.evredor.course.utils.CourseUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.ZhugeUtils;
import com.evredor.view.CustomToast;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程章节详情页
 */
public abstract class BaseChapterDetailActivity extends BaseActivity implements View.OnClickListener, CourseStudyManager.Observer, ChapterModuleAdapter.PartItemClickListener {

    /**
     * The intent extra replaces this in getIntentData, so the empty default only holds until
     * doInit runs.
     */
    protected String courseCode = "";
    protected String chapterCode;
    protected String coverUrl;
    /**
     * The adapter is built on this same list instance, so rows added or removed here appear only
     * after the adapter is notified.
     */
    protected List<ChapterModuleInfo> moduleList = new ArrayList<>();
    protected RecyclerView recyclerView;
    protected ChapterModuleAdapter moduleAdapter;
    protected ImageView imgBack;
    protected Chapter currentChapter;
    /**
     * goPartLoading, startLearning, startReviewResult and learnPart all call getPartCode or reset
     * on this, so it must be non-null before any of them runs.
     */
    protected Part currentPart;
    protected ChapterPartInfo currentPartInfo;
    protected User user;
    protected Course course;
    protected int courseType;
    protected ImageView imgBg;
    protected int levelSequence;
    /**
     * This is the application-wide executor, so chapter loading shares its threads with other work
     * in the app.
     */
    protected ThreadPoolExecutor executor = null;
    protected boolean iatCourse;
    /**
     * updateChapterData sets both flags and nothing here clears them; subclasses read them,
     * typically from showProgressTipWhenVisible.
     */
    protected boolean showUnlockNextChapterTip;
    protected boolean showFinishedChapterTip;

    @Override
    public void doInit() {
        // Order matters: the layout must exist before findViewById, initData must fill coverUrl
        // and courseType before initView uses them, and the list is filled last.
        setContentView();
        initRegister();
        initData();
        initView();
        initChapterInfo(); //获取Chapter 和module info
    }

    @Override
    protected void setStatusBar() {
        //设置状态栏透明
        StatusBarUtil.setTranslucentForImageView(this, imgBg);
    }

    private void initRegister() {
        EventBus.getDefault().register(this);
        CourseStudyManager.getInstance().addObserver(this);
    }

    private void initData() {
        // This must run first because the course lookup, the IAT check and levelSequence all read
        // courseCode and chapterCode.
        getIntentData();
        user = KuyuApplication.getUser_2();
        course = CourseEngine.queryCourse(user.getUserId(), courseCode);
        courseType = course.getCourseType();
        executor = KuyuApplication.application.executor;
        iatCourse = LanguageEvaluatingUtil.isIat(courseCode);
        levelSequence = CodingGeneratorUtils.getLeveIndex(chapterCode);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        courseCode = intent.getStringExtra("courseCode");
        chapterCode = intent.getStringExtra("chapterCode");
        coverUrl = intent.getStringExtra("cover");
    }

    private void initView() {
        imgBack = findViewById(R.id.img_close);
        imgBack.setOnClickListener(this);
        imgBg = findViewById(R.id.img_bg);
        blurBackground();
        initRecyclerView();

    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);  //设置 recyclerview 布局方式为纵向布局
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets courseType and this activity as its click listener, so row taps come
        // back to the onItemClick overloads below.
        moduleAdapter = new ChapterModuleAdapter(this, moduleList, courseType, this);
        recyclerView.setAdapter(moduleAdapter);
    }

    protected void blurBackground() {
        // The same drawable covers both loading and failure, so a null or broken cover URL still
        // leaves a background.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_radio_card_placeholder)
                .error(R.drawable.icon_radio_card_placeholder);

        // The image cross-fades in over 1000 ms and is blurred with radius 20 at sampling 2, which
        // downsizes it before blurring.
        Glide.with(this).
                load(coverUrl)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade(1000))
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 2)))
                .into(imgBg);
    }

    protected void initChapterInfo() {
        // Chapter and module data are loaded off the main thread on the shared application
        // executor; the subclass's runnable swaps the rows into moduleList on the UI thread.
        executor.execute(getChapterInfoRunnable());
    }

    public abstract ChapterInfoRunnable getChapterInfoRunnable();

    protected void addRuleModule() {
        // The row is appended with no fields set, and the adapter is not notified here.
        ChapterModuleInfo chapterModuleInfo = new ChapterModuleInfo();
        moduleList.add(chapterModuleInfo);
    }

    /** Taps reach this screen in the form below, with their module. */
    @Override
    public void onItemClick(ChapterPartInfo partInfo) {
    }

    @Override
    public void onItemClick(ModuleType moduleType, ChapterPartInfo chapterPartInfo) {
        // currentPartInfo is updated before the online check, so even a rejected tap replaces the
        // previous selection.
        currentPartInfo = chapterPartInfo;
        if (!chapterPartInfo.isModuleOnline()) {
            CustomToast.showSingleToast(getString(R.string.study_system_content_not_online));
            return;
        }
        // Only online modules reach the subclass and the analytics upload; offline ones stop after
        // the toast.
        modulePartClicked(moduleType);
        uploadPartClickAction(moduleType);
    }

    @Override
    public void onRuleTipClick() {
        showRuleTip();
        uploadRuleClickAction();
    }

    @Override
    public void updateChapterData(String courseCode, boolean isChapterFinish,
                                  boolean isCore1Finish, boolean isUnlockNext, String partCode,
                                  boolean isReview, boolean isNewFinish) {
        // The subclass refreshes its data first; the tip flags are set afterwards.
        updateChapterData();
        // Unlocking takes priority over finishing. With isUnlockNext=false, isChapterFinish=true
        // and isReview=false, only the finished tip is flagged, and a finish while reviewing flags
        // neither.
        if (isUnlockNext) {
            showUnlockNextChapterTip = true;
        } else if (isChapterFinish && !isReview) {
            showFinishedChapterTip = true;
        }
    }

    @Override
    public void updateChapterList(){

    }

    @Override
    public void unlockChapter(String courseCode){

    }

    @Override
    public void studyNextPart(String nextPartCode) {
        ChapterPartInfo newPartInfo = getNextPartInfo(nextPartCode);
        // If the code is not found, the previous currentPartInfo stays selected.
        if (newPartInfo != null) {
            currentPartInfo = newPartInfo;
        }
    }

    private ChapterPartInfo getNextPartInfo(String partCode) {
        ChapterPartInfo chapterPartInfo = null;
        // The break leaves only the inner loop, so later modules are still scanned and the last
        // matching part wins.
        for (ChapterModuleInfo moduleInfo : moduleList) {
            List<ChapterPartInfo> partInfoList = moduleInfo.getPartInfoList();
            if (CommonUtils.isListValid(partInfoList)) {
                for (ChapterPartInfo partInfo : partInfoList) {
                    if (partCode.equals(partInfo.getPartCode())) {
                        chapterPartInfo = partInfo;
                        break;
                    }
                }
            }
        }
        return chapterPartInfo;
    }

    @Override
    public void genLogJson() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMemberStateChangedEvent event) {
        // A membership change can alter which rows are locked, so every row is redrawn.
        updateView();
    }

    protected void updateView() {
        // The redraw is posted to the UI thread, so updateView can be called from worker threads
        // such as a chapter-info runnable.
        runOnUiThread(() -> {
            moduleAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // This undoes initRegister so that neither EventBus nor CourseStudyManager keeps a
        // reference after the screen is gone.
        EventBus.getDefault().unregister(this);
        CourseStudyManager.getInstance().removeObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // This runs on every resume, including the return from a lesson, which is when the flags
        // from updateChapterData become visible; the default is a no-op.
        showProgressTipWhenVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_close) {
            onBackPressed();
        }
    }

    protected void goPartLoading() {
        PartLoadingActivity.newInstance(this, courseCode, chapterCode, currentPart.getPartCode());
    }

    protected void goMemberPage() {
        Intent intent = new Intent(this, MemberShipActivity.class);
        startActivity(intent);
        ZhugeUtils.uploadPageAction(this, "购买会员", "购买入口", "会员专属强化");
    }

    protected void startLearning() {
        LearnActivity.newInstance(this, courseCode, chapterCode, currentPart.getPartCode());
        // The slide-up entrance pairs with the slide-down exit in onBackPressed.
        overridePendingTransition(R.anim.activity_totop, 0);
    }

    protected void startReviewResult() {
        ReviewResultActivity.newInstance(this, courseCode, chapterCode, currentPart.getPartCode());
        overridePendingTransition(R.anim.activity_totop, 0);
    }

    public void showRelearnDialog() {
        new AlertDialog(this).builder()
                .setTitle(getString(R.string.tip))
                .setMsg(getString(R.string.studied_continue_prompt))
                .setPositiveButton(getString(R.string.Continue), view -> learnPart(false))
                .setNegativeButton(getString(R.string.Restart), view -> learnPart(true))
                .show();
    }

    private void learnPart(boolean isRetry) {
        if (isRetry) {
            PartService.resetPartStudyState(currentPart);
        }
        startLearning();
    }

    /**
     * The id is a string resource for the message; the black cancel button has an empty action.
     */
    protected void showMemberOnlyDialog(int id) {
        new AlertDialog(this).builder()
                .setMsg(getString(id))
                .setPositiveButton(getString(R.string.up_member), view -> goMemberPage())
                .setNegativeButton(getString(R.string.cancel), Color.BLACK, view -> {
                })
                .setCancelable(true)
                .show();
    }

    public void showLearnCoreDialog() {
        new AlertDialog(this).builder().setMsg(getString(R.string.study_system_need_finish_core_first))
                .setPositiveButton(getString(R.string.OK), view -> {})
                .setCancelable(true)
                .show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super so that it replaces the exit animation of the finishing activity.
        overridePendingTransition(0, R.anim.activity_tobottom);
    }

    public abstract void modulePartClicked(ModuleType moduleType);

    public abstract boolean hasUsePermission();

    public abstract void partClicked();

    public abstract void partDownloaded();

    public abstract void partNeedLoading();

    public abstract void updateChapterData();

    public abstract void setContentView();

    public abstract void showRuleTip();

    public void showProgressTipWhenVisible() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void uploadPartClickAction(ModuleType moduleType) {
        // The label joins the level name, "课程" plus the chapter sequence, and either "核心" with a
        // 1-based index for CORE modules or the part name. Chapter sequence 3 with CORE partIndex
        // 0 gives "课程3 核心1".
        try {
            String sequence = CourseUtils.getLevelName(courseType, levelSequence);
            String chapterSequence = "课程" + CodingGeneratorUtils.getChapterSequence(chapterCode);
            String partInfo = chapterSequence + " ";
            if (moduleType == ModuleType.CORE) {
                partInfo += "核心" + (currentPartInfo.getPartIndex() + 1);
            } else {
                partInfo += currentPartInfo.getPartName();
            }
            ZhugeUtils.uploadPageAction(this, "Pro-part学习时长", "目录", sequence + partInfo);
        } catch (Exception e) {

        }
    }

    private void uploadRuleClickAction() {
        ZhugeUtils.uploadPageAction(this, "规则说明");
    }

    /**
     * Being a non-static inner class, a subclass of this can reach the activity's fields such as
     * moduleList and moduleAdapter; run is empty here.
     */
    public class ChapterInfoRunnable implements Runnable {
        @Override
        public void run() {

        }
    }

}

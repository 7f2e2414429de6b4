/*
 * Shows one chapter as a list of module rows, each holding its parts, and sends the user on to
 * learning, review, loading or membership screens. doInit runs the setup in a fixed order:
 * register listeners, read the intent and database, let the subclass configure, find the views,
 * then start the background row load. Rows are built on the shared executor by the subclass's
 * ChapterInfoRunnable, swapped into moduleList on the UI thread and redrawn through updateView.
 * CourseStudyManager callbacks record the last finished part in finishedPartCode, which onResume
 * later plays back as a result change on that part's row. Membership events reload the rows and
 * toggle the member tip.
 */
package com.evredor.course.ui.activity.chapterDetail;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Engine.course.PartEngine;
import com.evredor.DB.Engine.course.PartResultEngine;
import com.evredor.DB.Engine.user.CurrentCourseEngine;
import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.course.PartResult;
import com.evredor.DB.Mapping.user.CurrentCourse;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.LearnActivity;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.component.view.recyclerview.smoothScroll.DeviationLinearLayoutManager;
import com.evredor.course.model.ChapterModuleInfo;
import com.evredor.course.model.ChapterPartInfo;
import com.evredor.course.ui.activity.PartLoadingActivity;
import com.evredor.course.ui.activity.ReviewResultActivity;
import com.evredor.course.ui.adapter.ChapterModuleAdapter;
import com.evredor.course.ui.adapter.ChapterPartAdapter;
import com.evredor.course.ui.view.dialog.MemberOnlyDialog;
import com.evredor.course.utils.CodingGeneratorUtils;
import com.evredor.course.utils.CourseStudyManager;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.umeng.AppTrackConstants;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.guide.util.ScreenUtils;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base screen for one chapter's modules and parts. It builds the rows on the shared executor,
 * swaps them into moduleList and redraws on the UI thread, and listens to CourseStudyManager and
 * EventBus for progress and member changes. Subclasses supply the layout, the chapter loader and
 * what a part click does.
 */
public abstract class BaseChapterDetailActivity extends BaseActivity implements
        View.OnClickListener,
        CourseStudyManager.Observer,
        ChapterModuleAdapter.PartItemClickListener{

    /**
     * Defaults used by getIntentData when the caller leaves out the unit or chapter extras.
     */
    protected static final int INVALID_UNIT_INDEX = -1;
    protected static final int INVALID_CHAPTER_INDEX = -1;

    protected static final int UNLOCK_IMPROVEMENT_CHAPTER_INDEX = 1;

    protected int courseType;
    protected boolean iatCourse;
    protected int levelSequence;
    protected String courseCode;
    protected String chapterCode;
    protected String coverUrl;
    protected int chapterIndexOfUnit;
    protected int unitSequence;
    protected String finishedPartCode;
    /**
     * Read from the intent with a default of true and passed unchanged to the loading, learning
     * and review screens.
     */
    protected boolean updateProgress;

    protected Chapter currentChapter;
    protected Course course;
    protected Part currentPart;
    protected ChapterPartInfo currentPartInfo;

    protected User user;
    protected ThreadPoolExecutor executor;
    /**
     * Set by updateChapterData when a non-test chapter finishes; the subclass reads and clears it
     * in showProgressTipWhenVisible.
     */
    protected boolean showFinishedChapterTip;

    protected ImageView imgBack;

    protected ImageView imgMemberEnter;

    protected View llTitle;
    protected View llScoreRule;
    protected TextView tvScoreRule;

    protected View llMemberTip;

    protected RecyclerView recyclerView;
    protected DeviationLinearLayoutManager linearLayoutManager;
    protected ChapterModuleAdapter moduleAdapter;
    /**
     * The one list the adapter holds. Loaders replace its contents in place on the UI thread
     * rather than assigning a new list, because the adapter keeps this reference.
     */
    protected List<ChapterModuleInfo> moduleList = new ArrayList<>();

    /**
     * courseCode stays "" and executor null until initData runs, so neither may be used before
     * doInit.
     */
    public BaseChapterDetailActivity() {
        this.courseCode = "";
        this.executor = null;
    }

    /**
     * The order matters: the layout must exist before initView looks up views, and initData must
     * run before initView because the adapter takes courseType and the member tip reads user.
     */
    @Override
    public void doInit() {
        setContentView();
        initRegister();
        initData();
        initConfig();
        initView();
        initChapterInfo();
        // Posted rather than called directly, so the scroll runs after the first layout; before
        // that llTitle.getHeight() returns 0 and the scroll offset would be wrong.
        handler.postDelayed(() -> updateCurrentModule(), 650);
    }

    @Override
    protected boolean isSlideBack() {
        return false;
    }

    /**
     * Both registrations are undone in doDestroy; without that the bus and the manager would keep
     * calling a finished activity.
     */
    private void initRegister(){
        // EventBus
        EventBus.getDefault().register(this);
        CourseStudyManager.getInstance().addObserver(this);
    }

    /**
     * getIntentData must run first, because the course query and the level index use courseCode
     * and chapterCode from the intent.
     */
    private void initData(){
        getIntentData();
        user = KuyuApplication.getUser_2();
        // 当前课程
        course = CourseEngine.queryCourse(
                user.getUserId(), courseCode);
        courseType = course.getCourseType();
        executor = KuyuApplication.application.executor;
        iatCourse = LanguageEvaluatingUtil.isIat(courseCode);
        levelSequence = CodingGeneratorUtils.getLeveIndex(chapterCode, courseType);
    }

    private void getIntentData(){
        Intent intent = getIntent();
        courseCode = intent.getStringExtra("courseCode");
        chapterCode = intent.getStringExtra("chapterCode");
        coverUrl = intent.getStringExtra("cover");
        chapterIndexOfUnit = intent.getIntExtra("chapterIndexOfUnit", INVALID_CHAPTER_INDEX);
        unitSequence = intent.getIntExtra("unitSequence", INVALID_UNIT_INDEX);
        updateProgress = intent.getBooleanExtra("updateProgress", true);
    }

    public abstract void setContentView();

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
    }

    private void initView(){
        llTitle = findViewById(R.id.ll_title);
        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams)llTitle.getLayoutParams();
        // The status bar is made transparent in setStatusBar, so the title is pushed down by the
        // status bar height to stay clear of it.
        titleParams.topMargin = DensityUtils.getStatusHeight(this);
        imgBack = (ImageView)findViewById(R.id.img_close);
        imgBack.setOnClickListener(this);
        llScoreRule = findViewById(R.id.llScoreRule);
        llScoreRule.setOnClickListener(this);
        tvScoreRule = (TextView)findViewById(R.id.tv_rule_tip);
        tvScoreRule.setTypeface(KuyuApplication.normalTypeface);
        initRecyclerView();
        initMemberTipView();
    }

    private void initRecyclerView(){
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        linearLayoutManager = new DeviationLinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        moduleAdapter = new ChapterModuleAdapter(this, moduleList, courseType, this);
        recyclerView.setAdapter(moduleAdapter);
    }

    private void initMemberTipView(){
        llMemberTip = findViewById(R.id.llMemberTip);
        imgMemberEnter = (ImageView)findViewById(R.id.imgMemberEnter);
        FrameLayout.LayoutParams container =
                (FrameLayout.LayoutParams)llMemberTip.getLayoutParams();
        // Lifts the tip above the navigation bar plus a 20dp gap.
        container.bottomMargin = ScreenUtils.getNavigationBarHeight(this)
                + getResources().getDimensionPixelOffset(R.dimen.dp20);
        // Hidden for users with a valid membership; onEventMainThread repeats this check when
        // membership changes.
        llMemberTip.setVisibility(user.isMemberValid()
                ? View.GONE : View.VISIBLE);
        llMemberTip.setOnClickListener(this);
        imgMemberEnter.setColorFilter(ContextCompat.getColor(this, R.color.color_74420c),
                PorterDuff.Mode.SRC_IN);
    }


    /**
     * This runs on a background thread. The runnable must change moduleList on the UI thread and
     * end by calling updateView, which posts the adapter refresh to the UI thread.
     */
    protected void initChapterInfo(){
        // 获取章节信息
        executor.execute(getChapterInfoRunnable());
    }

    public abstract void initConfig();

    @Override
    public void onItemClick(ChapterPartInfo partInfo) {
        // currentPartInfo is stored even for an offline module, so it always holds the last tapped
        // part.
        currentPartInfo = partInfo;
        if (partInfo.isModuleOnline()){
            modulePartClicked();
        }else {
            String content = getString(R.string.study_system_content_not_online);
            CustomToast.showBlackToast(content);
        }
    }

    public abstract void modulePartClicked();

    public abstract void partClicked();

    public abstract boolean hasUsePermission();

    public abstract ChapterInfoRunnable getChapterInfoRunnable();

    public abstract void showProgressTipWhenVisible();

    public abstract void partDownloaded();

    public abstract void partNeedLoading();

    public abstract void updateChapterData();

    @Override
    public void updateChapterList() {

    }

    /**
     * Observer callback from CourseStudyManager. It reloads the rows, marks the finished-chapter
     * tip only when the chapter is finished and is not a chapter test, and keeps the previous part
     * code so that onResume and hidePartResult can find its row. For example, a finished non-test
     * chapter sets showFinishedChapterTip to true, while a finished chapter test leaves it
     * unchanged.
     */
    @Override
    public void updateChapterData(String previousChapterCode,
                                  boolean isFinished, String nextChapterCode,
                                  boolean isChapterTest, boolean currentUnitFinished,
                                  String previousPartCode,
                                  boolean showPreviousPartResult) {
        updateChapterData();
        if (isFinished && !isChapterTest){
            showFinishedChapterTip = true;
        }
        finishedPartCode = previousPartCode;
        handler.postDelayed(()-> hidePartResult(), 500);
    }

    @Override
    public void studyNextPart(String nextPartCode) {
        // If no row matches nextPartCode, currentPartInfo keeps its old value.
        ChapterPartInfo info = getNextPartInfo(nextPartCode);
        if (info != null){
            currentPartInfo = info;
        }
    }

    /**
     * Walks every module row and compares part codes; the result is null when no part matches,
     * including when moduleList is still empty before the first load.
     */
    private ChapterPartInfo getNextPartInfo(String nextPartCode){
        ChapterPartInfo info = null;
        for (ChapterModuleInfo moduleInfo : moduleList){
            List<ChapterPartInfo> infoList = moduleInfo.getPartInfoList();
            if (CommonUtils.isListValid(infoList)){
                for (ChapterPartInfo partInfo : infoList){
                    if (nextPartCode.equals(partInfo.getPartCode())){
                        info = partInfo;
                        break;
                    }
                }
            }
        }
        return info;
    }

    /**
     * Runs on the main thread. Rows are reloaded because part lock state is computed from the
     * user's membership when the rows are built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMemberStateChangedEvent event){
        initChapterInfo();
        llMemberTip.setVisibility(user.isMemberValid()
                ? View.GONE : View.VISIBLE);
    }

    /**
     * Posts the redraw to the UI thread, so loaders may call it from the executor as well as from
     * the UI thread.
     */
    protected void updateView(){
        runOnUiThread(() -> moduleAdapter.notifyDataSetChanged());
    }

    /**
     * Scrolls only when the saved current chapter is this one and the saved module index is above
     * 1. The index is treated as 1-based, so a lastModuleIndex of 3 scrolls to adapter position 2.
     * The deviation is the title height minus 50dp, so the target row ends up just below the
     * floating title.
     */
    protected void updateCurrentModule(){
        CurrentCourse currentCourse = CurrentCourseEngine.queryCurrentCourse(
                user.getUserId(), courseCode);
        if (currentCourse == null){
            return;
        }
        if (currentCourse.getCurrentChapter().equals(chapterCode)
                && currentCourse.getLastModuleIndex() > 1){
            linearLayoutManager.setDeviation(llTitle.getHeight()
                    - getResources().getDimensionPixelOffset(R.dimen.dp_50));
            recyclerView.smoothScrollToPosition(currentCourse.getLastModuleIndex() - 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Removing all handler callbacks drops any pending delayed scroll, show or hide runnable, so
     * none of them runs on a destroyed activity.
     */
    @Override
    public void doDestroy(){
        EventBus.getDefault().unregister(this);
        CourseStudyManager.getInstance().removeObserver(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        showProgressTipWhenVisible();
        // finishedPartCode is set by updateChapterData while another screen is in front; returning
        // here plays the result change for that part 400 ms later.
        if (!TextUtils.isEmpty(finishedPartCode)){
            handler.postDelayed(() -> showPartResult(), 400);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * finishedPartCode is cleared before any check, so the result is shown at most once per
     * finished part, even when the row cannot be found. When no module code matches, moduleIndex
     * stays 0 and the first row is used.
     */
    private void showPartResult(){
        Part part = PartEngine.queryPart(user.getUserId(), courseCode, finishedPartCode);
        PartResult result = PartResultEngine.queryPartResult(
                user.getUserId(), courseCode, finishedPartCode);
        finishedPartCode = "";
        if (result == null){
            return;
        }
        int moduleIndex = 0;
        int partIndex = 0;
        for(int index = 0; index < moduleList.size(); index++){
            ChapterModuleInfo module = moduleList.get(index);
            if (module.getModuleCode().equals(part.getModuleCode())){
                moduleIndex = index;
                break;
            }
        }
        // This is null when the module row is not currently laid out, and then nothing is redrawn.
        // The row data is not updated in this case either.
        ChapterModuleAdapter.ViewHolder moduleHolder = (ChapterModuleAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(moduleIndex);
        if (moduleHolder == null){
            return;
        }
        List<ChapterPartInfo> partList = moduleList.get(moduleIndex).getPartInfoList();
        for(int index = 0; index < partList.size(); index++){
            ChapterPartInfo info = partList.get(index);
            if (info.getPartCode().equals(result.getPartId())){
                // The row's data is updated in place before the partial redraw, so later full
                // redraws keep the finished state and rate.
                info.setFinished(true);
                info.setRightRate(result.getRightRate());
                partIndex = index;
                ChapterPartAdapter adapter = (ChapterPartAdapter)moduleHolder.rvParts.getAdapter();
                if (adapter != null){
                    // 显示课程结果的动画
                    adapter.notifyItemChanged(partIndex, 4369);
                }
                break;
            }
        }
    }

    /**
     * Same lookup as showPartResult but it leaves finishedPartCode set, so a later onResume can
     * still show the result. It runs 500 ms after updateChapterData and only sends the other
     * payload, without changing the row data.
     */
    private void hidePartResult(){
        Part part = PartEngine.queryPart(user.getUserId(), courseCode, finishedPartCode);
        PartResult result = PartResultEngine.queryPartResult(
                user.getUserId(), courseCode, finishedPartCode);
        if (result == null){
            return;
        }
        int moduleIndex = 0;
        int partIndex = 0;
        for(int index = 0; index < moduleList.size(); index++){
            ChapterModuleInfo module = moduleList.get(index);
            if (module.getModuleCode().equals(part.getModuleCode())){
                moduleIndex = index;
                break;
            }
        }
        ChapterModuleAdapter.ViewHolder moduleHolder = (ChapterModuleAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(moduleIndex);
        if (moduleHolder == null){
            return;
        }
        List<ChapterPartInfo> partList = moduleList.get(moduleIndex).getPartInfoList();
        for(int index = 0; index < partList.size(); index++){
            ChapterPartInfo info = partList.get(index);
            if (info.getPartCode().equals(result.getPartId())){
                partIndex = index;
                ChapterPartAdapter adapter = (ChapterPartAdapter)moduleHolder.rvParts.getAdapter();
                if (adapter != null){
                    // 隐藏课程结果的动画
                    adapter.notifyItemChanged(partIndex, 4368);
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // 防止快速点击
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_close:
                onBackPressed();
                break;
            case R.id.llScoreRule:
                showRuleTip();
                AppTrackUtils.uploadPageAction(this, AppTrackConstants.ClickScoringRules);
                break;
            case R.id.llMemberTip:
                // The member page is opened only with a network connection; otherwise the tap does
                // nothing.
                if (isNetworkAvailable()){
                    goMemberPage();
                }
                break;
        }
    }

    public abstract void showRuleTip();


    /**
     * Uses currentPart, so a subclass must set it before calling this method, startLearning or
     * startReviewResult.
     */
    protected void goPartLoading(){
        PartLoadingActivity.newInstance(this, courseCode, chapterCode,
                currentPart.getPartCode(), updateProgress);
    }

    protected void goMemberPage(){
        MemberProductActivity.newInstance(this);
    }

    protected void startLearning(){
        LearnActivity.newInstance(this, courseCode, chapterCode,
                currentPart.getPartCode(), updateProgress);
        this.overridePendingTransition(R.anim.activity_totop, 0);
        AppTrackUtils.uploadPageAction(this, AppTrackConstants.StartLearning,
                "PartID", currentPart.getPartCode());
    }

    protected void startReviewResult(){
        ReviewResultActivity.newInstance(this, courseCode, chapterCode,
                currentPart.getPartCode(), updateProgress);
        this.overridePendingTransition(R.anim.activity_totop, 0);
    }

    protected void showMemberOnlyDialog(){
        new MemberOnlyDialog(this).show();
    }

    public void showLearnCoreDialog(){
        // The button listener does nothing of its own; any dismissal comes from the dialog itself.
        View.OnClickListener listener = view -> {};
        new AlertDialog(this).builder()
                .setMsg(getString(R.string.study_system_need_finish_core_first))
                .setPositiveButton(getString(R.string.OK), listener)
                .setCancelable(true)
                .show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit slides down, matching the slide-up entry used when this screen and the learning
        // screens are opened.
        overridePendingTransition(0, R.anim.activity_tobottom);
    }

    @Override
    public void onConfigurationChanged(Configuration config){
        super.onConfigurationChanged(config);
    }

    @Override
    public void genLogJson() {

    }

    /**
     * Base loader that does nothing. Subclasses override run to build the rows on the executor
     * and swap them into moduleList on the UI thread.
     */
    public class ChapterInfoRunnable implements Runnable{
        @Override
        public void run() {

        }
    }
}

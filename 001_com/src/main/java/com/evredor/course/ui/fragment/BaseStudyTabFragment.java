/*
 * Drives the shared behaviour of a course's study tab: when its view is created it reads the user,
 * course, current course and current level from the local database and works out which unit the
 * current chapter falls in. It then sends the set-current-course, unlocked-chapters and sign-state
 * requests. It listens to three managers and EventBus. A learn-index response is stored in
 * learnIndexData, turned by getDynamicInfo into banner lists and a chapter-code-to-live-lesson
 * map, and then the subclass's ChapterListRunnable rebuilds the chapter list on the shared
 * executor. Chapter progress reported while the tab is off screen is held in updateChapterWrapper
 * and applied by updateWhenVisible.
 */
package com.evredor.course.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evredor.DB.Engine.course.ChapterEngine;
import com.evredor.DB.Engine.course.ChapterLockStateEngine;
import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Engine.course.LevelEngine;
import com.evredor.DB.Engine.user.CurrentCourseEngine;
import com.evredor.DB.Mapping.course.ChapterLockState;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.DB.Mapping.course.Level;
import com.evredor.DB.Mapping.course.PartResult;
import com.evredor.DB.Mapping.user.CurrentCourse;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.CourseService;
import com.evredor.DB.service.TipService;
import com.evredor.DB.service.UploadFailedRecordService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.activity.OperateActivitiesActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.activity.feed.NormalTopicDetailsActivity;
import com.evredor.activity.feed.dialect.DialectTopicDetailActivity;
import com.evredor.activity.feed.lantopic.LanTopicDetailActivity;
import com.evredor.activity.feed.lantopic.PoemTopicDetailActivity;
import com.evredor.activity.mine.MemberShipActivity;
import com.evredor.bean.LevelDescBean;
import com.evredor.bean.SignStateBean;
import com.evredor.bean.event.CurCourseChanged;
import com.evredor.bean.event.UpdateHomePageInfoEvent;
import com.evredor.component.view.recyclerview.smoothScroll.AdjustLinearLayoutManager;
import com.evredor.course.model.LearnInfoBean;
import com.evredor.course.model.LearnInfoWrapper;
import com.evredor.course.model.LevelSoundInfo;
import com.evredor.course.model.LiveInfo;
import com.evredor.course.model.OperationInfo;
import com.evredor.course.model.SignResultWrapper;
import com.evredor.course.model.SignStateWrapper;
import com.evredor.course.model.StudyTabItemChapter;
import com.evredor.course.model.StudyTabItemLive;
import com.evredor.course.model.UnlockedChapterData;
import com.evredor.course.model.UnlockedChapterWrapper;
import com.evredor.course.model.UpdateChapterInfoWrapper;
import com.evredor.course.model.content.UnlockedChapterStructure;
import com.evredor.course.model.live.ChapterLiveLesson;
import com.evredor.course.model.live.LevelLiveCourse;
import com.evredor.course.model.live.LiveClassInfo;
import com.evredor.course.ui.adapter.BaseTabChapterAdapter;
import com.evredor.course.ui.adapter.LiveBannerAdapter;
import com.evredor.course.ui.adapter.payload.UpdatePayload;
import com.evredor.course.ui.adapter.viewholder.BaseTabChapterHolder;
import com.evredor.course.utils.CodingGeneratorUtils;
import com.evredor.course.utils.CourseStudyManager;
import com.evredor.course.utils.CourseSubManager;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.live.ui.acitivity.UserCourseLiveActivity;
import com.evredor.live.utils.LiveStateManager;
import com.evredor.rongyun.message.module.LiveRemindBean;
import com.evredor.speechScore.ui.activity.EvaluationGuideActivity;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.GuideUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StringUtil;
import com.evredor.utils.SysUtils;
import com.evredor.utils.TimeUtils;
import com.evredor.utils.ViewUtils;
import com.evredor.utils.ZhugeUtils;
import com.evredor.view.EverydaySignDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the layout, the view binding, the header data, the level picker, the
 * chapter-list runnable and the reactions to chapter progress and finish animations. This base
 * class owns the data loading, live and banner handling, sign-in and navigation.
 */
public abstract class BaseStudyTabFragment extends LazyLoadBaseFragment implements
        CourseStudyManager.Observer, CourseSubManager.Observer, LiveStateManager.Observer, OnRefreshListener {

    /**
     * Set to true in onCreateView only after the views, the data and the level dialog are
     * initialised, and just before updateView runs.
     */
    protected boolean isPrepared;

    /**
     * Filled by casting the host in onAttach, so this fragment can only be attached to a
     * StudyActivity.
     */
    protected StudyActivity activity;
    protected Context context;

    protected User user;
    /**
     * Read by initData and copied into KuyuApplication.courecode. Every database query and request
     * here is keyed on it, so it has to be set before onCreateView.
     */
    protected String courseCode;
    protected Course course;

    protected AppBarLayout appBarLayout;
    protected View llTitle;
    protected CircleImageView imgCourse;
    protected TextView tvCourseName;
    protected TextView tvMyLevel;

    protected Toolbar toolbar;

    protected RefreshLayout refreshLayout;

    /**
     * Replaced each time loadLiveView inflates a new live layout, so only the newest inflated
     * banner list is referenced.
     */
    protected RecyclerView rvBanner;
    protected ImageView imgVip;
    protected LinearLayout llBannerDots;

    protected LinearLayout llBannerContainer;
    /**
     * Replaced each time loadBannerView inflates the activity banner layout.
     */
    protected Banner banner;

    protected LinearLayout llCurrentCourse;

    protected LinearLayout llSign;
    protected LinearLayout llUsers;
    protected TextView tvUsers;
    protected LinearLayout llStudyData;
    protected TextView tvTimeUnit;
    protected LinearLayout llSwitchLevel;
    protected ImageView imgArrowDown;
    protected TextView tvSign;
    protected ImageView imgSign;

    //选择级别弹框
    protected OptionsPickerView pbLevel;

    protected RecyclerView rvChapters;
    protected AdjustLinearLayoutManager linearLayoutManager;
    protected SnapHelper mSnapHelper;

    protected BaseTabChapterAdapter adapter;

    /**
     * 学习信息
     */
    protected CurrentCourse currentCourse;
    protected Level currentLevel;
    /**
     * Taken from the current level's position. updateLevel turns it back into a level code, so a
     * caller changes this before calling updateLevel.
     */
    protected int levelSequence;
    protected int levelCount;
    protected int courseType;
    /**
     * Number of units in the current level, fixed by course type in getLevelUnitCount: 4 for type
     * 0, 2 for types 5 and 7.
     */
    protected int levelUnitCount;
    protected int leftChapterNum;
    /**
     * One-based index of the unit holding the current chapter, computed in calculateBasicProperty.
     */
    protected int unitSequence;
    /**
     * Chapters per unit: the level's chapter count divided by levelUnitCount.
     */
    protected int unitChapterCount;
    protected int learnTime =-1;
    protected int learnWords =-1;
    /**
     * Last payload from the learn-index request. While it is null, getDynamicInfo returns without
     * touching any list.
     */
    protected LearnInfoBean learnIndexData;
    /**
     * Holds only the arguments of the most recent updateChapterData call. An earlier pending
     * update is overwritten.
     */
    protected UpdateChapterInfoWrapper updateChapterWrapper;

    /**
     * Sorted by the natural order of LiveInfo each time getDynamicInfo refills it.
     */
    protected List<LiveInfo> liveBannerList = new ArrayList<>();
    protected List<OperationInfo> activityBannerList = new ArrayList<>();

    protected List<LevelLiveCourse> liveCourseList = new ArrayList<>();
    /**
     * Keyed by chapter code alone. If two live courses carry a lesson for the same chapter code,
     * the one processed later replaces the earlier one.
     */
    protected HashMap<String, ChapterLiveLesson> chapterLiveMap = new HashMap<>();
    /**
     * getChapterLive returns a stored lesson only when its level code is in this set.
     */
    protected Set<String> levelLiveCodeSet = new TreeSet<>();
    /**
     * liveLessonWatched triggers a resync only for UUIDs in this set.
     */
    protected Set<String> levelLiveCourseUuidSet = new TreeSet<>();

    protected LiveBannerAdapter liveBannerAdapter;

    /**
     * 章节
     */
    protected List<StudyTabItemChapter> unitChapters = new ArrayList<>();  //本阶段的所有章
    /**
     * Set by updateChapterData and cleared by updateWhenVisible, so chapter changes reported while
     * the tab is hidden are applied once when it becomes visible.
     */
    protected boolean updateChapterData;
    protected LiveClassInfo liveClassInfo;
    /**
     * True when the learn index has at least one live course. hasLiveClass also needs
     * liveClassInfo to be non-null.
     */
    protected boolean hasLiveLesson;

    /**
     * 线程处理
     */
    protected ThreadPoolExecutor executor = null;
    /**
     * Created when the fragment is constructed and used to post the delayed resync after a
     * pull-to-refresh.
     */
    protected Handler handler = new Handler();

    // --level二级联动
    protected ArrayList<LevelDescBean> levelOptions = new ArrayList<LevelDescBean>();
    protected ArrayList<List<String>> unitOptions = new ArrayList<>();

    protected boolean hasLiveClass;
    protected String defaultLiveCover;

    protected boolean showedLevelTip;
    protected boolean showedLeftChapterTip;
    protected boolean showedKidLevelTip;
    protected boolean showedLearnedWordsTip;
    /**
     * Starts as true, so until the sign-state response arrives the fragment treats the user as
     * already signed.
     */
    protected boolean hasSigned = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a StudyActivity.
        activity = (StudyActivity) context;
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy. EventBus requires at least one
        // @Subscribe method on the class, which onEventMainThread provides.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container. The fragment manager attaches the returned
        // view.
        View itemView = inflater.inflate(getFragmentLayout(), container, false);
        // The observers are registered first, so manager callbacks can arrive during the rest of
        // this setup.
        initRegister();
        // initView runs before initData, so at this point user, course and the level fields are
        // not yet loaded.
        initView(itemView);
        initNeedOffsetView();
        // Must come before initSelectLevelDialog and the requests below, because they read user,
        // courseCode and the level data that initData loads.
        initData();
        initSelectLevelDialog();
        isPrepared = true;
        // Runs after isPrepared is set, with all views bound and the data loaded.
        updateView();
        setCourseLearnTime();
        setCurCourse();
        updateUnlockChapter();
        getSignState();
        // Posted as soon as the requests have been sent, not when they complete.
        EventBus.getDefault().post(new CurCourseChanged());

        // Anonymous users and users without a phone number are sent to the activity's phone check.
        if (user.isAnonymous() || !user.isHas_phonenumber()){
            activity.checkPhoneState();
        }
        return itemView;
    }

    private void initRegister() {
        CourseStudyManager.getInstance().addObserver(this);
        CourseSubManager.getInstance().addObserver(this);
        LiveStateManager.getInstance().addObserver(this);
    }

    /**
     * initData
     */
    private void initData() {
        user = KuyuApplication.getUser_2();
        // The executor is shared across the application. Chapter-list building and the
        // unlock-state persistence both run on it.
        executor = KuyuApplication.application.executor;
        KuyuApplication.courecode = courseCode;
        // The course, current course and level rows are dereferenced right away, so a missing row
        // throws a NullPointerException here.
        course = CourseEngine.queryCourse(user.getUserId(), courseCode);
        courseType = course.getCourseType();
        levelCount = course.getLevelCount();
        currentCourse = CurrentCourseEngine.queryCurrentCourse(user.getUserId(), courseCode);
        currentLevel = LevelEngine.queryLevel(user.getUserId(), courseCode, currentCourse.getLevelCode());
        levelSequence = currentLevel.getPosition();
        // The unit fields depend on courseType and currentLevel, so this call has to follow the
        // queries above.
        initTypeRelatedParams();
        initTipFlag();
        // Subclass hook that runs last, with user, course, level and tip flags all ready.
        getHeaderAreaData();
    }

    private void initTypeRelatedParams() {
        // Only course types 0, 5 and 7 are split into units. For any other type, levelUnitCount,
        // unitChapterCount and unitSequence keep their defaults of 0.
        if (courseType == 0 || courseType == 5 || courseType == 7) {
            calculateBasicProperty();
        }
    }

    private void calculateBasicProperty() {
        getLevelUnitCount();
        // One-based position of the current chapter within its level, decoded from the chapter
        // code.
        int chapterSequence = CodingGeneratorUtils.getChapterSequence(currentCourse.getCurrentChapter());
        // Ceiling division that gives a one-based unit. With 6 chapters per unit, chapter 13 gives
        // 13/6 = 2 with remainder 1, so unit 3. Chapter 12 gives exactly 2, so unit 2.
        unitSequence = chapterSequence / unitChapterCount;
        unitSequence = chapterSequence % unitChapterCount == 0 ? unitSequence : unitSequence + 1;

    }

    private void getLevelUnitCount() {
        // Counts the chapters stored locally for the current level. Integer division then drops
        // any remainder: 25 chapters in type 0 give 25/4 = 6 per unit.
        int levelChapterCount = ChapterEngine.getLevelChapterCount(user.getUserId(), courseCode, currentLevel.getLevelCode());
        switch (courseType) {
            case 0:
                // Example: 24 chapters in a type 0 level give 4 units of 6 chapters.
                levelUnitCount = 4;
                unitChapterCount = levelChapterCount / levelUnitCount;
                break;
            case 5:
            case 7:
                // Example: 24 chapters in a type 5 or 7 level give 2 units of 12 chapters.
                levelUnitCount = 2;
                unitChapterCount = levelChapterCount / levelUnitCount;
                break;
        }
    }

    private void initTipFlag() {
        // The four tip flags are read once per user here and kept as plain fields.
        showedLevelTip = TipService.tipMyLevel(user.getUserId());
        showedLeftChapterTip = TipService.tipLeftChapter(user.getUserId());
        showedKidLevelTip = TipService.tipKidLevel(user.getUserId());
        showedLearnedWordsTip = TipService.tipLearnedWords(user.getUserId());
    }

    private void setCourseLearnTime() {
        // Stamps the course's last-learn time each time the tab's view is created.
        CourseService.setLastLearnTime(course);
    }

    protected void updateCurrentCourse() {
        currentCourse = CurrentCourseEngine.queryCurrentCourse(user.getUserId(), courseCode);
    }

    protected void updateLevel() {
        // The level code comes from courseCode and levelSequence. The unit count is then
        // recomputed for the new level before the subclass renames the level label.
        currentLevel = LevelEngine.queryLevel(user.getUserId(), courseCode, CodingGeneratorUtils.getLevelCode(courseCode, levelSequence));
        getLevelUnitCount();
        updateLevelName();
    }

    abstract public void updateLevelName();

    @Override
    public String genJsonLog() {
        // Returns no log payload for this fragment.
        return null;
    }

    /**
     * 解析并更新动态信息
     */
    protected void getDynamicInfo() {
        if (learnIndexData == null) return;

        // The live banner list is emptied on every call, even when the new payload has no live
        // infos.
        liveBannerList.clear();
        if (CommonUtils.isListValid(learnIndexData.getLiveInfos())){
            liveBannerList.addAll(learnIndexData.getLiveInfos());
            Collections.sort(liveBannerList);
        }

        // The activity list is cleared and refilled only when the payload has entries. An empty or
        // missing activity list leaves the previous activity banners in place.
        if (CommonUtils.isListValid(learnIndexData.getActivityList())){
            activityBannerList.clear();
            activityBannerList.addAll(learnIndexData.getActivityList());
        }

        defaultLiveCover = learnIndexData.getDefaultLiveCover();
        liveClassInfo = learnIndexData.getLiveClassInfo();
        hasLiveLesson = CommonUtils.isListValid(learnIndexData.getLiveCourseList());
        // A live class counts only when there are live lessons and class info at the same time.
        hasLiveClass = hasLiveLesson && liveClassInfo != null;

        // All four live structures are emptied before rebuilding, so a payload without live
        // courses leaves them empty.
        liveCourseList.clear();
        chapterLiveMap.clear();
        levelLiveCodeSet.clear();
        levelLiveCourseUuidSet.clear();
        if (hasLiveLesson) {
            liveCourseList.addAll(learnIndexData.getLiveCourseList());
            // Counts lessons classed as type 3 across all live courses. Only the first such lesson
            // keeps type 3.
            int locked = 0;
            for (LevelLiveCourse course : liveCourseList) {
                // These sets are rebuilt on each sync, so they hold only the level codes and
                // course UUIDs of the current live courses.
                levelLiveCodeSet.add(course.getLevelCode());
                levelLiveCourseUuidSet.add(course.getCourseUuid());
                List<ChapterLiveLesson> liveCourses = course.getLiveCourses();
                if (CommonUtils.isListValid(liveCourses)){
                    // One timestamp per course, so all of that course's lessons share the same
                    // base when their end times are computed.
                    long currentTimeMillis = System.currentTimeMillis();
                    for (ChapterLiveLesson chapterLiveLesson : liveCourses) {
                        chapterLiveLesson.setLiveCourseUuid(course.getCourseUuid());
                        // Left time arrives in seconds. Example: 90 seconds becomes a 90000 ms
                        // countdown ending at now plus 90000.
                        long countDownTime = chapterLiveLesson.getLeftTime() * 1000;
                        chapterLiveLesson.setCountDownTime(countDownTime);
                        chapterLiveLesson.setEndCountDownTime(countDownTime + currentTimeMillis);
                        int type = getChapterLiveType(chapterLiveLesson);
                        if (type == 3){
                            // The first lesson within 24 hours keeps type 3. Every later one
                            // becomes 0, because locked is already above zero.
                            type = locked > 0 ? 0 : 3;
                            locked++;
                        }
                        chapterLiveLesson.setType(type);
                        // Chronometer base derived from the lesson's real start time, for showing
                        // elapsed time of a running live.
                        long baseTime = TimeUtils.calculateChronometerBase(chapterLiveLesson.getRealStartTime());
                        chapterLiveLesson.setBaseTime(baseTime);
                        chapterLiveMap.put(chapterLiveLesson.getChapterCode(), chapterLiveLesson);
                    }
                }
            }
        }
    }

    /**
     * Returns the stored lesson only when both the level and the chapter have live data. Otherwise
     * it returns a new placeholder of type 4 with the default cover, built fresh on each call.
     */
    protected ChapterLiveLesson getChapterLive(String levelCode, String chapterCode) {
        ChapterLiveLesson liveLesson;
        if (levelLiveCodeSet.contains(levelCode) && chapterLiveMap.containsKey(chapterCode)) {
            liveLesson = chapterLiveMap.get(chapterCode);
        } else {
            liveLesson = new ChapterLiveLesson();
            liveLesson.setCover(defaultLiveCover);
            liveLesson.setChapterCode(chapterCode);
            liveLesson.setType(4);
        }
        return liveLesson;
    }

    /**
     * @param chapterLiveLesson 章节直播信息
     * @return 章节直播类型，距开播24小时以内时为3
     */
    private int getChapterLiveType(ChapterLiveLesson chapterLiveLesson) {
        int type = 0;
        switch (chapterLiveLesson.getState()){
            case -1:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
            default:
                // 86400 is the number of seconds in 24 hours. A left time of zero or less never
                // gives type 3.
                if (chapterLiveLesson.getLeftTime() > 0 && chapterLiveLesson.getLeftTime() <= 86400){
                    type = 3;
                }
                break;
        }
        return type;
    }

    protected void initChapterList(boolean showAnimation) {
        ChapterListRunnable chapterListRunnable = getChapterListRunnable(showAnimation);
        // The subclass's runnable executes on the shared executor rather than on the calling
        // thread.
        executor.execute(chapterListRunnable);
    }

    public abstract int getFragmentLayout();

    public abstract void getHeaderAreaData();

    public abstract void initCourseView();

    public abstract void initSelectLevelDialog();

    public abstract void initView(View view);

    /**
     * Empty hook, called in onCreateView after initView.
     */
    private void initNeedOffsetView() {}

    public abstract ChapterListRunnable getChapterListRunnable(boolean showAnimation);

    public abstract void updateView();

    public abstract void whenFragmentVisible();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters EventBus and all three manager observers, pairing with onCreate and
        // initRegister.
        EventBus.getDefault().unregister(this);
        CourseStudyManager.getInstance().removeObserver(this);
        CourseSubManager.getInstance().removeObserver(this);
        LiveStateManager.getInstance().removeObserver(this);
    }

    @Override
    public void updateChapterData(String currentChapterCode, boolean isFinishedChapter, boolean unlockNextChapter, boolean needUnlockNextChapter, String nextChapterCode, boolean isPartLearned, boolean hasNextChapter) {
        // Only records the change here. The update itself is applied by updateWhenVisible.
        updateChapterData = true;
        updateChapterWrapper = new UpdateChapterInfoWrapper(currentChapterCode, isFinishedChapter, unlockNextChapter, needUnlockNextChapter, nextChapterCode, isPartLearned, hasNextChapter);
    }

    @Override
    public void updateChapterList() {
        // A full chapter-list refresh is delegated straight to the subclass.
        updateAllChapterList();
    }

    @Override
    public void unlockChapter(String chapterCode) {
        // Forwards the unlock to the server, with a local fallback record when sending is not
        // possible.
        uploadUnlockChapter(chapterCode);
    }

    @Override
    public void studyNextPart(String partCode) {

    }

    @Override
    public void subCourse(String courseCode) {

    }

    @Override
    public void subRadio(String radioCode) {

    }

    @Override
    public void subLive(String liveCode) {
        syncDynamicInfo();
    }

    @Override
    public void liveStart(boolean restartWithFinishedVideo, LiveRemindBean liveRemindBean, String nextVideoCode) {
        // Live start and end both trigger a full learn-index resync.
        syncDynamicInfo();
    }

    @Override
    public void liveEnd(LiveRemindBean mCurLiveRemindBean) {
        syncDynamicInfo();
    }

    @Override
    public void liveLessonWatched(String liveCourseUuid) {
        // Resyncs only when the watched live course belongs to the live courses loaded for this
        // course.
        if (!TextUtils.isEmpty(liveCourseUuid) && levelLiveCourseUuidSet.contains(liveCourseUuid)){
            syncDynamicInfo();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh header is closed after 1000 ms, and the sync is posted at 1500 ms, so the
        // request starts after the header has closed.
        refreshLayout.finishRefresh(1000);
        //延迟一下再去调接口
        handler.postDelayed(() -> syncDynamicInfo(), 1500);
    }

    protected void updateWhenVisible() {
        if (updateChapterData) {
            // The flag is cleared before the null check, so a missing wrapper also consumes the
            // pending update.
            updateChapterData = false;
            if (updateChapterWrapper == null) return;
            // Replays the stored arguments in the same order that updateChapterData received them.
            updateCurrentChapter(
                    updateChapterWrapper.getCurrentChapterCode(),
                    updateChapterWrapper.isFinishedChapter(),
                    updateChapterWrapper.isCanUnlockNextChapter(),
                    updateChapterWrapper.isNeedUnlockNextChapter(),
                    updateChapterWrapper.getNextChapterCode(),
                    updateChapterWrapper.isPartLearned(),
                    updateChapterWrapper.hasNextChapter()
            );
        }
    }

    abstract public void updateCurrentChapter(String currentChapterCode, boolean isFinishedChapter, boolean canUnlockNextChapter, boolean needUnlockNextChapter, String nextChapterCode, boolean isPartLearned, boolean hasNextChapter);

    abstract public void updateAllChapterList();

    abstract public void updateOnlineUser();

    abstract public void onCourseFinishedAnimEnd();

    abstract public void onUnitFinishedAnimEnd();

    abstract public void onChapterFinishedAnimEnd(UpdatePayload updatePayload);
    /**
     * 用户信息
     */
    private void setCurCourse() {
        ApiManager.setCurCourse(user.getDeviceid(), user.getUserId(), user.getVerify(), StringUtil.wrapString(courseCode), new HttpCallback<Success>() {
            @Override
            public void onSuccess(Success result) {
                // The local user is updated only while the fragment is still attached. Failures
                // are ignored.
                if (isAdded()) {
                    user.setLastOfficialCourse(courseCode);
                    user.save();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void updateUnlockChapter() {
        ApiManager.getUnlockedInfo(user.getDeviceid(), user.getUserId(), user.getVerify(), StringUtil.wrapString(courseCode), new HttpCallback<UnlockedChapterWrapper>() {
            @Override
            public void onSuccess(UnlockedChapterWrapper unlockedChapterWrapper) {
                // A response without data, or one that arrives after the fragment was detached, is
                // dropped.
                if (!isAdded() || unlockedChapterWrapper.getData() == null) return;
                processUnlockedData(unlockedChapterWrapper.getData());
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void processUnlockedData(UnlockedChapterData data) {
        // An empty unlock list returns early and leaves the stored lock states untouched.
        if (!CommonUtils.isListValid(data.getChapterUnlockInfos())) return;
        UnlockedChapterStructure unlockedChapterStructure = new UnlockedChapterStructure(user, courseCode);
        unlockedChapterStructure.setUnlockedChapters(data.getChapterUnlockInfos());
        // Builds the chapter lock states and part results from the server list. persist then
        // writes them in the background.
        unlockedChapterStructure.processChapterLockState();
        persist(unlockedChapterStructure);
    }

    public void persist(UnlockedChapterStructure unlockedChapterStructure) {
        executor.execute(new PersistRunnable(unlockedChapterStructure));
    }

    /**
     * Replaces the course's stored unlock rows with the newly computed ones, inside a transaction
     * begun on the application database.
     */
    private class PersistRunnable implements Runnable {

        private UnlockedChapterStructure unlockedStructure;

        public PersistRunnable(UnlockedChapterStructure unlockedChapterStructure) {
            unlockedStructure = unlockedChapterStructure;
        }

        @Override
        public void run() {
            SQLiteDatabase db = KuyuApplication.application.database.getDB();
            try {
                // If any step below throws, setTransactionSuccessful is skipped, so endTransaction
                // rolls back this transaction. The error is only printed.
                db.beginTransaction();
                //删掉原有的数据
                ChapterLockStateEngine.deleteCourseUnlockInfo(user.getUserId(), course.getCode());
                ChapterLockState.saveInTx(unlockedStructure.getChapterLockStates());
                PartResult.saveInTx(unlockedStructure.getPartResults());
                db.setTransactionSuccessful();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Base for the subclass chapter-list jobs. It carries the animation flag passed to
     * initChapterList and a fresh list for the built items, and its run does nothing until a
     * subclass overrides it.
     */
    public abstract class ChapterListRunnable implements Runnable {
        protected List<StudyTabItemChapter> itemChapterList = new ArrayList<>();
        protected boolean showAnimation;

        public ChapterListRunnable(boolean showAnimation) {
            this.showAnimation = showAnimation;
        }

        @Override
        public void run() {

        }
    }

    private void uploadUnlockChapter(String chapterCode) {
        // An empty or null chapter code is ignored.
        if (TextUtils.isEmpty(chapterCode)) return;
        if (!NetUtil.isNetworkOk(context)) {
            // With no network, the unlock is stored as a failed-upload record instead of being
            // sent.
            saveUnlockChapter(chapterCode);
            return;
        }
        ApiManager.unlockChapter(user.getDeviceid(), user.getUserId(), user.getVerify(), StringUtil.wrapString(courseCode), StringUtil.wrapString(chapterCode), new HttpCallback<Success>() {
            @Override
            public void onSuccess(Success result) {

            }

            @Override
            public void onFailure() {
                // A failed request takes the same offline path, recording the unlock for a later
                // upload.
                saveUnlockChapter(chapterCode);
            }
        });
    }

    private void saveUnlockChapter(String chapterCode) {
        UploadFailedRecordService.saveUnlockChapter(user.getUserId(), courseCode, chapterCode);
    }

    /**
     * Parses a JSON array of level sound entries. The result is null when parsing throws or when
     * the input is null.
     */
    public List<LevelSoundInfo> getLevelSoundInfoList(String jsonString) {
        Gson gson = new Gson();
        List<LevelSoundInfo> levelSoundInfoList = null;
        try {
            Type listType = new TypeToken<List<LevelSoundInfo>>() {
            }.getType();
            levelSoundInfoList = gson.fromJson(jsonString, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return levelSoundInfoList;
    }

    /**
     * VIP
     */
    protected void viewMemberBenefit() {
        // Users without a valid membership go to the evaluation guide with a source label. Members
        // open the membership page, and an analytics action is logged.
        if (!user.isMemberValid()) {
            EvaluationGuideActivity.newInstance(activity, "首页VIP图标");
        } else {
            MemberShipActivity.newInstance(activity);
            ZhugeUtils.uploadPageAction(activity, "购买会员", "购买入口", "首页VIP图标");
        }
    }

    /**
     * 章节位置
     */
    protected int getChapterPosition(String chapterCode) {
        // Linear search over unitChapters that returns the first matching index, or -1 when the
        // chapter is absent. chapterCode must not be null, since equals is called on it.
        int num = -1;
        int length = unitChapters.size();
        for (int i = 0; i < length; i++) {
            if (chapterCode.equals(unitChapters.get(i).getChapterCode())) {
                num = i;
                break;
            }
        }
        return num;
    }

    /**
     * 滑动到当前章
     */
    protected void smoothToCurChapter() {
        int index = getChapterPosition(currentCourse.getCurrentChapter());
        // An unknown current chapter falls back to index 0.
        if (!CommonUtils.isListPositionValid(unitChapters, index))  index = 0;
        try {
            // Puts the item at the top edge. If this throws, a smooth scroll to the same index is
            // used instead.
            linearLayoutManager.scrollToPositionWithOffset(index, 0);
        }catch (Exception e){
            rvChapters.smoothScrollToPosition(index);
        }
    }


    /**
     * 首页引导
     */
    protected void checkGuidePageState() {
        // A stored value above 0 means the home guide has been shown before, so only the
        // activity's updateVersion(false) runs.
        int courseHomeGuide = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE).getInt("courseHomeGuide", 0);
        if (courseHomeGuide > 0) {
            activity.updateVersion(false);
        } else {
            showGuidePage();
        }
    }

    /**
     * 显示引导页
     */
    private void showGuidePage() {
        // Waits for the first layout pass so the chapter view holders exist before the guide
        // anchors to them.
        rvChapters.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback, so the guide logic runs only once.
                rvChapters.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RecyclerView.LayoutManager layoutManager = rvChapters.getLayoutManager();
                // When the layout manager is not a LinearLayoutManager, neither the guide nor
                // updateVersion runs.
                if (layoutManager instanceof LinearLayoutManager){
                    int firstPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    BaseTabChapterHolder recyclerViewHolder = (BaseTabChapterHolder)rvChapters.findViewHolderForAdapterPosition(firstPosition);
                    // With no fully visible item the position is -1 and no holder is found, so the
                    // guide is skipped and only updateVersion(false) runs.
                    if (recyclerViewHolder == null) {
                        activity.updateVersion(false);
                    } else {
                        GuideUtils.showHomePageGuide(llCurrentCourse, llStudyData, llSwitchLevel, recyclerViewHolder.cardView, BaseStudyTabFragment.this, activity);
                    }
                }
            }
        });
    }

    /**
     * banner
     */
    protected void updateBannerIndicator(int position, int imgCount) {
        // The dots are rebuilt from scratch on each call. With imgCount 0 the container is left
        // empty and its visibility is not changed.
        llBannerDots.removeAllViews();
        ImageView imageView;
        int radio = activity.getResources().getDimensionPixelOffset(R.dimen.dp6);
        int margin = activity.getResources().getDimensionPixelOffset(R.dimen.dp4);

        for (int i = 0; i < imgCount; i++) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(radio, radio);
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            // Example: 3 banners at position 1 give the dots unselected, selected, unselected. A
            // position outside 0 to imgCount-1 leaves every dot unselected.
            if (i == position) {
                imageView.setImageResource(R.drawable.shape_indicator_selected);
            } else {
                imageView.setImageResource(R.drawable.shape_indicator_unselect);
            }
            llBannerDots.addView(imageView, layoutParams);
            llBannerDots.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 签到
     */
    private int signDaysNum;
    private long signDate;

    private void getSignState() {
        ApiManager.getSignState(user.getDeviceid(), user.getUserId(), user.getVerify(), new HttpCallback<SignStateWrapper>() {
            @Override
            public void onSuccess(SignStateWrapper signStateWrapper) {
                // The response is ignored once the host activity is finishing.
                if (!activity.isFinishing()) updateSignView(signStateWrapper);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void updateSignView(SignStateWrapper signStateWrapper) {
        SignStateBean signState = signStateWrapper.getData();
        // A response without data leaves hasSigned and the sign view unchanged.
        if (signState == null) return;
        hasSigned = signState.isSigned();
        signDaysNum = signState.getSignDayNum();
        signDate = signState.getSignDate();
        if (!hasSigned) {
            llSign.setVisibility(View.VISIBLE);
        } else {
            setSignViewGone();
        }
    }

    private void setSignViewGone() {
        // Despite the method name, for course types other than 3 the container stays visible and
        // only the sign text is hidden. Type 3 hides the whole container.
        if (courseType != 3){
            llSign.setVisibility(View.VISIBLE);
            tvSign.setVisibility(View.GONE);
        }else{
            llSign.setVisibility(View.GONE);
        }
    }

    protected void signIn() {
        ApiManager.sign(user.getDeviceid(), user.getUserId(), user.getVerify(), signDate, new HttpCallback<SignResultWrapper>() {
            @Override
            public void onSuccess(SignResultWrapper signResultWrapper) {
                if (!activity.isFinishing()) {
                    SignResultWrapper.DataBean data = signResultWrapper.getData();
                    if (data == null) return;
                    hasSigned = true;
                    // The reward coins are added to the locally stored coin count and saved.
                    user.setCoins(user.getCoins() + data.getCoins());
                    user.save();
                    showSignSuccessDialog(data.getCoins());
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void showSignSuccessDialog(int coins) {
        // The post-increment passes the current streak count to the dialog and then raises the
        // field by one.
        EverydaySignDialog dialog = new EverydaySignDialog(activity, coins, signDaysNum++);
        dialog.show();
        // The sign text is hidden only when the dialog is dismissed.
        dialog.setOnDismissListener(dialog1 -> setSignViewGone());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateHomePageInfoEvent updateHomePageInfoEvent) {
        // Only event type 4113 marks the user as signed. Every other type is ignored.
        if (updateHomePageInfoEvent.getType() == 4113) {
            hasSigned = true;
            setSignViewGone();
        }
    }

    public abstract List<StudyTabItemLive> getLives();

    protected boolean belongToCurrentUnit(int position) {
        // True whenever getChapterPosition found the chapter in unitChapters.
        return position != -1;
    }

    public void syncDynamicInfo() {
        ApiManager.getLearnIndex(user.getDeviceid(), user.getUserId(), user.getVerify(), StringUtil.wrapString(courseCode),"9", new HttpCallback<LearnInfoWrapper>() {
            @Override
            public void onSuccess(LearnInfoWrapper learnInfoWrapper) {
                // Applied only while the activity is alive, the fragment is attached and the
                // response carries data.
                if (!activity.isFinishing() && isAdded() && learnInfoWrapper.getData() != null) {
                    updateDynamicInfo(learnInfoWrapper.getData());
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void updateDynamicInfo(LearnInfoBean learnIndexData) {
        // The new payload is stored first, because getDynamicInfo reads the field rather than
        // taking an argument.
        this.learnIndexData = learnIndexData;
        getDynamicInfo();
        // Rebuilds the chapter list without the entry animation, so that new live data reaches the
        // chapter items.
        initChapterList(false);
    }

    /**
     * 更新bannerview
     */
    protected void processBannerData() {
        // Live banners take priority. Activity banners are shown only when there are no live
        // banners, and if both lists are empty the banner area is left as it was.
        if (CommonUtils.isListValid(liveBannerList)){
            processLiveData();
        }else if (CommonUtils.isListValid(activityBannerList)){
            processActivityData();
        }
    }

    private void processLiveData() {
        if (CommonUtils.isListValid(liveBannerList)) {
            // Countdown end times are refreshed from the current clock before the views are built.
            updateTime(liveBannerList);
            boolean multiLanguage = multiLanguage(liveBannerList);

            // The layout has to be inflated before initLiveView, because it rebinds rvBanner and
            // llBannerDots.
            loadLiveView();
            initLiveView(multiLanguage);
            updateBannerIndicator(0, liveBannerList.size());
        }
    }

    private void updateTime(List<LiveInfo> liveBannerList ) {
        long currentTimeMillis = System.currentTimeMillis();
        for (LiveInfo liveInfo : liveBannerList) {
            // Same conversion as for chapter lessons: left seconds times 1000, with the end time
            // set to now plus that countdown.
            long countDownTime = liveInfo.getLeftTime() * 1000;
            liveInfo.setCountDownTime(countDownTime);
            liveInfo.setEndCountDownTime(countDownTime + currentTimeMillis);
        }
    }

    private boolean multiLanguage(List<LiveInfo> liveBannerList) {
        Set<String> langNames = new TreeSet<>();
        for (LiveInfo liveBanner : liveBannerList) {
            if (liveBanner.getLangName() != null && !TextUtils.isEmpty(liveBanner.getLangName().getSysLanged())) {
                langNames.add(liveBanner.getLangName().getSysLanged());
            }
        }
        // True only when at least two distinct, non-empty system language names appear among the
        // banners.
        return langNames.size() > 1;
    }

    private void processActivityData() {
        loadBannerView();
        initBannerView();
        updateBanner();
    }



    private void initLiveView(boolean mulitiLanguage) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBanner.setLayoutManager(layoutManager);
        // Clears any existing fling listener, because PagerSnapHelper.attachToRecyclerView throws
        // if one is already set.
        rvBanner.setOnFlingListener(null);
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvBanner);
        liveBannerAdapter = new LiveBannerAdapter(activity, liveBannerList, mulitiLanguage);
        rvBanner.setAdapter(liveBannerAdapter);
        rvBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastPosition = 0;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The dots are updated only when scrolling stops on a different first visible item
                // than last time.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = layoutManager.findFirstVisibleItemPosition();
                    if (lastPosition != position) {
                        updateBannerIndicator(position, liveBannerList.size());
                    }
                    lastPosition = position;
                }
            }
        });
    }

    /**
     * Sets up Glide loading, the default transition, autoplay every 4000 ms and centred
     * indicators.
     */
    private void initBannerView() {
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(4000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
    }

    protected void loadLiveView() {
        // Removes whichever banner layout was shown before, so the container holds only the newly
        // inflated live layout.
        llBannerContainer.removeAllViews();
        View liveView = LayoutInflater.from(context).inflate(R.layout.layout_study_tab_live, llBannerContainer, true);
        rvBanner = liveView.findViewById(R.id.rv_banner);
        llBannerDots = liveView.findViewById(R.id.ll_banner_dots);
    }

    private void loadBannerView() {
        // Clears the container before inflating the activity banner layout, so live and activity
        // banners never coexist.
        llBannerContainer.removeAllViews();
        View bannerRoot = LayoutInflater.from(context).inflate(R.layout.layout_study_tab_acitivity, llBannerContainer, true);
        banner = bannerRoot.findViewById(R.id.banner);
    }

    private void updateBanner() {
        List<String> images = new ArrayList<>();
        // Image URLs keep the list order, so the click position below maps straight back to
        // activityBannerList.
        for (int i = 0, len = activityBannerList.size(); i < len; i++) {
            String imageUrl = activityBannerList.get(i).getCoverRetangle();
            images.add(imageUrl);
        }
        banner.setImages(images);
        banner.start();
        banner.setOnBannerListener(position -> {
            if (CommonUtils.isListPositionValid(activityBannerList, position)){
                goToActivitiesPage(activityBannerList.get(position));
            }
        });

    }

    private void goToActivitiesPage(OperationInfo operationInfo) {
        // An empty or null activity type does nothing. Any type other than dialect or liveCourse
        // opens a web page.
        String activityType = operationInfo.getActivityType();
        if (TextUtils.isEmpty(activityType)) return;
        switch (activityType){
            case "dialect":
                viewDialectActivity(operationInfo);
                break;
            case "liveCourse":
                viewLiveCourseDetail(operationInfo);
                break;
            default:
                viewNormalActivity(operationInfo);
                break;
        }
    }

    private void viewDialectActivity(OperationInfo operationInfo) {
        String description = operationInfo.getDescription();
        try {
            // The description must be a JSON object with topic_key, topic_type and lan_code. A
            // missing key throws JSONException, which is printed, and no screen opens.
            JSONObject jsonObject = new JSONObject(description);
            String topicKey = jsonObject.getString("topic_key");
            String topicType = jsonObject.getString("topic_type");
            String langCode = jsonObject.getString("lan_code");
            Intent intent;
            // The topic type picks the detail screen. Any unlisted type opens the normal topic
            // details screen.
            if ("dialect".equals(topicType)) {
                intent = new Intent(getActivity(), DialectTopicDetailActivity.class);
            } else if ("officialTopicCourse".equals(topicType)) {
                intent = new Intent(getActivity(), LanTopicDetailActivity.class);
            } else if ("poem".equals(topicType)) {
                intent = new Intent(getActivity(), PoemTopicDetailActivity.class);
            } else {
                intent = new Intent(getActivity(), NormalTopicDetailsActivity.class);
            }
            intent.putExtra("topicKey", topicKey);
            intent.putExtra("lanCode", langCode);
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void viewLiveCourseDetail(OperationInfo operationInfo) {
        String description = operationInfo.getDescription();
        try {
            JSONObject jsonObject = new JSONObject(description);
            // Opens the live course screen only when the JSON description carries a non-empty
            // liveCourseCode.
            String liveCourseCode = jsonObject.getString("liveCourseCode");
            if (!TextUtils.isEmpty(liveCourseCode)) {
                UserCourseLiveActivity.newInstance(context, liveCourseCode, true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void viewNormalActivity(OperationInfo operationInfo) {
        String url = operationInfo.getUrl();
        // Chooses ? or & depending on whether the URL already has a query. For example, a URL
        // ending in page gets ?device_id=... appended, while one ending in page?x=1 gets
        // &device_id=.... The phone parameter is added only when the user has a phone number.
        String token = url + (url.contains("?") ? "&" : "?")
                + "device_id=" + user.getDeviceid()
                + "&verify=" + user.getVerify()
                + "&user_id=" + user.getUserId()
                + (TextUtils.isEmpty(user.getPhonenumber()) ? "" : "&user_phone=" + user.getPhonenumber())
                + "&language=" + SysUtils.getLang();

        Intent intent = new Intent(getActivity(), OperateActivitiesActivity.class);
        intent.putExtra("url", token);
        // The description text is used as the page title.
        intent.putExtra("title", operationInfo.getDescription());
        intent.putExtra("coverUrl", "");
        intent.putExtra("enableShare", false);
        intent.putExtra("share_url", "");
        intent.putExtra("description", "");
        startActivity(intent);
    }

    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The same drawable is used as both placeholder and error image, so failed loads look
            // like pending ones.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.img_chapter_bg)
                    .error(R.drawable.img_chapter_bg);
            Glide.with(context).load(path).apply(requestOptions).into(imageView);
        }
    }

    protected void chapterInAnimation(boolean showAnimation){
        // The layout animation is applied only when asked for. Otherwise the list redraws without
        // an entry animation.
        if (showAnimation){
            rvChapters.setLayoutAnimation(getLayoutAnimController());
            rvChapters.scheduleLayoutAnimation();
        }
    }

    protected LayoutAnimationController getLayoutAnimController(){
        return AnimationUtils.loadLayoutAnimation(context, R.anim.chapter_layout_animation_in);
    }

    protected void smoothToNext(UpdatePayload updatePayload) {
        int nextPosition = updatePayload.getNextChapterPosition();
        // Scrolls only when the payload asks to move on and the next position lies inside
        // unitChapters.
        if (updatePayload.isSwitchToNext() && CommonUtils.isListPositionValid(unitChapters, nextPosition)){
            rvChapters.smoothScrollToPosition(nextPosition);
        }
    }

    protected void initToolbar(){
        // The dimension values are cast to int, which truncates any fractional pixels, giving 16
        // dp horizontal and 8 dp vertical padding.
        ViewUtils.setPadding(llTitle,
                (int)getResources().getDimension(R.dimen.dp16),
                (int)getResources().getDimension(R.dimen.dp8),
                (int)getResources().getDimension(R.dimen.dp16),
                (int)getResources().getDimension(R.dimen.dp8));
    }

    /**
     * Logs a home-page click event with the given label.
     */
    public void uploadClickAction(String text) {
        ZhugeUtils.uploadPageAction(activity,"首页点击","点击类别",text);
    }

    /**
     * Logs a level-switch event with the selected level label.
     */
    public void uploadSelectLevelAction(String label){
        ZhugeUtils.uploadPageAction(activity,"切换等级","等级选择",label);
    }
}

/*
 * Abstract base fragment for one course's study tab. In onCreateView it loads the course, its
 * levels and the stored current course from the local database, replaces a current chapter that no
 * longer exists, works out zero-based level and unit indexes, then starts requests that record the
 * current course, sync unlock info, load content tips and sync collect records. Subclasses provide
 * the layout, the views and a ChapterListRunnable that builds the unit list on the shared
 * executor. As a CourseStudyManager observer it holds chapter updates in updateChapterWrapper
 * until updateWhenVisible replays them through updateCurrentChapter. courseCode and learnIndexData
 * are read without checks in onCreateView, so both must be set before it runs.
 */
package com.evredor.courseImprove.ui.fragment;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Engine.course.ChapterEngine;
import com.evredor.DB.Engine.course.CollectResultEngine;
import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Engine.course.LevelEngine;
import com.evredor.DB.Engine.course.PartResultEngine;
import com.evredor.DB.Engine.user.CurrentCourseEngine;
import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.Mapping.course.CollectResult;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.DB.Mapping.course.Level;
import com.evredor.DB.Mapping.course.PartResult;
import com.evredor.DB.Mapping.user.CurrentCourse;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.ChapterService;
import com.evredor.DB.service.CourseService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.SubscribeCourseBean;
import com.evredor.activity.StudyActivity;
import com.evredor.bean.event.CurCourseChanged;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.component.view.recyclerview.smoothScroll.AdjustLinearLayoutManager;
import com.evredor.course.content.model.content.UnlockedChapterStructure;
import com.evredor.course.model.ChapterResult;
import com.evredor.course.model.ContentTip;
import com.evredor.course.model.LearnInfoBean;
import com.evredor.course.model.StudyTabItemChapter;
import com.evredor.course.model.UnlockedChapterData;
import com.evredor.course.model.UnlockedChapterWrapper;
import com.evredor.course.model.UpdateChapterInfoWrapper;
import com.evredor.course.model.courseLevel.CourseInfoBean;
import com.evredor.course.model.courseLevel.CourseInfoWrapper;
import com.evredor.course.model.internationlization.MultiLanguageModel;
import com.evredor.course.utils.CourseConstants;
import com.evredor.course.utils.CourseStudyConfigUtils;
import com.evredor.course.utils.CourseStudyManager;
import com.evredor.courseImprove.model.LevelTestStatusBean;
import com.evredor.courseImprove.model.StudyTabItemUnit;
import com.evredor.courseImprove.ui.adapter.UnitListAdapter;
import com.evredor.exam.model.grade.GradeTestResult;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.freeTalk.ui.activity.FreeTalkActivity;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.login.model.LearnTargetResult;
import com.evredor.login.model.LevelInfoItem;
import com.evredor.login.model.MinePartnerBean;
import com.evredor.login.ui.activity.SelectCourseActivity;
import com.evredor.login.ui.dialog.SelectLevelDialog;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.review.model.CollectRecordData;
import com.evredor.review.model.CollectRecordWrapper;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.AppCommonConfig;
import com.evredor.utils.StringUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 主题课Fragment基类
 */
public abstract class BaseImproveCourseFragment extends LazyLoadBaseFragment implements CourseStudyManager.Observer, OnRefreshListener {
    /**
     * Fixed unit count per level: getLevelUnitCount divides the level's chapter total by it with
     * integer division, so 24 chapters give 6 per unit and 26 also give 6.
     */
    protected static final int LEVEL_UNIT_TOTAL = 4;//级别中 需除以4作为单元

    /**
     * Set in onAttach by casting the host, so the host must be a StudyActivity or the cast throws
     * ClassCastException.
     */
    protected StudyActivity activity;

    protected List<StudyTabItemUnit> units = new ArrayList<>();
    protected List<LevelInfoItem> levelInfoList = new ArrayList<>();

    protected ThreadPoolExecutor executor = null;

    protected Context context;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment. updateCurrentChapterItem uses it to move adapter updates off executor
     * threads.
     */
    protected Handler handler = new Handler();
    protected List<String> levelNames;
    protected List<String> unitNames;

    /**
     * Pending chapter update saved by updateChapterData and replayed by updateWhenVisible. A newer
     * call overwrites an older one that has not yet been replayed.
     */
    protected UpdateChapterInfoWrapper updateChapterWrapper;
    /**
     * True while updateChapterWrapper holds an update that has not been replayed;
     * updateWhenVisible clears it.
     */
    protected boolean updateChapterData;
    protected boolean hasReceivedMember;

    protected AudioPlayController audioPlayController;

    protected int learnTime = -1;
    protected boolean hasLoadedOnce;
    /**
     * Set to true only after every setup step in onCreateView has run.
     */
    protected boolean isPrepared;

    protected User user;
    protected UnitListAdapter adapter;
    protected List<Level> levelList;
    protected Course course; //获取课程数据
    protected CurrentCourse currentCourse; //获取课程详细内容
    protected Chapter currentChapter; //获取当前课程Chapter详细内容
    protected LearnTargetResult learnTarget;
    protected MinePartnerBean partner;
    protected LevelInfoItem currentLevelInfo;
    protected GradeTestResult gradeTestResult;
    protected LevelTestStatusBean certBean;
    protected LearnInfoBean learnIndexData;
    protected Level currentLevel; //获取当前Level详细内容


    //level下单元数
    protected int levelUnitCount;
    //一个单元下文章数
    protected int unitChapterCount;
    //level数
    protected int levelCount;
    /**
     * Used by smoothToCurChapter for a jump with no animation; rvChapters is the fallback when
     * that jump throws.
     */
    protected AdjustLinearLayoutManager linearLayoutManager;
    protected RecyclerView rvChapters;
    //当前的level位置
    protected int levelIndex;
    //当前的单元位置
    protected int unitIndex;
    protected Typeface normalTypeface;
    protected Typeface boldTypeface;
    //课程id
    protected String courseCode;
    protected int courseType;
    protected SelectLevelDialog selectLevelDialog;

    /**
     * Keeps the host as both the StudyActivity and the Context that initBasicData later uses to
     * load string arrays.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (StudyActivity) context;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes first because initView needs the root view, and initBasicData must run
        // before initView and updateView because both read the course, level and unit fields it
        // fills.
        View contentView = getFragmentLayout();
        initRegister();
        initBasicData();//1-基本数据初始化
        initTypeface();//2- 字体设置
        initView(contentView); //3-列表初始化
        initPlayerController();//4-语音播放
        isPrepared = true; //5-状态设置

        // Draws from data already loaded from the database; the network requests below may change
        // stored data later.
        updateView();//根据现有数据刷新页面
        //设置最后一次改变课程时选择的是主题课
        setCurCourse();
        // Needs course and learnIndexData, so it must come after initBasicData.
        checkIfSyncUnlockInfo();
        getContentTipList();
        getCollectRecord();
        //通知当前课程已变更
        EventBus.getDefault().post(new CurCourseChanged());
        return contentView;
    }

    /**
     *      1. 初始化观察者模式
     *      2. 初始化EventBus
     */
    private void initRegister() {
        // Both registrations are tied to the EventBus check, so a second onCreateView on the same
        // instance adds neither the observer nor the subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            CourseStudyManager.getInstance().addObserver(this);
            EventBus.getDefault().register(this);
        }
    }


    /**
     *  进入课程后，如果发现当前存储的CurrentCourse里面的CurrentChapter查不到，则使用第一篇Chapter重新构建CurrentCourse
     */
    private void correctCurrentChapter() {
        // Looks up the stored chapter code. If the lookup fails it falls back to the course's
        // first chapter and saves currentCourse. If the course has no first chapter either,
        // currentChapter stays null and the stored code is left as it was.
        Chapter chapter = ChapterEngine.queryChapter(user.getUserId(), courseCode, currentCourse.getCurrentChapter());
        if (chapter != null) { //查询成功就更新
            currentChapter = chapter;
        } else {
            currentChapter = ChapterEngine.queryFirstChapter(user.getUserId(), courseCode); //查不到则使用第一篇Chapter重新构建
            if (currentChapter != null && !TextUtils.isEmpty(currentChapter.getChapterCode())) {
                currentCourse.setCurrentChapter(currentChapter.getChapterCode());
            }
            // Saved even when no first chapter was found, so only a found replacement code changes
            // the stored row.
            currentCourse.save();
        }
    }

    /**
     *  初始化基础数据，如课程Code、CurrentLevel、Unit数量等
     */
    private void initBasicData() {
        // Loads the session user; every database query and request below is keyed by its user id.
        user = KuyuApplication.getUser_2();
        executor = KuyuApplication.application.executor;
        // Stores the course code in a static application field, where other code can read it.
        KuyuApplication.courecode = courseCode;
        //1-获取Course信息
        course = CourseEngine.queryCourse(user.getUserId(), courseCode);
        // The course row is used without a null check, so it must already exist in the local
        // database.
        courseType = course.getCourseType();
        levelCount = course.getLevelCount();
        //2-获取当前courseCode下所有级别
        levelList = LevelEngine.queryCourseLevels(user.getUserId(), courseCode);
        //3-获取CurrentCourse
        currentCourse = CurrentCourseEngine.queryCurrentCourse(user.getUserId(), courseCode);
        //4-使用当前 currentChapter 对 currentCourse 进行以下纠正
        correctCurrentChapter();
        //5-在上面基础上获取CurrentLevel
        currentLevel = levelList.get(currentChapter.getLevelSequence() - 1); //直接从chapter上拿到position
        // A position of 1 gives levelIndex 0; every index kept in this class starts at 0.
        levelIndex = currentLevel.getPosition() - 1; //课程通过Postion从1开始，我们的levelIndex全部从0开始，所以减一
        //6-获取当前级别下总单元数
        initTypeRelatedParams();
        //7-保存目前学习界面的级别数据
        saveCurrentLevelIndex();
        //8-通过资源获取级别名称和单元名称
        levelNames = Arrays.asList(context.getResources().getStringArray(R.array.pro_level_nams));
        unitNames = Arrays.asList(context.getResources().getStringArray(R.array.unit_nams));
    }

    /**
     *  初始化Unit总数、Unit位置、一个Unit下Chapter总数
     */
    private void initTypeRelatedParams() {
        // Sets unitChapterCount before the division below. If the level has fewer than 4 chapters
        // that count is 0 and the division throws ArithmeticException.
        getLevelUnitCount(); //获取当前级别下总单元数
        int currentUnitChapterIndex = getChapterSequence(currentCourse.getCurrentChapter());
        // Chapter positions start at 1, so with 6 chapters per unit position 7 gives 7/6 = 1 (unit
        // index 1).
        unitIndex = currentUnitChapterIndex / unitChapterCount;
        //位置正好整除时属于上一单元
        if (currentUnitChapterIndex % unitChapterCount == 0) {
            // Position 6 gives 6/6 = 1 with remainder 0, so it steps back to unit index 0 because
            // it is the last chapter of the first unit; position 12 likewise gives 1.
            unitIndex--;
        }
    }

    /**
     * 初始化播放控制器
     */
    private void initPlayerController() {
        audioPlayController = AudioPlayController.getAudioPlayController();
    }

    /**
     * 获取当前的级别总单元数
     */
    private void getLevelUnitCount() {
        // The unit count is always LEVEL_UNIT_TOTAL; only the chapters per unit depend on the
        // level's chapter total.
        int chapterTotal = ChapterEngine.getLevelChapterCount(user.getUserId(), courseCode, currentLevel.getLevelCode());
        this.levelUnitCount = LEVEL_UNIT_TOTAL;
        //一个单元下文章数
        this.unitChapterCount = chapterTotal / levelUnitCount;
    }

    /**
     * Returns the chapter's 1-based position. When the code is not found it returns 1, which
     * initTypeRelatedParams maps to unit index 0.
     */
    private int getChapterSequence(String chapterCode) {
        Chapter chapter = ChapterEngine.queryChapter(user.getUserId(), courseCode, chapterCode);
        if (chapter != null) {
            return chapter.getPosition();
        }
        return 1;
    }

    private void initTypeface() {
        // Both fonts are loaded from assets each time the view is created.
        this.normalTypeface = Typeface.createFromAsset(activity.getAssets(), "Alibaba_Regular.ttf");
        this.boldTypeface = Typeface.createFromAsset(activity.getAssets(), "AlibabaPuHuiTi_Black.ttf");
    }

    /**
     * 重新获取CurrentCourse
     */
    protected void updateCurrentCourse() {
        //获取CurrentCourse
        currentCourse = CurrentCourseEngine.queryCurrentCourse(user.getUserId(), courseCode);
        // Repairs the current chapter the same way as on entry, but does not recompute levelIndex
        // or unitIndex.
        correctCurrentChapter();
    }

    /**
     *  更新级别
     */
    protected void updateLevel(int levelIndex) {
        if (levelIndex == this.levelIndex) { //如果选中还是同一级别，则什么都不做
            return;
        }
        this.levelIndex = levelIndex; //更新级别index
        // A new level always opens at its first unit.
        this.unitIndex = 0; //重置单元index
        //更新级别名称
        currentLevel = levelList.get(levelIndex);
        // Recomputes unitChapterCount for the new level before the list task is queued, so the
        // task sees the new counts.
        getLevelUnitCount();
        updateLevelName();
        initChapterList();

        // Saved last, once currentLevel and the counts match the new index.
        saveCurrentLevelIndex();
    }

    /**
     * 初始化所有单元信息 异步加载
     */
    protected void initChapterList() {
        // The work runs on the shared application executor. The base ChapterListRunnable.run does
        // nothing, so the subclass runnable must build the units and publish them to the UI.
        executor.execute(getChapterListRunnable());
    }


    /**
     * 更新章节数据
     */
    @Override
    public void updateChapterData(String currentChapterCode, boolean isFinishedChapter, String nextChapterCode, boolean partLearned, boolean hasNextChapter, String nextPartCode, boolean learnAgain) {
        updateChapterData = true;
        this.updateChapterWrapper = new UpdateChapterInfoWrapper(currentChapterCode, isFinishedChapter, nextChapterCode, partLearned, hasNextChapter, learnAgain);
    }

    /**
     * 更新CourseTabItem
     */
    @Override
    public void updateChapterList() {
        // Delegates straight to the subclass, which redraws the full list.
        updateAllChapterList();
    }

    @Override
    public void studyNextPart(String partCode) {
    }

    /**
     * 下拉刷新，1秒后结束刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public String genJsonLog() {
        return null;
    }

    /**
     * Subclass contract: onCreateView calls getFragmentLayout, initView and updateView in that
     * order; updateLevel calls updateLevelName and getChapterListRunnable.
     */
    public abstract void initView(View contentView);
    public abstract void initCourseView();
    public abstract View getFragmentLayout();
    public abstract void updateView();
    public abstract void updateLevelName();
    public abstract void updateAllChapterList();
    public abstract ChapterListRunnable getChapterListRunnable();
    public abstract void updateCurrentChapter(String currentChapterCode, boolean isFinishedChapter, String nextChapterCode, boolean partLearned, boolean hasNextChapter, boolean learnAgain);

    public abstract void whenFragmentVisible();

    /**
     * Clears the flag before replaying, so a pending update is applied at most once. The wrapper
     * is not cleared, but it is not replayed again until a new updateChapterData call sets the
     * flag.
     */
    protected void updateWhenVisible( ) {
        if (updateChapterData) {
            updateChapterData = false;
            if (updateChapterWrapper != null) {
                updateCurrentChapter(updateChapterWrapper.getCurrentChapterCode(),
                        updateChapterWrapper.isFinishedChapter(), updateChapterWrapper.getNextChapterCode(),
                        updateChapterWrapper.isPartLearned(), updateChapterWrapper.hasNextChapter(), updateChapterWrapper.isLearnAgain());
            }
        }
    }

    /**
     * Sends the course code in both course fields. On success, if the fragment is still attached,
     * it records the course as the user's last official course and saves the user; failures are
     * ignored.
     */
    private void setCurCourse() {
        ApiManager.setCurCourse(user.getUserId(), StringUtil.wrapString(courseCode), StringUtil.wrapString(courseCode), new HttpCallback<SubscribeCourseBean>() {
            @Override
            public void onSuccess(SubscribeCourseBean data) {
                if (!isAdded()) {
                    return;
                }
                user.setLastOfficialCourse(courseCode);
                user.save();
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void checkIfSyncUnlockInfo() {
        // Compares the server learn time with the one stored on the course. With 100 stored and
        // 150 from the server it stores 150 and syncs; with equal times it skips.
        long lastUnlockTime = course.getLastLearnTime();
        if (learnIndexData.getLearnTime() > lastUnlockTime) {
            // The new time is stored before the request, so a failed request is not retried on a
            // later entry until the learn time grows again.
            CourseService.setLastLearnTime(course, learnIndexData.getLearnTime());
            updateUnlockChapter();
        }
    }

    private void updateUnlockChapter() {
        ApiManager.getUnlockedInfo(user.getDeviceid(), user.getUserId(), user.getVerify(),
                StringUtil.wrapString(courseCode), new HttpCallback<UnlockedChapterWrapper>() {
            @Override
            public void onSuccess(UnlockedChapterWrapper result) {
                // Drops the result once the fragment is detached, so a late response cannot touch
                // a dead fragment.
                if (!isAdded()) {
                    return;
                }
                if (result.getData() != null) {
                    processUnlockedData(result.getData());
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * An empty or missing unlock list returns early, so the stored part results stay as they were.
     */
    private void processUnlockedData(UnlockedChapterData data) {
        if (!CommonUtils.isListValid(data.getChapterUnlockInfos())) {
            return;
        }
        UnlockedChapterStructure unlockedStructure = new UnlockedChapterStructure(user, courseCode);
        unlockedStructure.setUnlockedChapters(data.getChapterUnlockInfos());
        // Works out lock states in memory on the calling thread; only the database write is moved
        // to the executor.
        unlockedStructure.processChapterLockState();
        persist(unlockedStructure);
    }

    public void persist(UnlockedChapterStructure unlockedStructure) {
        executor.execute(new PersistRunnable(unlockedStructure));
    }

    /**
     * Inner class, so subclass runnables can read the fragment's level and unit fields directly.
     * itemUnits is a fresh list for each instance.
     */
    public abstract class ChapterListRunnable implements Runnable {
        protected List<StudyTabItemUnit> itemUnits = new ArrayList<StudyTabItemUnit>();

        @Override
        public void run() {
        }
    }

    protected void intentToSelectCoursePage() {
        SelectCourseActivity.newInstance(activity, "improveTask");
    }

    protected void intentToMemberPage() {
        MemberProductActivity.newInstance(activity);
    }

    protected void intentToTalkPage() {
        // The map is keyed by the 1-based level sequence. A level without a name means no page is
        // opened.
        String levelName = CourseConstants.PRO_LEVEL_NAME_MAP.get(currentChapter.getLevelSequence());
        if (TextUtils.isEmpty(levelName)) {
            return;
        }
        // Speech is off when the learn index data is missing or says it is unsupported.
        boolean supportSpeech = learnIndexData != null && learnIndexData.isSupportSpeech();
        FreeTalkActivity.newInstance(activity, levelName, supportSpeech);
    }

    /**
     * Searches only the chapters of the unit at unitIndex, so units must hold that index or get
     * throws IndexOutOfBoundsException. Returns -1 when the code is not in that unit.
     */
    protected int getChapterPosition(String chapterCode) {
        StudyTabItemUnit unit = units.get(unitIndex);
        List<StudyTabItemChapter> chapters = unit.getChapters();
        for (int i = 0, size = chapters.size(); i < size; i++) {
            StudyTabItemChapter curChapter = chapters.get(i);
            if (chapterCode.equals(curChapter.getChapterCode())) {
                return i;
            }
        }
        return -1;
    }

    protected void smoothToCurChapter(int index) {
        try {
            // Any exception here, including a null layout manager, falls through to an animated
            // scroll on the recycler view.
            linearLayoutManager.scrollToPositionWithOffset(index, 0);
        } catch (Exception ex) {
            rvChapters.smoothScrollToPosition(index);
        }
    }

    /**
     * 更新当前进度
     */
    private void updateCurrentChapterItem(int index, boolean isFinishedChapter, String nextChapterCode, boolean partLearned, boolean hasNextChapter, boolean learnAgain) {
        handler.post(() -> {
            if (learnAgain || !partLearned) {
                adapter.notifyItemChanged(unitIndex + 1, index);
            }
        });
    }

    private void getContentTipList() {
        // Requested per level category UUID from currentCourse, not per course code.
        ApiManager.getCourseInfos(user.getUserId(), currentCourse.getLevelCatUUID(), new HttpCallback<CourseInfoWrapper>() {
            @Override
            public void onSuccess(CourseInfoWrapper result) {
                // Drops the response when the host is finishing or the fragment is detached.
                if (activity.isFinishing() || !isAdded()) {
                    return;
                }
                if (result.getData() != null) {
                    CourseInfoBean data = result.getData();
                    List<ContentTip> contentTipList = data.getContentTipList();
                    if (CommonUtils.isListValid(contentTipList)) {
                        createCommandMap(contentTipList);
                    }
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Maps each tip type to its title and stores the map for study screens to use. When two tips
     * share a type, the later one wins.
     */
    private void createCommandMap(List<ContentTip> contentTipList) {
        HashMap<String, MultiLanguageModel> commandMap = new HashMap<>();
        for (ContentTip contentTip : contentTipList) {
            commandMap.put(contentTip.getType(), contentTip.getTitle());
        }
        CourseStudyConfigUtils.setCommandMap(commandMap);
    }

    private void getCollectRecord() {
        ApiManager.getCollectRecord(user.getDeviceid(), user.getVerify(), user.getUserId(), StringUtil.wrapString(courseCode), new HttpCallback<CollectRecordWrapper>() {
            @Override
            public void onSuccess(CollectRecordWrapper result) {
                // Checks only whether the host is finishing, not whether the fragment is still
                // attached, before handing the UUIDs to the executor.
                if (activity.isFinishing()) {
                    return;
                }
                CollectRecordData data = result.getData();
                if (data != null) {
                    executor.execute(new SyncCollectionRecordsRunnable(data.getCollectUUIDs()));
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    public void saveCurrentLevelIndex() {
        // Stores the zero-based index in the app-wide config; it is called on entry and after each
        // level change.
        AppCommonConfig.getInstance().setCurrentLevelIndex(levelIndex);
    }

    /**
     * Replaces all part results of the course in one transaction: it deletes the old rows, then
     * saves the new ones. If anything throws, setTransactionSuccessful is never reached, so
     * endTransaction rolls both steps back and the old rows stay.
     */
    private class PersistRunnable implements Runnable {
        private UnlockedChapterStructure unlockedStructure;
        public PersistRunnable(UnlockedChapterStructure unlockedStructure) {
            this.unlockedStructure = unlockedStructure;
        }

        @Override
        public void run() {
            KuyuApplication application = KuyuApplication.application;
            SQLiteDatabase db = KuyuApplication.database.getDB();
            try {
                db.beginTransaction();
                PartResultEngine.deleteCoursePartResult(user.getUserId(), course.getCode());
                PartResult.saveInTx(unlockedStructure.getPartResults());
                db.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Refreshes one chapter row: it finds the chapter in the current unit, recomputes its progress
     * from the module states, updates the item in place, then posts the adapter refresh to the
     * handler.
     */
    protected class UpdateChapterTask implements Runnable {
        private String currentChapterCode;
        private boolean isFinishedChapter;
        private String nextChapterCode;
        private boolean partLearned;
        private boolean hasNextChapter;
        private boolean learnAgain;

        public UpdateChapterTask(String currentChapterCode, boolean isFinishedChapter, String nextChapterCode, boolean partLearned, boolean hasNextChapter, boolean learnAgain) {
            this.currentChapterCode = currentChapterCode;
            this.isFinishedChapter = isFinishedChapter;
            this.nextChapterCode = nextChapterCode;
            this.partLearned = partLearned;
            this.hasNextChapter = hasNextChapter;
            this.learnAgain = learnAgain;
        }

        @Override
        public void run() {
            int index = getChapterPosition(currentChapterCode);
            // A chapter outside the current unit is skipped, so only rows on screen are updated.
            if (index == -1) {
                return;
            }
            StudyTabItemUnit unit = units.get(unitIndex);
            StudyTabItemChapter chapterItem = unit.getChapters().get(index);
            // Progress comes from the chapter's module states for this course type, not from the
            // flags passed to the task.
            ChapterResult chapterResult = ChapterService.calculateChapterResult(
                    ChapterService.getModuleStateInfoList(courseType, user, courseCode, currentChapterCode));
            boolean isFinished = chapterResult.isFinished();
            chapterItem.setFinished(isFinished);
            chapterItem.setChapterProgress(chapterResult.getProgress());
            updateCurrentChapterItem(index, isFinishedChapter, nextChapterCode, partLearned, hasNextChapter, learnAgain);
        }
    }

    /**
     * Turns collected form UUIDs from the server into local CollectResult rows for this user and
     * course. The write goes through CollectResultEngine.addAll on an executor thread.
     */
    private class SyncCollectionRecordsRunnable implements Runnable {
        private List<String> collectForms;

        public SyncCollectionRecordsRunnable(List<String> collectForms) {
            this.collectForms = collectForms;
        }

        @Override
        public void run() {
            // A null or empty UUID list writes nothing.
            if (!CommonUtils.isListValid(collectForms)) {
                return;
            }
            List<CollectResult> collectResultList = new ArrayList<>();
            for (String formUuid : collectForms) {
                CollectResult collectResult = new CollectResult();
                collectResult.setUserId(user.getUserId());
                collectResult.setCourseCode(courseCode);
                collectResult.setFormUuid(formUuid);
                collectResultList.add(collectResult);
            }
            if (CommonUtils.isListValid(collectResultList)) {
                CollectResultEngine.addAll(user.getUserId(), courseCode, collectResultList);
            }
        }
    }

    /**
     * audioPlayController is set only in onCreateView, so this must not be called before the view
     * exists. Prepare runs before start.
     */
    protected void playAudio(String audioPath){
        audioPlayController.onPrepare(audioPath, false);
        audioPlayController.start();
    }

    protected void stopAudio() {
        // Null-checked so it can run before onCreateView has set the controller.
        if(null != audioPlayController) {
            audioPlayController.stop();
        }
    }

    /**
     * Undoes both registrations from initRegister so the observer list and the EventBus no longer
     * hold this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CourseStudyManager.getInstance().removeObserver(this);
        EventBus.getDefault().unregister(this);
    }
}

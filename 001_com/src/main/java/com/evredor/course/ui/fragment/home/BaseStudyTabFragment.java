/*
 * Builds the shared state and behaviour behind a course study tab, leaving layout, views and
 * chapter-list building to subclasses through abstract hooks. onCreateView runs a fixed sequence:
 * it registers with CourseStudyManager and EventBus, loads the user, course, levels and current
 * chapter from the local database, derives level and unit counts, calls the subclass view hooks,
 * and then starts the network requests. Server replies come back through HttpCallback and only
 * touch the UI while the fragment is added. Database writes and chapter recalculation run on the
 * shared application executor, and their results are posted back to the main thread through
 * handlers. Chapter progress events from CourseStudyManager are stored first and applied later
 * through updateWhenVisible.
 */
package com.evredor.course.ui.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.appbar.AppBarLayout;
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
import com.evredor.DB.service.TipService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.SubscribeCourseBean;
import com.evredor.activity.StudyActivity;
import com.evredor.bean.LevelDescBean;
import com.evredor.bean.MemberCheck;
import com.evredor.bean.event.CurCourseChanged;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.clockin.activity.ClockInActivity;
import com.evredor.component.view.recyclerview.smoothScroll.AdjustLinearLayoutManager;
import com.evredor.course.content.model.content.UnlockedChapterStructure;
import com.evredor.course.model.ChapterResult;
import com.evredor.course.model.ContentTip;
import com.evredor.course.model.LearnInfoBean;
import com.evredor.course.model.OperationInfo;
import com.evredor.course.model.StudyTabItemChapter;
import com.evredor.course.model.StudyTabItemLive;
import com.evredor.course.model.StudyTimeBean;
import com.evredor.course.model.UnlockedChapterData;
import com.evredor.course.model.UnlockedChapterWrapper;
import com.evredor.course.model.UpdateChapterInfoWrapper;
import com.evredor.course.model.courseLevel.CourseInfoBean;
import com.evredor.course.model.courseLevel.CourseInfoWrapper;
import com.evredor.course.model.internationlization.MultiLanguageModel;
import com.evredor.course.model.live.ChapterLiveLesson;
import com.evredor.course.model.live.LevelLiveCourse;
import com.evredor.course.model.live.LiveClassInfo;
import com.evredor.course.model.talk.RecommendInfoBean;
import com.evredor.course.model.talk.RecommendTalkerBean;
import com.evredor.course.model.talk.RoomStateBean;
import com.evredor.course.ui.adapter.payload.UpdatePayload;
import com.evredor.course.ui.adapter.tab.TabSingleChapterAdapter;
import com.evredor.course.utils.AIContentManager;
import com.evredor.course.utils.CourseStudyConfigUtils;
import com.evredor.course.utils.CourseStudyManager;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.home.ui.dialog.TalkerInfoDialog;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.profile.model.GradeTaskInfo;
import com.evredor.profile.model.GradeTaskListBean;
import com.evredor.review.model.CollectRecordData;
import com.evredor.review.model.CollectRecordWrapper;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.AppCommonConfig;
import com.evredor.utils.JoinRoomUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.utils.TimeUtils;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.discussionavatarview.DiscussionAvatarView;
import com.evredor.view.toast.CustomToast;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ThreadPoolExecutor;

import me.jingbin.library.decoration.GridSpaceItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function:基础课程学习页
 */
@SuppressWarnings({"CheckResult","rawtypes","unchecked"})
public abstract class BaseStudyTabFragment extends LazyLoadBaseFragment implements CourseStudyManager.Observer,OnRefreshListener
{
    // Message code that loadAIContent sends to aiContentHandler; AIHandler answers it by calling
    // updateAiTips.
    public static final int UPDATE_AI_TIPS = 0x1011;

    protected CircleImageView imgCourse;
    protected ImageView imgAI;

    // Loaded once in initBasicData for the user and courseCode; courseType and levelCount are
    // copied from it.
    protected Course course;
    // Chooses how units are counted: 0, 5 and 7 split a level into a fixed number of units, while
    // 8 reads the unit count from the level.
    protected int courseType;
    protected User user;
    protected String courseCode;
    protected CurrentCourse currentCourse;
    // Set by correctCurrentChapter to the saved chapter, or to the first chapter of the course
    // when the saved code no longer matches a row.
    protected Chapter currentChapter;
    protected Level currentLevel;

    protected LearnInfoBean learnIndexData;
    protected Typeface boldTypeface;
    protected Typeface normalTypeface;
    protected NestedScrollView scrollRoot;
    protected StudyActivity activity;
    protected AIContentManager aiContentManager;
    protected ConstraintLayout bottomRoot;
    protected LinearLayout llCurrentCourse;
    protected CircleImageView imgTalkAvatar;
    protected DiscussionAvatarView studyAvatarView;
    protected LiveClassInfo liveClassInfo;
    // Number of levels as stored on the course row, not the size of levelList.
    protected int levelCount;
    // One-based level position; updateLevel and saveCurrentLevelIndex subtract one to index
    // levelList or to store a zero-based index.
    protected int levelSequence;
    // Units per level: 4 for type 0, 2 for types 5 and 7, the level's own unit number for type 8.
    protected int levelUnitCount;
    // One-based unit of the current chapter inside its level, computed by calculateBasicProperty
    // or read from the chapter for type 8.
    protected int unitSequence;
    // Chapters per unit; for types 0, 5 and 7 this is the level's chapter count divided by
    // levelUnitCount with the remainder dropped.
    protected int unitChapterCount;
    protected List<Level> levelList;
    protected LinearLayout llSwitchLevel;
    protected TextView tvSwitchLevel;
    protected AppBarLayout appBarLayout;
    protected LinearLayout coordinateMain;
    // Replaced by getDynamicInfo only when the server sends a non-empty list, so old banners stay
    // when a refresh has none; processBannerData reads it.
    protected List<OperationInfo> activityBannerList = new ArrayList<>();
    protected List<LevelLiveCourse> liveCourseList = new ArrayList<>();
    // Live lessons keyed by chapter code; if two lessons share a chapter code, the later one wins.
    protected HashMap<String, ChapterLiveLesson> chapterLiveMap = new HashMap<>();
    protected HashMap<String, String> levelLivePhotoMap = new HashMap<>();
    // Rebuilt together with chapterLiveMap; getChapterLive needs both the level code here and the
    // chapter code in the map before it returns a real lesson.
    protected Set<String> levelLiveCodeSet = new TreeSet<>();
    protected Set<String> levelLiveCourseUuidSet = new TreeSet<>();
    // True only when there are live lessons and liveClassInfo is also set; hasLiveLesson needs
    // only the lessons.
    protected boolean hasLiveClass;
    protected boolean hasLiveLesson;
    protected TextView tvCourseName;
    protected TextView tvTalkContent;
    protected ImageView imgTaskRedDot;
    protected View llTalk;
    protected ImageView imgPractice;
    protected RecyclerView rvChapters;
    protected TextView tvTalkTitle;
    protected AdjustLinearLayoutManager linearLayoutManager;
    protected SnapHelper mSnapHelper;
    protected RecommendTalkerBean recommendTalker;
    protected RefreshLayout refreshLayout;
    protected View llToTalk;
    protected TextView tvGuideTip;
    protected TextView tvTalk;
    protected View llSubscribe;
    protected TextView tvSubscribe;
    protected View llReview;
    protected TextView tvReviewTitle;
    protected TextView tvReviewContent;
    protected View llTask;
    protected TextView tvTask;
    protected View llOnlineUser;
    protected TextView tvOnlineUser;
    protected TextView tvStudyGuide;
    protected TextView tvPracticeGuide;
    protected int learnTime = -1;
    protected int learnWords = -1;
    protected int currentToolbarColor;
    // Holds the latest chapter update sent by CourseStudyManager, and updateChapterData marks it
    // pending; updateWhenVisible applies it and clears the flag, so a second event before that
    // replaces the first.
    protected UpdateChapterInfoWrapper updateChapterWrapper;
    protected boolean updateChapterData;
    protected TabSingleChapterAdapter adapter;
    // Items shown by the chapter adapter; indexes here are the adapter positions that
    // notifyItemChanged and scrolling use.
    protected List<StudyTabItemChapter> unitChapters = new ArrayList<>();
    protected int learnedChapterNum;
    // Taken from the application in initBasicData and shared with other users of that executor;
    // chapter lists, unlock persistence and collection sync all run on it.
    protected ThreadPoolExecutor executor = null;
    // Holds the fragment only weakly; onDestroy clears its queued messages.
    protected AIHandler aiContentHandler = new AIHandler(this);
    // Created on the thread that builds the fragment; background tasks post their adapter updates
    // through it, and onRefresh delays its requests with it.
    protected Handler handler = new Handler();

    // Per-user flags from TipService, read once in initTipFlag.
    protected boolean showedKidLevelTip;
    protected boolean showedLearnedWordsTip;
    protected boolean showedLevelTip;
    protected boolean showedLeftChapterTip;

    protected List<String> levelNames;
    // Last list position used by smoothToCurChapter or smoothToNext.
    protected int position;
    protected List<String> unitNames;

    // Picker options; unitOptions is indexed by the same level position as levelOptions, which
    // uploadSelectedUnitTrack relies on.
    protected ArrayList<LevelDescBean> levelOptions = new ArrayList<>();
    protected ArrayList<List<String>> unitOptions = new ArrayList<>();

    // Set to true in onCreateView after the views exist and data is loaded, just before
    // updateView.
    protected boolean isPrepared;
    protected boolean hasLoadedOnce;

    protected OptionsPickerView pbLevel;
    protected Context context;

    // Casts the host context to StudyActivity, so attaching to any other activity throws
    // ClassCastException.
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        //获取activity
        activity=(StudyActivity)context;
        // Kept for resource and inflater calls made before or outside view creation, such as the
        // string arrays in initBasicData.
        this.context =context;
    }
    
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) 
    {
        // The order of the calls below matters: the observer and EventBus come first so no event
        // is missed, data loading precedes initView because views read the loaded fields, and
        // network requests start only after the views they fill exist.
        View rootView = inflater.inflate(getFragmentLayout(), container, false);
        initRegister();
        initBasicData();
        initTypeface();
        initView(rootView);
        initNeedOffsetView();
        getHeaderAreaData();
        initSelectLevelDialog();
        isPrepared = true;
        // isPrepared is already true here, so any code in updateView that checks it treats the
        // view as ready.
        updateView();
        setCurCourse();
        // Uses learnIndexData, so by this point a subclass hook such as getHeaderAreaData must
        // have set it.
        checkIfSyncUnlockInfo();
        getContentTipList();
        getCollectRecord();
        getRecommendTalker();
        getDailyPracticeState();
        getDailyTaskState();
        // Tells other subscribers that the current course changed; setCurCourse has only queued
        // its server request by now.
        EventBus.getDefault().post(new CurCourseChanged());
        return rootView;
    }

    // The isRegistered check keeps a second register call from failing if the fragment is already
    // subscribed.
    private void initRegister() {
        CourseStudyManager.getInstance().addObserver(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    // Looks up the saved current chapter; if it is gone, falls back to the course's first chapter
    // and stores that code on currentCourse. The save runs only on the fallback path, and it still
    // runs when no first chapter exists, in which case currentChapter becomes null.
    private void correctCurrentChapter() 
    {
        Chapter chapter = ChapterEngine.queryChapter(user.getUserId(), courseCode,currentCourse.getCurrentChapter());
        if(chapter!= null)
        {
            currentChapter = chapter;
        }else
        {
            Chapter firstChapter = ChapterEngine.queryFirstChapter(user.getUserId(), courseCode);
            currentChapter = firstChapter;
            if(firstChapter!= null && !TextUtils.isEmpty(firstChapter.getChapterCode()))
            {
                currentCourse.setCurrentChapter(currentChapter.getChapterCode());
            }
            currentCourse.save();
        }
    }

    // Grid spacing of the dp10 dimension with no outer edge space; setNoShowSpace(0, 0) is passed
    // straight to the library.
    private GridSpaceItemDecoration getGridItemDecoration() {
        return new GridSpaceItemDecoration((int) getContext().getResources().getDimension(R.dimen.dp10), false)
                .setNoShowSpace(0, 0);
    }

    private void initBasicData() 
    {
        // The user is read from the application first because every later database query below is
        // keyed by its user id.
        this.user = KuyuApplication.getUser_2();
        this.executor = KuyuApplication.application.executor;
        // Publishes this tab's course code in an application-wide static field.
        KuyuApplication.courecode = courseCode;
        this.course = CourseEngine.queryCourse(user.getUserId(), courseCode);
        this.courseType = course.getCourseType();
        this.levelCount = course.getLevelCount();
        levelList = LevelEngine.queryCourseLevels(user.getUserId(), courseCode);
        currentCourse = CurrentCourseEngine.queryCurrentCourse(user.getUserId(), courseCode);
        correctCurrentChapter();
        // getLevelSequence is one-based, so subtracting one indexes levelList; for example,
        // chapter level sequence 3 gives levelList.get(2).
        currentLevel = levelList.get(currentChapter.getLevelSequence() - 1);
        levelSequence = currentLevel.getPosition();

        initTypeRelatedParams();
        initTipFlag();
        // Must run after levelSequence is set above, because it stores levelSequence minus one.
        saveCurrentLevelIndex();
        aiContentManager = AIContentManager.getInstance();
        // Makes the AI manager load its next content on the first loadAIContent call.
        aiContentManager.setNeedLoadNext(true);
        levelNames = Arrays.asList(context.getResources().getStringArray(R.array.pro_level_nams));
        unitNames = Arrays.asList(context.getResources().getStringArray(R.array.unit_nams));
    }

    /**
     * 计算基础数据(根据不同课程,算法有所调整)
     */
    private void initTypeRelatedParams() {
        // Types 0, 5 and 7 derive units by dividing the level's chapters evenly; type 8 stores
        // units explicitly on levels and chapters. Any other type leaves all three unit fields at
        // zero.
        if (courseType == 0 || courseType == 5 || courseType == 7) {
            /**
             * 基础课程
             * 1.效体内容(移花之术)
             * 2.大班课程(三大课程)
             */
            calculateBasicProperty();
        } else if (courseType == 8) {
            /**
             * 新版儿童课程
             *  1.儿童大班课程(新)
             */
            levelUnitCount = currentLevel.getUnitNum();
            // Re-queries the current chapter instead of using currentChapter; getUnitSequence
            // falls back to 1 on null, but getUnitCode on the next line needs a non-null chapter.
            Chapter chapter = ChapterEngine.queryChapter(user.getUserId(), courseCode, currentCourse.getCurrentChapter());
            unitSequence = getUnitSequence(chapter);
            unitChapterCount = ChapterEngine.getUnitChapterCount(user.getUserId(), courseCode, chapter.getUnitCode());
        }
    }

    /**
     * 获取基本属性
     */
    private void calculateBasicProperty() {
        //获取关卡单元数
        getLevelUnitCount();
        // A missing chapter counts as position 1, through getChapterSequence.
        int curSequence = getChapterSequence(currentCourse.getCurrentChapter());
        // Ceiling division turns the chapter position into a one-based unit: position 7 with 3
        // chapters per unit gives 7/3 = 2 plus 1 for the remainder, so unit 3; position 6 gives 2
        // plus 0, so unit 2.
        unitSequence = curSequence / unitChapterCount + (curSequence % unitChapterCount == 0 ? 0 : 1);
    }

    /**
     * 获取关卡的单元格数
     */
    private void getLevelUnitCount() {
        // Counts every chapter in the current level; integer division below drops any remainder,
        // so 25 chapters in 4 units gives 6 per unit.
        int count = ChapterEngine.getLevelChapterCount(user.getUserId(), courseCode, currentLevel.getLevelCode());
        if (courseType == 0) {
            //基础课程
            levelUnitCount = 4;
            // Example for type 0: 24 chapters / 4 units = 6 chapters per unit.
            unitChapterCount = count / levelUnitCount;
        } else if (courseType == 5 || courseType == 7) {
            //大班课程(三大课程)
            levelUnitCount = 2;
            // Example for types 5 and 7: 24 chapters / 2 units = 12 chapters per unit.
            unitChapterCount = count / levelUnitCount;
        } else if (courseType == 8) {
            //新版儿童课程
            levelUnitCount = currentLevel.getUnitNum();
        }
    }

    // Returns the chapter's stored position, or 1 when no chapter matches the code, so callers
    // always get a usable one-based value.
    private int getChapterSequence(String chapterCode) {
        int sequence = 1;
        Chapter chapter = ChapterEngine.queryChapter(user.getUserId(), courseCode, chapterCode);
        if (chapter != null) {
            sequence = chapter.getPosition();
        }
        return sequence;
    }

    // Returns the chapter's unit sequence, or 1 for a null chapter.
    private int getUnitSequence(Chapter chapter) {
        int sequence = 1;
        if (chapter != null) {
            sequence = chapter.getUnitSequence();
        }
        return sequence;
    }

    // Each flag comes from TipService for this user and is read only here, at creation.
    private void initTipFlag() {
        showedLevelTip = TipService.tipMyLevel(user.getUserId());
        showedLeftChapterTip = TipService.tipLeftChapter(user.getUserId());
        showedKidLevelTip = TipService.tipKidLevel(user.getUserId());
        showedLearnedWordsTip = TipService.tipLearnedWords(user.getUserId());
    }

    private void initTypeface() {
        normalTypeface = Typeface.createFromAsset(activity.getAssets(), "Alibaba_Regular.ttf");
        boldTypeface = Typeface.createFromAsset(activity.getAssets(), "AlibabaPuHuiTi_Black.ttf");
    }

    // Reloads the current course row and re-runs the fallback, so a chapter code written elsewhere
    // is picked up and checked against the database.
    protected void updateCurrentCourse()
    {
        currentCourse = CurrentCourseEngine.queryCurrentCourse(user.getUserId(), courseCode);
        correctCurrentChapter();
    }

    // Stores the zero-based level index: levelSequence 1 is saved as 0.
    public void saveCurrentLevelIndex(){
        AppCommonConfig.getInstance().setCurrentLevelIndex(levelSequence -1);
    }

    protected void updateLevel()
    {
        // Needs levelSequence already set to a one-based value within levelList; updateLevelName
        // then lets the subclass show the new level.
        this.currentLevel = levelList.get(levelSequence - 1);
        getLevelUnitCount();
        updateLevelName();
    }

    //更新动态类数据(可自行扩展动态数据类型)
    protected void getDynamicInfo() 
    {
        // With no index data there is nothing to rebuild, and the banner list, live sets and maps
        // keep their previous contents.
        if(learnIndexData == null)
        {
            return;
        }
        if (CommonUtils.isListValid(learnIndexData.getActivityList())) 
        {
            activityBannerList.clear();
            activityBannerList.addAll(learnIndexData.getActivityList());
        }
        // A non-empty live course list sets hasLiveLesson; every live set and map below is cleared
        // either way, so stale entries never outlive a refresh.
        hasLiveLesson = CommonUtils.isListValid(learnIndexData.getLiveCourseList());
        hasLiveClass = hasLiveLesson && liveClassInfo != null;
        liveCourseList.clear();
        chapterLiveMap.clear();
        levelLivePhotoMap.clear();
        levelLiveCodeSet.clear();
        levelLiveCourseUuidSet.clear();
        if (hasLiveLesson) {
            liveCourseList.addAll(learnIndexData.getLiveCourseList());
            // Declared outside both loops, so across all live courses only the first lesson that
            // gets type 3 keeps its countdown.
            boolean needShowLeftTime = true;
            for (LevelLiveCourse liveCourse : liveCourseList) 
            {
                // These sets are rebuilt on each refresh, so they hold only the current live
                // courses' codes.
                levelLiveCodeSet.add(liveCourse.getLevelCode());
                levelLiveCourseUuidSet.add(liveCourse.getCourseUuid());
                levelLivePhotoMap.put(liveCourse.getLevelCode(), liveCourse.getLiveTeacherPhoto());
                //将直播转换为chapter进行显示
                List<ChapterLiveLesson> liveCourses = liveCourse.getLiveCourses();
                if (CommonUtils.isListValid(liveCourses)) 
                {
                    // Read once per live course, so every lesson of that course gets the same base
                    // instant.
                    long currentMillis =  System.currentTimeMillis();
                    for (ChapterLiveLesson chapterLiveLesson : liveCourses) 
                    {
                        chapterLiveLesson.setTeacherPhoto(liveCourse.getLiveTeacherPhoto());
                        chapterLiveLesson.setLiveCourseUuid(liveCourse.getCourseUuid());
                        // The server time left is in seconds: 120 becomes 120000 ms, and the end
                        // instant is now plus 120000 ms.
                        long leftTimeMill = chapterLiveLesson.getLeftTime() * 1000;
                        chapterLiveLesson.setCountDownTime(leftTimeMill);
                        chapterLiveLesson.setEndCountDownTime(leftTimeMill + currentMillis);
                        int liveType = getChapterLiveType(chapterLiveLesson);
                        //只有第一个直播显示倒计时
                        if (liveType == 3) 
                        {
                            if (needShowLeftTime) {
                                needShowLeftTime = false;
                            } else 
                            {
                                // A later lesson that would also count down is shown as a normal
                                // chapter (type 0).
                                liveType = 0;
                            }
                        }
                        chapterLiveLesson.setType(liveType);
                        chapterLiveLesson.setBaseTime(TimeUtils.calculateChronometerBase(chapterLiveLesson.getRealStartTime()));
                        chapterLiveMap.put(chapterLiveLesson.getChapterCode(), chapterLiveLesson);
                    }
                }
            }
        }
    }

    /**
     * 获取章节的直播信息
     */
    protected ChapterLiveLesson getChapterLive(String levelCode, String chapterCode) 
    {
        ChapterLiveLesson chapterLiveLesson;
        // Returns the prepared lesson only when both its level and chapter are known; otherwise
        // builds a type-4 placeholder whose cover is the level teacher photo or an empty string.
        if (levelLiveCodeSet.contains(levelCode) && chapterLiveMap.containsKey(chapterCode)) 
        {
            chapterLiveLesson = chapterLiveMap.get(chapterCode);
        } else 
        {
            chapterLiveLesson = new ChapterLiveLesson();
            chapterLiveLesson.setCover(getLevelLiveTeacherPhoto(levelCode));
            chapterLiveLesson.setChapterCode(chapterCode);
            chapterLiveLesson.setType(4);
        }
        return chapterLiveLesson;
    }

    /**
     * 获取关卡的直播老师头像
     */
    private String getLevelLiveTeacherPhoto(String levelCode) {
        // Gives an empty string when the level has no entry or its entry is null, so callers never
        // receive null.
        return levelLivePhotoMap.containsKey(levelCode) && levelLivePhotoMap.get(levelCode) !=null ? levelLivePhotoMap.get(levelCode) : "";
    }

    /**
     * 计算直播的类型
     * 0-正常章节, 1-预约链接, 2-课程直播, 3-直播倒计时, 4-默认上课链接（不显示）
     * State:(-1：未开始，1：直播中，2：直播结束)
     */
    private int getChapterLiveType(ChapterLiveLesson liveLesson) {
        int type;
        // Example: state -1 gives 1, state 1 gives 2; any other state with leftTime 3600 gives 3,
        // and with leftTime 90000 (over 86400 seconds) or 0 gives 0.
        switch (liveLesson.getState()) {
            case -1:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
            default:
                //剩余时间在一天以内时显示倒计时
                type = liveLesson.getLeftTime() > 0 && (liveLesson.getLeftTime() <= 24 * 60 * 60) ?
                        3 : 0;
                break;
        }
        return type;
    }

    protected void initChapterList(boolean firstTime)
    {
        // The subclass supplies the runnable, and it runs on the shared executor, off the UI
        // thread.
        this.executor.execute(getChapterListRunnable(firstTime));
    }

    @Override
    public void onDestroy() 
    {
        super.onDestroy();
        // Undoes initRegister and drops any pending AI tip message, so neither the manager nor the
        // handler calls into the fragment after destruction.
        CourseStudyManager.getInstance().removeObserver(this);
        aiContentHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void studyNextPart(String partCode) {
        
    }

    @Override
    public void updateChapterData(String currentChapterCode, boolean currentChapterFinished, String nextChapterCode, boolean partFinished,boolean hasNextChapter,String partCode,boolean isLearnAgain) {
        // The event is only recorded here; updateWhenVisible applies it later, and partCode is not
        // kept in the wrapper.
        updateChapterData = true;
        updateChapterWrapper = new UpdateChapterInfoWrapper(currentChapterCode, currentChapterFinished,
                nextChapterCode, partFinished, hasNextChapter, isLearnAgain);
    }

    @Override
    public void updateChapterList() {
        updateAllChapterList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Closes the pull-to-refresh indicator after 1000 ms, while the three requests start only
        // 1500 ms after the pull.
        refreshLayout.finishRefresh(1000);
        handler.postDelayed(() -> {
            getRecommendTalker();
            getHomePageScene();
            syncMemberInfo();
        }, 1500);
    }

    protected void updateWhenVisible()
    {
        // Clears the flag before applying, so a later call does nothing until a new chapter event
        // arrives.
        if (updateChapterData) {
            updateChapterData = false;
            if (updateChapterWrapper != null) {
                updateCurrentChapter(updateChapterWrapper.getCurrentChapterCode(),
                        updateChapterWrapper.isFinishedChapter(),
                        updateChapterWrapper.getNextChapterCode(),
                        updateChapterWrapper.isPartLearned(),
                        updateChapterWrapper.hasNextChapter(),
                        updateChapterWrapper.isLearnAgain());
            }
        }
    }

    private void setCurCourse() {
        // On success, the course is stored as the user's last official course and saved locally,
        // but only if the fragment is still added; failures are ignored.
        ApiManager.setCurCourse(user.getUserId(), StringUtil.wrapString(courseCode), StringUtil.wrapString(courseCode),new HttpCallback<SubscribeCourseBean>() {
            @Override
            public void onSuccess(SubscribeCourseBean subscribeCourseBean) {
                if(isAdded())
                {
                    user.setLastOfficialCourse(courseCode);
                    user.save();
                }
            }
            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 判断是否需要同步解锁的章节数据
     */
    private void checkIfSyncUnlockInfo() 
    {
        long coursePreviousLearnTime = course.getLastLearnTime();
        // Learn times are compared as numbers; sync happens only when the server time is strictly
        // newer than the stored one.
        boolean courseUpdated = learnIndexData.getLearnTime() > coursePreviousLearnTime;
        if (courseUpdated) 
        {
            // The new time is stored before the unlock request is sent.
            CourseService.setLastLearnTime(course, learnIndexData.getLearnTime());
            updateUnlockChapter();
        }
    }

    /**
     * 更新解锁的章节数据
     */
    private void updateUnlockChapter() 
    {
        ApiManager.getUnlockedInfo(user.getDeviceid(), user.getUserId(), user.getVerify(), StringUtil.wrapString(courseCode), new HttpCallback<UnlockedChapterWrapper>() {
            @Override
            public void onSuccess(UnlockedChapterWrapper response) {
                // Replies that arrive after the fragment is detached, or that carry no data, are
                // dropped.
                if (isAdded() && response.getData() != null) 
                {
                    processUnlockedData(response.getData());
                }
            }
            @Override
            public void onFailure() {
            }
        });
    }

    private void processUnlockedData(UnlockedChapterData data) 
    {
        // An empty or missing unlock list leaves the stored part results untouched.
        if (!CommonUtils.isListValid(data.getChapterUnlockInfos())) 
        {
            return;
        }
        UnlockedChapterStructure chapterUnlockedStructure = new UnlockedChapterStructure(user, courseCode);
        chapterUnlockedStructure.setUnlockedChapters(data.getChapterUnlockInfos());
        // Works out lock states from the unlock list in memory; only the part results it produces
        // are written, by persist.
        chapterUnlockedStructure.processChapterLockState();
        persist(chapterUnlockedStructure);
    }

    public void persist(UnlockedChapterStructure chapterUnlockedStructure) 
    {
        executor.execute(new PersistRunnable(chapterUnlockedStructure));
    }

    // Replaces all stored part results of the course in one transaction.
    private class PersistRunnable implements Runnable 
    {
        private UnlockedChapterStructure unlockedStructure;

        public PersistRunnable(UnlockedChapterStructure unlockedChapterStructure) {
            this.unlockedStructure = unlockedChapterStructure;
        }

        @Override
        public void run() {
            SQLiteDatabase db = KuyuApplication.database.getDB();
            try {
                db.beginTransaction();
                // Delete and insert share the transaction; if either throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back, so the old
                // rows remain.
                PartResultEngine.deleteCoursePartResult(user.getUserId(), course.getCode());
                PartResult.saveInTx(unlockedStructure.getPartResults());
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }

    protected void intentToMemberPage() 
    {
        MemberProductActivity.newInstance(activity);
    }

    // Linear search that returns the first index whose chapter code equals the argument, or -1;
    // the argument must not be null because equals is called on it.
    protected int getChapterPosition(String chapterCode)
    {
        int position = -1;
        int chapterSize = unitChapters.size();
        for (int index = 0; index < chapterSize; index++) 
        {
            StudyTabItemChapter chapterItem = unitChapters.get(index);
            if (chapterCode.equals(chapterItem.getChapterCode())) 
            {
                position = index;
                break;
            }
        }
        return position;
    }

    protected void smoothToCurChapter()
    {
        position = getChapterPosition(currentCourse.getCurrentChapter());
        // A current chapter missing from the unit list falls back to the first item.
        position = CommonUtils.isListPositionValid(unitChapters,position) ? position : 0;
        //定位到上次学习章节
        try {
            // Puts the item at the top edge of the list; if the layout manager throws, a smooth
            // scroll to the same position is used instead.
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
        }catch (Exception e){
            rvChapters.smoothScrollToPosition(position);
        }
    }

    protected void chapterInAnimation(boolean isFirstTime) 
    {
        // Only the first list load plays the entry animation; later reloads skip it.
        if (isFirstTime) {
            rvChapters.setLayoutAnimation(getLayoutAnimController());
            rvChapters.scheduleLayoutAnimation();
        }
    }

    protected LayoutAnimationController getLayoutAnimController() 
    {
        return AnimationUtils.loadLayoutAnimation(context, R.anim.chapter_layout_animation_in);
    }

    protected void smoothToNext(UpdatePayload payload) 
    {
        position = payload.getNextChapterPosition();
        // Scrolls only when the payload asks for a switch and its position is inside unitChapters.
        if (payload.isSwitchToNext() && CommonUtils.isListPositionValid(unitChapters,position)) 
        {
            rvChapters.smoothScrollToPosition(position);
        }
    }

    protected boolean unitFinished() 
    {
        boolean finished;
        int finishedCount = 0;
        for (StudyTabItemChapter chapter : unitChapters) 
        {
            if (chapter.isFinished()) 
            {
                finishedCount++;
            }
        }
        // An empty unit counts as finished, because 0 equals a size of 0.
        finished = finishedCount == unitChapters.size();
        return finished;
    }

    /**
     * 学完后，获取下一节课position
     */
    protected int getNextUnfinishedPosition(int finishedPosition) 
    {
        // Searches forward from the chapter just finished, then wraps to the start. For example,
        // with 5 items, position 2 finished, 3 and 4 done and 0 open, the result is 0; the
        // finished position itself is never returned.
        int size = unitChapters.size();
        //优先找到后面未学完的节点
        for (int i = finishedPosition + 1; i < size; i++) 
        {
            if (!unitChapters.get(i).isFinished()) {
                return i;
            }
        }
        //其次找到前面未学完的节点
        for (int i = 0; i < finishedPosition; i++) {
            if (!unitChapters.get(i).isFinished()) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * 通知当前章节切换，有效时附带下一个未学完章节的位置
     */
    protected void processSwitchInUnit(int changedPosition, int nextUnFinishedPosition) 
    {
        // Payload type 2 carries the next position and a switch flag only when that position is
        // valid; otherwise it marks the chapter done without moving.
        if (CommonUtils.isListPositionValid(unitChapters,nextUnFinishedPosition)) {
            adapter.notifyItemChanged(changedPosition, new UpdatePayload(2, true, nextUnFinishedPosition));
        } else 
        {
            adapter.notifyItemChanged(changedPosition, new UpdatePayload(2));
        }
    }

    /**
     * 根据position判断是否属于当前单元
     */
    protected boolean belongToCurrentUnit(int position) {
        // A position counts as inside the unit whenever the search found one; NO_POSITION means
        // every other chapter in the unit is finished.
        return position != RecyclerView.NO_POSITION;
    }

    protected void setStatusBarColor(int color) {
        StatusBarUtil.setColorNoTranslucent(activity, color);
    }

    private void getContentTipList() {
        //根据Level请求服务器获取对应课程的信息
        ApiManager.getCourseInfos(user.getUserId(), currentCourse.getLevelCatUUID(), new HttpCallback<CourseInfoWrapper>() {
            @Override
            public void onSuccess(CourseInfoWrapper courseInfoWrapper) {
                // Replies after the activity finishes or the fragment detaches are ignored.
                if (activity.isFinishing() || !isAdded()) return;
                if (courseInfoWrapper.getData() != null) {
                    List<ContentTip> contentTips = ((CourseInfoBean) courseInfoWrapper.getData()).getContentTipList();
                    if (CommonUtils.isListValid(contentTips)) {
                        createCommandMap(contentTips);
                    }
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void createCommandMap(List<ContentTip> contentTips) {
        // Maps each tip type to its multilingual title; duplicate types keep the last title.
        HashMap<String, MultiLanguageModel> commandMap = new HashMap<>();
        for (ContentTip contentTip : contentTips) {
            commandMap.put(contentTip.getType(), contentTip.getTitle());
        }
        CourseStudyConfigUtils.setCommandMap(commandMap);
    }

    public void intentToSignInPage() 
    {
        // Without a network connection, only a toast is shown and no page opens or tracking event
        // is sent.
        if (!NetUtil.isNetworkOk(getLifecycleActivity())) 
        {
            CustomToast.showNetworkFailed(activity);
            return;
        }
        ClockInActivity.newIntence(getLifecycleActivity());
        HashMap<String, String> signInParam = new HashMap<>();
        // Tracks the sign-in click with the entry point as a parameter.
        signInParam.put("signIn_entertrance", "首页");
        AppTrackUtils.uploadPageAction(getContext(), "click_signIn", signInParam);
    }

    private void updateCurrentChapterItem(int updatePosition, boolean finished, String nextChapterCode, boolean partLearned,boolean hasNextChapter,boolean isLearnAgain) {
        // Posted to the main-thread handler because UpdateChapterTask calls this from its own run,
        // which may be off the UI thread.
        handler.post(() -> {
            // When the chapter is not being learned again and a part was learned, no update is
            // shown at all.
            if (!isLearnAgain) {
                if (partLearned) {
                    return;
                }
            }
            int nextPosition;
            // The subclass refreshes its learned-chapter display before the item payload is sent.
            updateLearnedChapterNum();
            if (!finished)
            {
                // Payload 1 refreshes progress on a chapter that is not yet finished.
                adapter.notifyItemChanged(updatePosition, new UpdatePayload(1));
            } else 
            {
                if (hasNextChapter) 
                {
                    // Payload 2 moves to the next unfinished chapter in the unit; when none
                    // remains, payload 3 marks the whole unit finished; a NO_POSITION result with
                    // an open unit still sends payload 2 without a switch.
                    nextPosition = getNextUnfinishedPosition(updatePosition);
                    if (belongToCurrentUnit(nextPosition)) 
                    {
                        processSwitchInUnit(updatePosition, nextPosition);
                    } else 
                    {
                        if (unitFinished()) 
                        {
                            adapter.notifyItemChanged(updatePosition, new UpdatePayload(3));
                        } else 
                        {
                            processSwitchInUnit(updatePosition, nextPosition);
                        }
                    }
                } else 
                {
                    // With no next chapter, payload 4 marks the whole course finished when
                    // ChapterService says so, and payload 2 otherwise.
                    if (ChapterService.courseFinished(courseType, user, courseCode)) 
                    {
                        adapter.notifyItemChanged(updatePosition, new UpdatePayload(4));
                    } else 
                    {
                        adapter.notifyItemChanged(updatePosition, new UpdatePayload(2));
                    }
                }
            }
        });
    }

    public void uploadSelectedUnitTrack(int levelPosition, int unitPosition) {
        // Tracking label is level name alone for courseType 3, otherwise level and unit joined by
        // a hyphen, for example a level name, a hyphen, and a unit name; without unit options for
        // that level it is empty.
        if (!CommonUtils.isListPositionValid(levelOptions, levelPosition)) {
            return;
        }
        String levelAndUnit;
        if (courseType == 3) {
            // 儿童课程无单元
            levelAndUnit =  levelOptions.get(levelPosition).getName();
        } else if (CommonUtils.isListPositionValid(unitOptions,levelPosition)){
            levelAndUnit = levelOptions.get(levelPosition).getName() + "-" + unitOptions.get(levelPosition).get(unitPosition);
        }else {
            levelAndUnit = "";
        }
        //跳转埋点
        AppTrackUtils.uploadPageAction(activity, "Study_MyLeson_SwitchLevels", "course_level_unit", levelAndUnit);
    }

    private void getCollectRecord() {
        ApiManager.getCollectRecord(user.getDeviceid(), user.getVerify(), user.getUserId(), StringUtil.wrapString(courseCode), new HttpCallback<CollectRecordWrapper>() {
            @Override
            public void onSuccess(CollectRecordWrapper collectWrapper) {
                if (activity.isFinishing()) return;
                CollectRecordData data = collectWrapper.getData();
                if (data != null) {
                    // Turning UUIDs into rows and writing them runs on the executor, off the UI
                    // thread.
                    executor.execute(new SyncCollectionRecordsRunnable(data.getCollectUUIDs()));
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    // Builds one collect row per form UUID for this user and course and hands them to
    // CollectResultEngine in a single call.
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
            List<CollectResult> results = new ArrayList<>();
            for (String formUUID : collectForms) {
                CollectResult result = new CollectResult();
                result.setUserId(user.getUserId());
                result.setCourseCode(courseCode);
                result.setFormUuid(formUUID);
                results.add(result);
            }
            if (CommonUtils.isListValid(results)) {
                CollectResultEngine.addAll(user.getUserId(), courseCode, results);
            }
        }
    }

    private void getRecommendTalker() {
        ApiManager.getRecommendTalker(user.getUserId(), courseCode,new HttpCallback<RecommendTalkerBean>() {
            @Override
            public void onSuccess(RecommendTalkerBean recommend) {
                if (activity == null || activity.isFinishing() || !isAdded()) return;
                // Stores the talker for checkTalkState; the subclass display hook runs only when
                // data is present.
                recommendTalker = recommend.getData();
                if (recommendTalker != null) {
                    updateRecommendTalker();
                }
            }
            @Override
            public void onFailure() {
            }
        });
    }
    
    // Does nothing until a recommended talker has loaded; type 1 checks a room, type 2 shows the
    // talker's info, and any other type opens sign-in.
    protected void checkTalkState()
    {
        if(recommendTalker == null)
        {
            return;
        }
        if (recommendTalker.getType() == 1)
        {
            getRoomState();
        } else if (recommendTalker.getType() == 2)
        {
            getTalkerInfo();
        } else
        {
            intentToSignInPage();
        }
    }


    /**
     * 点击后获取指定房间状态，如果房间在线则直接加入房间，否则显示签到页
     */
    private void getRoomState() {
        // An online room is joined directly; an offline one opens sign-in, and a reply without
        // data does nothing.
        ApiManager.checkRoomState(user.getUserId(), recommendTalker.getRoomId(),new HttpCallback<RoomStateBean>() {
            @Override
            public void onSuccess(RoomStateBean state) {
                if (activity == null || activity.isFinishing() || !isAdded()) return;
                RoomStateBean stateData = state.getData();
                if (stateData != null) {
                    if (stateData.isOnline()) {
                        JoinRoomUtils utils = new JoinRoomUtils();
                        utils.joinRoom(activity, user.getUserId(), recommendTalker.getRoomId());
                    } else {
                        intentToSignInPage();
                    }
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 点击后获取房间信息，如果有房间数据则显示房间信息窗口
     */
    private void getTalkerInfo()
    {
        // Shows the progress dialog before the request; both callbacks close it.
        showCircleDialog();
        ApiManager.getTalkerInfo(user.getUserId(), user.getLastOfficialCourse(), new HttpCallback<RecommendInfoBean>() {
            @Override
            public void onSuccess(RecommendInfoBean recommendInfoBean) {
                // The progress dialog is closed whatever the outcome of the request.
                closeCircleDialog();
                if (activity == null || activity.isFinishing() || !isAdded()) return;
                RecommendInfoBean recommendInfo = recommendInfoBean.getData();
                if (recommendInfo != null) {
                    showTalkerInfoDialog(recommendInfo);
                }
            }
            @Override
            public void onFailure() {
                closeCircleDialog();
            }
        });
    }

    private void showTalkerInfoDialog(RecommendInfoBean recommendInfo)
    {
        TalkerInfoDialog talkerInfoDialog = new TalkerInfoDialog(activity, recommendInfo);
        talkerInfoDialog.show();
    }

    // Static, so queued messages hold no strong reference to the fragment.
    public static class AIHandler extends Handler {
        private final WeakReference<BaseStudyTabFragment> reference;

        public AIHandler(BaseStudyTabFragment fragment) {
            this.reference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseStudyTabFragment fragment = reference.get();
            // Only UPDATE_AI_TIPS is handled; other message codes are ignored.
            switch (msg.what)
            {
                case UPDATE_AI_TIPS:
                    fragment.updateAiTips();
                    break;
            }
        }
    }

    protected void getTodayStudyTime() {
        ApiManager.getStudyTime(user.getUserId(), courseCode, new HttpCallback<StudyTimeBean>() {
            @Override
            public void onSuccess(StudyTimeBean studyTimeBean) {
                if (activity == null || activity.isFinishing() || !isAdded()) return;
                // Stores today's study seconds on the AI manager before asking it to load content.
                int studyTime = studyTimeBean.getData();
                if (aiContentManager != null) {
                    aiContentManager.setLearnSeconds(studyTime);
                    loadAIContent();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    protected void loadAIContent(){
        // Sends the tip message only when the manager wants new content, with a 500 ms delay.
        if (aiContentManager.isNeedLoadNext()){
            Message message = new Message();
            message.what = UPDATE_AI_TIPS;
            aiContentHandler.sendMessageDelayed(message, 500);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent event){
        // Re-reads the user after a profile change so the AI figure follows the new gender.
        user = KuyuApplication.getUser_2();
        updateAIFigure();
    }

    protected void updateAIFigure(){
        if (imgAI != null){
            // Male users get the male figure, all others the female one.
            imgAI.setImageResource(user.isMale() ? R.drawable.img_ai_male_left : R.drawable.img_ai_female_left);
        }
    }

    protected void getDailyTaskState() {
        // Fetches the grade task list and uses it only to show or hide the task red dot.
        ApiManager.getGradeTaskList(KuyuApplication.getUserId_2(), new HttpCallback<GradeTaskListBean>() {
            @Override
            public void onSuccess(GradeTaskListBean bean) {
                if (activity == null || activity.isFinishing() || !isAdded()) return;
                GradeTaskListBean data = bean.getData();
                if (data != null) {
                    updateDailyTask(data);
                }
            }
            @Override
            public void onFailure() {
            }
        });
    }

    private void updateDailyTask(GradeTaskListBean data) {
        List<GradeTaskInfo> dataList = new ArrayList<>();
        GradeTaskInfo loginInfo = data.getClock();
        // The list may hold nulls for missing tasks; the loop below skips them.
        dataList.add(loginInfo);
        dataList.add(data.getHear());
        dataList.add(data.getNews());
        dataList.add(data.getWheat());
        dataList.add(data.getRooms());
        dataList.add(data.getCourseDuration());
        dataList.add(data.getMateLook());
        // An unclaimed login reward shows the dot at once; otherwise any non-null task whose type
        // flag is set and whose reward is unclaimed shows it, and the dot stays hidden when none
        // match.
        boolean showRedDot = loginInfo != null && !loginInfo.isLoginReceivingStatus();
        if (!showRedDot) {
            for (GradeTaskInfo info : dataList) {
                if (info != null && info.isType() && !info.isReceivingStatus()) {
                    showRedDot = true;
                    break;
                } else {
                    showRedDot = false;
                }
            }
        }
        imgTaskRedDot.setVisibility(showRedDot ? View.VISIBLE : View.GONE);
    }

    protected void syncMemberInfo()
    {
        ApiManager.checkMember(user.getUserId(), new HttpCallback<MemberCheck>() {
            @Override
            public void onSuccess(MemberCheck check) {
                // Also returns when user is null, since every field below is written onto it.
                if (activity == null || activity.isFinishing() || !isAdded() || user == null) return;
                MemberCheck data = check.getData();
                if (data == null) return;
                user.setForever(data.isForever());
                user.setMemberStart(data.getStartTime());
                user.setMemberState(data.getMemberType());
                user.setMemberExpire(data.getEndTime());
                user.setMemberExpireDays(data.getAvailableDays());
                user.setMemberAvailableSeconds(data.getAvailableSeconds());
                // Membership fields are copied from the server check, saved locally, and then
                // updateMemberState lets the subclass redraw.
                user.save();
                updateMemberState();
            }
            @Override
            public void onFailure() {
            }
        });
    }

    private void initNeedOffsetView() {
    }

    // Recalculates one chapter's finish state and progress from its module states, then hands the
    // result to updateCurrentChapterItem.
    protected class UpdateChapterTask implements Runnable 
    {
        private String currentChapterCode;
        private boolean finishedChapter;
        private String nextChapterCode;
        private boolean partLearned;
        private boolean learnAgain;
        private boolean hasNextChapter;

        public UpdateChapterTask(String currentChapterCode, boolean finishedChapter, String nextChapterCode, boolean partLearned, boolean hasNextChapter, boolean isLearnAgain) 
        {
            this.currentChapterCode = currentChapterCode;
            this.finishedChapter = finishedChapter;
            this.nextChapterCode = nextChapterCode;
            this.partLearned = partLearned;
            this.hasNextChapter = hasNextChapter;
            this.learnAgain = isLearnAgain;
        }

        @Override
        public void run() 
        {
            int changedPosition = getChapterPosition(currentChapterCode);
            // Returns silently when the chapter is not in the current unit list.
            if (!CommonUtils.isListPositionValid(unitChapters,changedPosition)) 
            {
                return;
            }
            StudyTabItemChapter chapter = unitChapters.get(changedPosition);
            ChapterResult chapterResult = ChapterService.calculateChapterResult(
                    ChapterService.getModuleStateInfoList(courseType, user, courseCode, currentChapterCode));
            // Mutates the list item in place; the adapter sees it only when the posted payload
            // update runs.
            chapter.setFinished(chapterResult.isFinished());
            chapter.setChapterProgress(chapterResult.getProgress());
            calculateLearnedChapterNum();
            updateCurrentChapterItem(changedPosition, finishedChapter, nextChapterCode, partLearned,hasNextChapter,learnAgain);
        }
    }

    // Subclasses override run to fill itemChapterList; showAnimation tells them whether to play
    // the entry animation.
    public abstract class ChapterListRunnable implements Runnable {
        protected List<StudyTabItemChapter> itemChapterList = new ArrayList<>();
        protected boolean showAnimation;

        public ChapterListRunnable(boolean showAnimation)
        {
            this.showAnimation = showAnimation;
        }

        @Override
        public void run() {

        }
    }

    //生命周期相关
    public abstract int getFragmentLayout();
    // Called in onCreateView before the network requests; checkIfSyncUnlockInfo later reads
    // learnIndexData, which this hook is expected to fill.
    public abstract void getHeaderAreaData();
    public abstract void initCourseView();
    // Receives the inflated root view and must set the view fields that other methods use.
    public abstract void initView(View view);
    public abstract void initSelectLevelDialog();
    // Runs after isPrepared is set and before the network requests start.
    public abstract void updateView();

    //获取首页场景
    // The older study tabs (Kid, MePass, PST, Pro) have none of this; they leave it empty.
    public void getHomePageScene() {
    }
    //关卡功能相关
    public abstract void updateLevelName();

    //分享相关
    public void updateShareState() {
    }

    //会员相关
    public void updateMemberState() {
    }

    //日常练习相关
    public void getDailyPracticeState() {
    }

    //在线学习人数相关
    public abstract void updateOnlineUser();

    //章节相关
    public abstract void updateAllChapterList();
    // Entry point for work that needs the tab on screen, such as applying a stored update with
    // updateWhenVisible.
    public abstract void whenFragmentVisible();

    //章节列表相关
    public abstract ChapterListRunnable getChapterListRunnable(boolean firstTime);
    // Called from UpdateChapterTask on its thread after a chapter's state changes, before the UI
    // update is posted.
    public abstract void calculateLearnedChapterNum();
    public abstract void updateLearnedChapterNum();
    public abstract List<StudyTabItemLive> getLives();
    public abstract void onChapterFinishedAnimEnd(UpdatePayload payload);
    public abstract void onUnitFinishedAnimEnd();
    public abstract void onCourseFinishedAnimEnd();
    // Applies a stored chapter event; updateWhenVisible is the caller shown here.
    public abstract void updateCurrentChapter(String currentChapterCode, boolean currentChapterFinished, String nextChapterCode, boolean partFinished,boolean hasNextChapter,boolean isLearnAgain);

    //小谷老师伴读消息更新
    public void updateAiTips() {
    }

    //更新推荐的伴读老师信息
    // The older study tabs (Kid, MePass, PST, Pro) show no recommended talker.
    public void updateRecommendTalker() {
    }

    // Returns no JSON log for this fragment.
    @Override
    public String genJsonLog() {
        return null;
    }

    // Members of the older study tabs (home Kid/MePass/PST/ProStudyTabFragment) on this base:
    // their views, which they look up themselves, and the most-studied list and banners.
    protected LinearLayout llStudyData;
    // Looked up by subclasses themselves; initView in this class does not assign them.
    protected LinearLayout llSign;
    protected LinearLayout llUsers;
    protected LinearLayout llTitleToolbar;
    protected View llMostStudyChange;
    protected TextView tvSign;
    protected TextView tvUsers;
    protected TextView tvTimeUnit;
    protected TextView tvMyLevel;
    protected TextView tvSignToolbar;
    protected ImageView imageSign;
    protected ImageView imgNoviceGift;
    protected ImageView imgSwitchLevel;
    protected ImageView imageSignToolbar;
    protected CircleImageView imageCourseToolbar;
    protected RecyclerView recyclerRecommend;
    protected RecyclerView rvMostStudy;
    // Banner container; processBannerData does nothing while it is null.
    protected android.widget.FrameLayout llBannerContainer;
    protected android.widget.RelativeLayout llBannerContainer1;
    // Filled on a background thread and then handed whole to the adapter by mostStudyHandler.
    protected List<StudyTabItemChapter> mostStudyChapters = new ArrayList<>();
    protected com.evredor.course.ui.adapter.tab.MostPeopleStudyAdapter mostStudyAdapter;
    // The tabs fill mostStudyChapters off the UI thread, then send 4112 to show it.
    protected Handler mostStudyHandler = new Handler(android.os.Looper.getMainLooper(), msg -> {
        // Returns true for every message, marking each as handled even when it is not 4112 or the
        // adapter is missing.
        if (msg.what == 4112 && mostStudyAdapter != null) {
            mostStudyAdapter.setList(mostStudyChapters);
        }
        return true;
    });

    // Returns null here; initMostStudyList then schedules nothing.
    public Runnable getMostStudyListRunnable() {
        return null;
    }

    protected void initMostStudyList() {
        // Runs the subclass runnable, if any, on the shared executor.
        Runnable runnable = getMostStudyListRunnable();
        if (runnable != null) {
            executor.execute(runnable);
        }
    }

    public List<com.evredor.course.model.LevelSoundInfo> getLevelSoundInfoList(String jsonString) {
        try {
            // Parses a JSON array into level sound info; any parse exception is printed and null
            // is returned.
            return new com.google.gson.Gson().fromJson(jsonString,
                    new com.google.gson.reflect.TypeToken<List<com.evredor.course.model.LevelSoundInfo>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // The activity banners over the tabs' chapters, as the older base showed them.
    protected void processBannerData() {
        // Returns without changes when there are no banners or no container, so an existing banner
        // stays.
        if (!CommonUtils.isListValid(activityBannerList) || llBannerContainer == null) {
            return;
        }
        // Removing old children first means repeated calls leave only one banner.
        llBannerContainer.removeAllViews();
        // With attachToRoot true, inflate returns the container itself, so the banner is found
        // among its children.
        com.youth.banner.Banner banner = LayoutInflater.from(context)
                .inflate(R.layout.layout_study_tab_acitivity, llBannerContainer, true).findViewById(R.id.banner);
        banner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Glide loads each cover and shows the chapter background image both while loading
                // and on error.
                com.bumptech.glide.Glide.with(context).load(path).apply(new com.bumptech.glide.request.RequestOptions()
                        .placeholder(R.drawable.img_chapter_bg).error(R.drawable.img_chapter_bg)).into(imageView);
            }
        });
        banner.setBannerAnimation(com.youth.banner.Transformer.Default);
        banner.isAutoPlay(true);
        // Auto-plays, moving to the next image every 4000 ms.
        banner.setDelayTime(4000);
        banner.setIndicatorGravity(com.youth.banner.BannerConfig.CENTER);
        List<String> images = new ArrayList<>();
        for (OperationInfo info : activityBannerList) {
            // Images are added in list order, so a clicked banner position maps back to the same
            // entry in activityBannerList.
            images.add(info.getCoverRetangle());
        }
        banner.setImages(images);
        banner.start();
        banner.setOnBannerListener(position -> {
            if (CommonUtils.isListPositionValid(activityBannerList, position)) {
                goToActivitiesPage(activityBannerList.get(position));
            }
        });
    }

    private void goToActivitiesPage(OperationInfo operationInfo) {
        String activityType = operationInfo.getActivityType();
        // Entries without an activity type open nothing.
        if (TextUtils.isEmpty(activityType)) return;
        try {
            if ("dialect".equals(activityType)) {
                org.json.JSONObject json = new org.json.JSONObject(operationInfo.getDescription());
                String topicType = json.getString("topic_type");
                // Picks the topic page from topic_type: dialect, official topic course and poem
                // each have their own page, and any other value opens the normal topic page.
                Class<?> page = "dialect".equals(topicType) ? com.evredor.activity.feed.dialect.DialectTopicDetailActivity.class
                        : "officialTopicCourse".equals(topicType) ? com.evredor.activity.feed.lantopic.LanTopicDetailActivity.class
                        : "poem".equals(topicType) ? com.evredor.activity.feed.lantopic.PoemTopicDetailActivity.class
                        : com.evredor.activity.feed.NormalTopicDetailsActivity.class;
                Intent intent = new Intent(getActivity(), page);
                // A missing topic_key or lan_code throws JSONException, which is caught below, so
                // no page opens.
                intent.putExtra("topicKey", json.getString("topic_key"));
                intent.putExtra("lanCode", json.getString("lan_code"));
                startActivity(intent);
            } else if ("liveCourse".equals(activityType)) {
                String liveCourseCode = new org.json.JSONObject(operationInfo.getDescription()).getString("liveCourseCode");
                // Opens the live course page only when the description holds a non-empty code.
                if (!TextUtils.isEmpty(liveCourseCode)) {
                    com.evredor.live.ui.acitivity.UserCourseLiveActivity.newInstance(context, liveCourseCode, true);
                }
            } else {
                String url = operationInfo.getUrl();
                // Appends the user's query parameters with a question mark if the URL has no query
                // yet, and with an ampersand otherwise; the phone parameter is added only when a
                // phone number is set.
                String token = url + (url.contains("?") ? "&" : "?")
                        + "device_id=" + user.getDeviceid()
                        + "&verify=" + user.getVerify()
                        + "&user_id=" + user.getUserId()
                        + (TextUtils.isEmpty(user.getPhonenumber()) ? "" : "&user_phone=" + user.getPhonenumber())
                        + "&language=" + com.evredor.utils.SysUtils.getLang();
                Intent intent = new Intent(getActivity(), com.evredor.activity.OperateActivitiesActivity.class);
                intent.putExtra("url", token);
                // The page title is the description text, and sharing is turned off.
                intent.putExtra("title", operationInfo.getDescription());
                intent.putExtra("coverUrl", "");
                intent.putExtra("enableShare", false);
                intent.putExtra("share_url", "");
                intent.putExtra("description", "");
                startActivity(intent);
            }
        } catch (org.json.JSONException e) {
            // A malformed description JSON is only printed; the click then does nothing.
            e.printStackTrace();
        }
    }
}

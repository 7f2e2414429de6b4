/*
 * Drives a study home tab for a course: it binds the header views, shows the learned chapter count
 * and study time as rolling digits, and fills two horizontal snapping lists, one for the current
 * unit's chapters and one for most-studied chapters. Chapter data is built on background runnables
 * that query ChapterEngine and ChapterService, then handed to the main thread: UpdateViewRunnable
 * through handler, or message 4112 on mostStudyHandler. A level and unit picker and the
 * chapter-card animation callbacks change levelSequence and unitSequence, then reload the chapter
 * list and save the position. onCreate must read the arguments before initView, and initView must
 * run before initCourseView, which binds adapters to the shared lists unitChapters and
 * mostStudyChapters.
 */
package com.evredor.course.ui.fragment.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.DB.Engine.course.ChapterEngine;
import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.service.ChapterService;
import com.evredor.DB.service.TipService;
import com.evredor.R;
import com.evredor.activity.course.SelectCourseActivity;
import com.evredor.bean.LevelDescBean;
import com.evredor.component.snap.StartSnapHelper;
import com.evredor.component.view.recyclerview.smoothScroll.AdjustLinearLayoutManager;
import com.evredor.course.model.ChapterResult;
import com.evredor.course.model.LearnInfoBean;
import com.evredor.course.model.LevelSoundInfo;
import com.evredor.course.model.StudyTabItemChapter;
import com.evredor.course.model.StudyTabItemLive;
import com.evredor.course.ui.activity.ChapterListActivity;
import com.evredor.course.ui.activity.ProMineStudyActivity;
import com.evredor.course.ui.activity.chapterDetail.ProChapterDetailActivity;
import com.evredor.course.ui.activity.levelDetail.ProLevelDetailActivity;
import com.evredor.course.ui.adapter.BaseTabSingleChapterAdapter;
import com.evredor.course.ui.adapter.payload.UpdatePayload;
import com.evredor.course.ui.adapter.tab.MostPeopleStudyAdapter;
import com.evredor.course.ui.adapter.tab.TabSingleChapterAdapter;
import com.evredor.course.utils.CourseUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.TimeUtils;
import com.evredor.utils.umeng.AppTrackUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

/**
 * Acts as the listener for view clicks, chapter-card animation callbacks from the chapter adapter,
 * picker confirmation and item clicks on the most-studied list. Each callback routes into the
 * methods below, which share the level, unit and chapter-list state inherited from
 * BaseStudyTabFragment.
 */
public class ProStudyTabFragment extends BaseStudyTabFragment implements View.OnClickListener,
        BaseTabSingleChapterAdapter.ChapterCardStateListener,
        OnOptionsSelectListener, OnItemClickListener {
    /**
     * Label beside the learned-chapter count; UpdateViewRunnable sets it at the same time as the
     * number.
     */
    private TextView tvChapterUnit;
    /**
     * Animated digit views, configured in initScrollTextView; setText(..., true) rolls from the
     * old value to the new one.
     */
    private RollingTextView tvChapterNum;
    private RollingTextView tvStudyTime;
    private LinearLayout llMyLevel;
    private LinearLayout llNextLevel;
    private LinearLayout llStudyTime;
    /**
     * Hint markers shown until the user opens the level page or the chapter list page, after which
     * they are hidden for good via TipService.
     */
    private ImageView imgLevelTip;
    private ImageView imgLeftChapterTip;

    /**
     * Packs the course code and the serializable LearnInfoBean under the keys that onCreate reads
     * back, so both sides must use the same key strings.
     */
    public static ProStudyTabFragment newInstance(String courseCode, LearnInfoBean learnIndexData) {
        ProStudyTabFragment fragment = new ProStudyTabFragment();
        Bundle args = new Bundle();
        args.putString("courseCode", courseCode);
        args.putSerializable("learnIndexData", learnIndexData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the fragment having been created through newInstance, because getArguments()
        // returns null for a fragment that was given no arguments.
        courseCode = getArguments().getString("courseCode");
        learnIndexData = (LearnInfoBean) getArguments().getSerializable("learnIndexData");
        // Runs only after courseCode and learnIndexData are restored from the arguments.
        getDynamicInfo();
    }

    @Override
    public void initView(View view) {
        coordinateMain = view.findViewById(R.id.coordinate_main);

        // 加状态栏的高度
        int statusBarHeight = DensityUtils.getStatusHeight(activity);
        int defaultHeight = getResources().getDimensionPixelOffset(R.dimen.dp12);
        coordinateMain.setPadding(0, statusBarHeight + defaultHeight, 0, 0);

        // Stored here and applied to the status bar each time onFragmentVisible runs.
        currentToolbarColor = ContextCompat.getColor(getLifecycleActivity(), R.color.color_999DA6);

        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        llBannerContainer1 = (RelativeLayout) view.findViewById(R.id.ll_banner_container1);
        refreshLayout.setOnRefreshListener(this);
        // Blocks touches on the content while a refresh is running.
        refreshLayout.setDisableContentWhenRefresh(true);

        llBannerContainer = (FrameLayout) view.findViewById(R.id.ll_banner_container);
        llStudyData = (LinearLayout) view.findViewById(R.id.ll_study_data);
        int margin = (int) getResources().getDimension(R.dimen.dp16);
        ViewGroup.MarginLayoutParams lpStudyData = (ViewGroup.MarginLayoutParams) llStudyData.getLayoutParams();
        // The side margins come from the dp16 dimension, but the top margin is a raw 20 pixels
        // rather than a dp value.
        lpStudyData.setMargins(margin, 20, margin, 0);
        llCurrentCourse = (LinearLayout) view.findViewById(R.id.ll_current_course);
        llCurrentCourse.setOnClickListener(this);
        imgCourse = (CircleImageView) view.findViewById(R.id.img_course);
        tvCourseName = (TextView) view.findViewById(R.id.tv_course_name);
        llSign = (LinearLayout) view.findViewById(R.id.ll_sign);
        llSign.setOnClickListener(this);
        imageSign = (ImageView) view.findViewById(R.id.img_sign);
        tvSign = (TextView) view.findViewById(R.id.tv_sign);
        llMyLevel = (LinearLayout) view.findViewById(R.id.ll_my_level);
        llMyLevel.setOnClickListener(this);
        llNextLevel = (LinearLayout) view.findViewById(R.id.ll_next_level);
        llNextLevel.setOnClickListener(this);
        llStudyTime = (LinearLayout) view.findViewById(R.id.ll_study_time);
        llStudyTime.setOnClickListener(this);
        imgLevelTip = (ImageView) view.findViewById(R.id.img_level_tip);
        imgLeftChapterTip = (ImageView) view.findViewById(R.id.img_chapter_tip);
        tvMyLevel = (TextView) view.findViewById(R.id.tv_my_level);
        tvChapterNum = (RollingTextView) view.findViewById(R.id.tv_chapter_num);
        tvStudyTime = (RollingTextView) view.findViewById(R.id.tv_study_time);
        tvChapterUnit = (TextView) view.findViewById(R.id.tv_chapter_unit);
        tvTimeUnit = (TextView) view.findViewById(R.id.tv_time_unit);
        llSwitchLevel = view.findViewById(R.id.ll_switch_level);
        llSwitchLevel.setOnClickListener(this);
        tvSwitchLevel = view.findViewById(R.id.tvSwitchLevel);
        imgSwitchLevel = view.findViewById(R.id.imgSwitchLevel);
        rvChapters = (RecyclerView) view.findViewById(R.id.rv_chapters);
        llUsers = (LinearLayout) view.findViewById(R.id.ll_users);
        tvUsers = (TextView) view.findViewById(R.id.tv_realtime_users);
        imgNoviceGift = (ImageView) view.findViewById(R.id.img_novice_gift);
        recyclerRecommend = (RecyclerView) view.findViewById(R.id.recycler_recommend);

        llMostStudyChange = view.findViewById(R.id.llMostStudyChange);
        llMostStudyChange.setOnClickListener(this);

        rvMostStudy = (RecyclerView) view.findViewById(R.id.rvMostStudy);

        RelativeLayout.LayoutParams lpNoviceGiftBanner = (RelativeLayout.LayoutParams) imgNoviceGift.getLayoutParams();
        // The banner spans the screen minus both side margins, and its height is 0.307 of that
        // width; for example, 1080 − 2·48 = 984 px wide gives (int)(984·0.307) = 302 px high.
        lpNoviceGiftBanner.width = DensityUtils.getScreenWidth() - margin * 2;
        lpNoviceGiftBanner.height = (int) (lpNoviceGiftBanner.width * 0.307f);

        // The rolling text views must be configured before any animated setText, and
        // initCourseView needs rvChapters and rvMostStudy already found above.
        initScrollTextView();
        initCourseView();
    }


    @Override
    public void initCourseView() {
        // The chapter list snaps each card to the start edge. The adapter is bound to
        // unitChapters, which UpdateViewRunnable refills in place, so the adapter keeps seeing the
        // same list object.
        mSnapHelper = new StartSnapHelper();
        mSnapHelper.attachToRecyclerView(rvChapters);
        linearLayoutManager = new AdjustLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setScrollType(0);
        rvChapters.setLayoutManager(linearLayoutManager);
        adapter = new TabSingleChapterAdapter(context, unitChapters, courseType);
        adapter.setChapterCardStateListener(this);
        rvChapters.setAdapter(adapter);
        // Turning off nested scrolling lets the enclosing layout take vertical scrolls while this
        // list scrolls only sideways.
        rvChapters.setNestedScrollingEnabled(false);


        // The most-studied list gets its own snap helper instance, because a snap helper attaches
        // to one RecyclerView.
        new StartSnapHelper().attachToRecyclerView(rvMostStudy);
        rvMostStudy.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is built over levelOptions, while item clicks are resolved against
        // mostStudyChapters in onItemClick.
        mostStudyAdapter = new MostPeopleStudyAdapter(levelOptions);
        rvMostStudy.setAdapter(mostStudyAdapter);
        mostStudyAdapter.setOnItemClickListener(this);
    }

    private void initScrollTextView() {
        // Declaring the digit order lets each character roll through 0–9 toward its new value,
        // easing out with the decelerate interpolator.
        tvChapterNum.addCharOrder("0123456789");
        tvStudyTime.addCharOrder("0123456789");
        tvChapterNum.setAnimationInterpolator(new DecelerateInterpolator());
        tvStudyTime.setAnimationInterpolator(new DecelerateInterpolator());
        tvChapterNum.setCharStrategy(Strategy.NormalAnimation());
        tvStudyTime.setCharStrategy(Strategy.NormalAnimation());
    }


    @Override
    public void getHeaderAreaData() {
        // INVISIBLE rather than GONE keeps the marker's space, so the header layout does not shift
        // once a tip has been seen.
        imgLevelTip.setVisibility(showedLevelTip ? View.INVISIBLE : View.VISIBLE);
        imgLeftChapterTip.setVisibility(showedLeftChapterTip ? View.INVISIBLE : View.VISIBLE);
        updateLevelName();
    }

    @Override
    public void updateLevelName() {
        // The name is looked up by course type and the current level's position; a null or empty
        // result shows as an empty label.
        String levelName = CourseUtils.getLevelName(courseType, currentLevel.getPosition());
        tvMyLevel.setText(TextUtils.isEmpty(levelName) ? "" : levelName);
    }

    @Override
    public void calculateLearnedChapterNum() {
        // Counts learned chapters for this user, course and current level code. It only stores the
        // value; updateLearnedChapterNum or UpdateViewRunnable displays it.
        learnedChapterNum = ChapterService.getLearnedChapterCount(user, courseCode, currentLevel.getLevelCode());
    }


    @Override
    public void updateLearnedChapterNum() {
        // Passing true makes the count roll from its previous value instead of jumping.
        tvChapterNum.setText(learnedChapterNum + "", true);
    }

    @Override
    public void whenFragmentVisible() {
        // Sets the status bar to white, then refreshes the course, the study time and the
        // remaining visible-state data, in that order.
        StatusBarUtil.setColorNoTranslucent(activity, Color.WHITE);
        updateCurrentCourse();
        updateStudyRecord();
        updateWhenVisible();
    }

    private void updateStudyRecord() {
        // learnTime caches the last shown value, so the rolling animation and the unit label
        // update only when the course reports a different time.
        int newLearnTime = currentCourse.getLearnTime();
        if (newLearnTime != learnTime) {
            learnTime = newLearnTime;
            tvStudyTime.setText(TimeUtils.convertToMinute(learnTime), true);
            tvTimeUnit.setText(R.string.minute);
        }
    }

    /**
     * 更新首页 顶部信息栏
     */
    @Override
    public void updateView() {
        // The same course flag image is loaded into both the header avatar and the toolbar icon,
        // with default_course as both the placeholder and the error image.
        ImageLoader.show(context, course.getFlag(), R.drawable.default_course,
                R.drawable.default_course, imgCourse, false);
        tvCourseName.setText(course.getTitle());

        ImageLoader.show(context, course.getFlag(), R.drawable.default_course,
                R.drawable.default_course, imageCourseToolbar, false);
        // Changing the header course also reloads the unit's chapter cards with the entry
        // animation and reloads the most-studied list.
        initChapterList(true);
        initMostStudyList();
    }

    /**
     * 是否实时显示课程正在学习的人数
     */
    @Override
    public void updateOnlineUser() {
        // A positive count fills the format string and shows the row; zero or a negative count
        // hides the row with GONE, so it takes no space.
        if (currentCourse.getLearnUserCount() > 0) {
            llUsers.setVisibility(View.VISIBLE);
            tvUsers.setText(String.format(context.getResources().getString(R.string.study_system_realtime_users), currentCourse.getLearnUserCount() + ""));
        } else {
            llUsers.setVisibility(View.GONE);
        }
    }

    @Override
    public ChapterListRunnable getChapterListRunnable(boolean showAnimation) {
        // Returns this tab's chapter loader, which carries showAnimation through to
        // UpdateViewRunnable.
        return new ProChapterListRunnable(showAnimation);
    }

    @Override
    public Runnable getMostStudyListRunnable() {
        return new ProMostStudyListRunnable();
    }

    @Override
    public void updateCurrentChapter(String currentChapterCode, boolean currentChapterFinished, String nextChapterCode, boolean partFinished, boolean hasNextChapter, boolean isLearnAgain) {
        // Progress updates run on the executor, off the main thread, through UpdateChapterTask.
        executor.execute(new UpdateChapterTask(currentChapterCode, currentChapterFinished, nextChapterCode, partFinished, hasNextChapter, isLearnAgain));
    }

    @Override
    public void updateAllChapterList() {
        // Rebuilds the whole unit list with the entry animation.
        initChapterList(true);
    }

    /**
     * Background loader for the most-studied list: it asks for 4 random chapters of the course and
     * pairs the chapter at index i with element i of the avatar list split by
     * CommonUtils.splitList with 30, when that index exists.
     */
    public class ProMostStudyListRunnable implements Runnable {
        @Override
        public void run() {
            List<Chapter> mostStudyList = ChapterEngine.queryRandomChapterList
                    (user.getUserId(), courseCode, 4);
            List splitLists =
                    CommonUtils.splitList(learnIndexData.getStudyMateAvatars(), 30);
            // When the query returns nothing, mostStudyChapters is left untouched and no message
            // is sent, so the previous cards stay on screen.
            if (CommonUtils.isListValid(mostStudyList)) {

                mostStudyChapters.clear();

                for (int i = 0; i < mostStudyList.size(); i++) {
                    Chapter chapter = mostStudyList.get(i);
                    StudyTabItemChapter itemChapter = new StudyTabItemChapter();
                    itemChapter.setType(0);
                    itemChapter.setChapter(chapter);
                    itemChapter.setCourseCode(chapter.getCourseCode());
                    itemChapter.setChapterCode(chapter.getChapterCode());
                    itemChapter.setChapterDescription(chapter.getTitle());
                    itemChapter.setCover(chapter.getRealCover());
                    itemChapter.setChapterTitle(chapter.getLocalizedTitle());

                    // Converts the chapter's course-wide position into a unit and an in-unit
                    // index. With unitChapterCount 5, position 12 gives 12/5 = 2 remainder 2, so
                    // unit 3, chapter 2. Position 10 gives remainder 0, so unit 2, chapter 5,
                    // because an exact multiple is the last chapter of the earlier unit.
                    int unitSequence = chapter.getPosition() / unitChapterCount;
                    int chapterSequence = chapter.getPosition() % unitChapterCount;
                    if (chapterSequence != 0) {
                        unitSequence += 1;
                    }

                    itemChapter.setUnitIndex(unitSequence);
                    itemChapter.setChapterIndex(chapterSequence == 0 ? unitChapterCount : chapterSequence);
                    if (CommonUtils.isPositionValid(splitLists, i)) {
                        itemChapter.setAvatars((List) splitLists.get(i));
                    }

                    mostStudyChapters.add(itemChapter);
                }
                // Signals mostStudyHandler on its own thread that mostStudyChapters has been
                // refilled.
                mostStudyHandler.sendEmptyMessage(4112);
            }
        }
    }


    private class ProChapterListRunnable extends ChapterListRunnable {

        public ProChapterListRunnable(boolean showAnimation) {
            super(showAnimation);
        }

        @Override
        public void run() {
            // Loads only the chapters of the current unit of the current level, using unitSequence
            // and unitChapterCount as the unit window.
            List<Chapter> chapterList = ChapterEngine.queryUnitChapterList(user.getUserId(), courseCode,
                    currentLevel.getLevelCode(), unitSequence, unitChapterCount);

            if (CommonUtils.isListValid(chapterList)) {
                for (Chapter chapter : chapterList) {
                    StudyTabItemChapter itemChapter = new StudyTabItemChapter();
                    itemChapter.setType(0);
                    itemChapter.setChapter(chapter);
                    itemChapter.setCourseCode(chapter.getCourseCode());
                    itemChapter.setChapterCode(chapter.getChapterCode());
                    itemChapter.setChapterDescription(chapter.getTitle());
                    itemChapter.setCover(chapter.getRealCover());
                    itemChapter.setChapterTitle(chapter.getLocalizedTitle());
                    itemChapter.setUnitIndex(unitSequence);
                    // Same wrap rule as the most-studied list: a remainder of 0 means the last
                    // chapter of the unit. For example, position 10 with 5 chapters per unit is
                    // chapter 5.
                    int cp = chapter.getPosition() % unitChapterCount;
                    itemChapter.setChapterIndex(cp == 0 ? unitChapterCount : cp);
                    // Finished state and progress are derived from the per-module state records of
                    // this chapter.
                    ChapterResult result = ChapterService.calculateChapterResult(
                            ChapterService.getModuleStateInfoList(courseType, user, courseCode, chapter.getChapterCode()));
                    itemChapter.setFinished(result.isFinished());
                    itemChapter.setChapterProgress(result.getProgress());
                    itemChapter.setChapterLiveLesson
                            (getChapterLive(chapter.getLevelCode(), chapter.getChapterCode()));
                    itemChapterList.add(itemChapter);
                }
                // The learned count is recomputed here, on the background thread, so
                // UpdateViewRunnable shows a value that matches the freshly built cards. It is
                // skipped when the query returns nothing.
                learnedChapterNum = ChapterService.getLearnedChapterCount(user, courseCode,
                        currentLevel.getLevelCode());
            }
            // Posted even when the query is empty, so the main thread still replaces unitChapters
            // with whatever itemChapterList holds.
            handler.post(new UpdateViewRunnable(itemChapterList, showAnimation));
        }
    }

    /**
     * Main-thread half of chapter loading: it copies the built cards into the adapter's list and
     * then runs the follow-up header work.
     */
    private class UpdateViewRunnable implements Runnable {

        private List<StudyTabItemChapter> itemChapterList;
        private boolean showAnimation;

        public UpdateViewRunnable(List<StudyTabItemChapter> itemChapterList,boolean showAnimation) {
            this.itemChapterList = itemChapterList;
            this.showAnimation = showAnimation;
        }

        @Override
        public void run() {
            tvChapterNum.setText(learnedChapterNum + "", true);
            tvChapterUnit.setText(R.string.chapters);
            // Clears and refills in place rather than reassigning, because the adapter holds a
            // reference to unitChapters.
            unitChapters.clear();
            unitChapters.addAll(itemChapterList);

            // The live-lesson flag is pushed to the adapter before notifyDataSetChanged so the
            // rebound cards use it.
            adapter.setHasLiveLesson(hasLiveLesson);
            adapter.notifyDataSetChanged();
            // Scrolls to the current chapter first, then plays the entry animation if it was
            // requested.
            smoothToCurChapter();
            chapterInAnimation(showAnimation);


            // The online-user row, the teenager dialog check and the banner are refreshed after
            // every chapter reload.
            updateOnlineUser();
            activity.checkShowTeenagerDialog();

            processBannerData();
        }

    }

    @Override
    public void initSelectLevelDialog() {
        // Needs at least levelCount entries in pro_level_nams, because names are read by index; a
        // shorter array throws IndexOutOfBoundsException.
        List<String> levelNams = Arrays.asList(context.getResources().getStringArray(R.array.pro_level_nams));
        List<String> unitNams = Arrays.asList(context.getResources().getStringArray(R.array.unit_nams));
        for (int i = 0; i < levelCount; i++) {
            LevelDescBean levelDescBean = new LevelDescBean(levelNams.get(i));
            levelOptions.add(levelDescBean);
            // Every level gets the same list of unit names as its second-wheel options.
            unitOptions.add(unitNams);
        }

        pbLevel = new OptionsPickerBuilder(activity, this)
                .setLayoutRes(R.layout.dialog_select_level, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        TextView tvComplete = (TextView) view.findViewById(R.id.tv_complete);
                        // The custom Complete button calls returnData, which reports the current
                        // wheel positions to onOptionsSelect, and then closes the picker.
                        tvComplete.setOnClickListener(view1 -> {
                            pbLevel.returnData();
                            pbLevel.dismiss();
                        });
                    }
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .isRestoreItem(false)
                .setContentTextSize(18)
                .setTypeface(Typeface.DEFAULT_BOLD)
                .setLineSpacingMultiplier(2.0f)
                .setItemVisibleCount(6)
                .setDividerColor(ContextCompat.getColor(activity, R.color.black_16t))
                .build();
        // With levelCount 0 both lists stay empty and the picker gets no data.
        if (levelOptions.size() != 0 && unitOptions.size() != 0) {
            pbLevel.setPicker(levelOptions, unitOptions);
        }
    }

    @Override
    public void onOptionsSelect(int optionsLevel1, int optionsLevel2, int options3, View v) {
        // The wheel indices are 0-based while the sequences are 1-based; wheel positions 1 and 2
        // become level 2, unit 3.
        int toLevel = optionsLevel1 + 1;
        int toUnitSequence = optionsLevel2 + 1;
        // Picking the current level and unit again does nothing, so no reload, tracking or save
        // happens.
        if (toLevel != levelSequence || toUnitSequence != unitSequence) {
            levelSequence = toLevel;
            unitSequence = toUnitSequence;
            // updateLevel runs before initChapterList so the chapter query uses the newly chosen
            // level.
            updateLevel();
            initChapterList(true);
            //学习记录上报
            uploadSelectedUnitTrack(optionsLevel1, optionsLevel2);
            saveCurrentLevelIndex();
        }
    }

    @Override
    public void onClick(View view) {
        // Any click within 600 ms of the previous one is dropped, which stops double-opening
        // pages.
        if (ClickCheckUtils.isFastClick(600)) {
            return;
        }
        switch (view.getId()) {
            case R.id.llMostStudyChange:
                initMostStudyList();
                break;
            case R.id.llCourseToolbar:
            // The toolbar and header course views share one case, so both open course selection
            // and send the same tracking event.
            case R.id.ll_current_course:
                switchCourse();
                AppTrackUtils.uploadPageAction(activity, "Talkmate_Study_ChooseLanguage_ChangeCourse");
                break;
            case R.id.ll_my_level:
                viewLevel();
                AppTrackUtils.uploadPageAction(activity, "Study_District_MyLevel");
                break;
            case R.id.ll_next_level:
                viewCourse();
                AppTrackUtils.uploadPageAction(activity, "Study_District_Learned");
                break;
            case R.id.ll_study_time:
                viewStatistics(0);
                AppTrackUtils.uploadPageAction(activity, "Study_District_Completed");
                break;
            case R.id.signLayoutToolbar:
            case R.id.ll_sign:
                intentToSignInPage();
                break;
            case R.id.ll_switch_level:
                switchLevel();
                break;
            default:
                break;
        }
    }

    private void switchCourse() {
        // Opens course selection sliding in with activity_totop and no exit animation for this
        // screen.
        SelectCourseActivity.newInstance(activity);
        activity.overridePendingTransition(R.anim.activity_totop, 0);
    }


    private void viewLevel() {
        // Opens the level detail page for the current level, passing the level sounds converted
        // from the current course.
        List<LevelSoundInfo> levelSounds = getLevelSoundInfoList(currentCourse.getLevelSounds());
        ProLevelDetailActivity.newInstance(context, courseType, levelSounds,
                currentCourse.getLevelCatUUID(), courseCode, levelSequence, currentCourse.isHasContent());
        // Only the first visit marks the tip as seen, stores that per user through TipService and
        // hides the marker.
        if (!showedLevelTip) {
            showedLevelTip = true;
            TipService.setTipMyLevel(user.getUserId());
            imgLevelTip.setVisibility(View.INVISIBLE);
        }
    }

    private void viewCourse() {
        // Opens the chapter list for the current level and, on the first visit only, stores and
        // hides the left-chapter tip.
        ChapterListActivity.newInstance(context, courseType, courseCode, levelSequence, levelCount);
        if (!showedLeftChapterTip) {
            showedLeftChapterTip = true;
            TipService.setTipLeftChapter(user.getUserId());
            imgLeftChapterTip.setVisibility(View.INVISIBLE);
        }
    }

    private void viewStatistics(int type) {
        // Opens the statistics page with the cached learnTime from updateStudyRecord.
        ProMineStudyActivity.newInstance(context, courseCode, learnTime);
    }

    private void switchLevel() {
        // Converts the 1-based sequences back to wheel positions, so the picker opens on the
        // current level and unit. pbLevel must already have been built by initSelectLevelDialog.
        int curLevelOption = levelSequence - 1;
        int curUnitOption = unitSequence - 1;
        pbLevel.setSelectOptions(curLevelOption, curUnitOption);
        pbLevel.show();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // The toolbar color is applied on every show, even before the view is prepared. The data
        // refresh below waits until isPrepared is true.
        setStatusBarColor(currentToolbarColor);
        if (!isPrepared) {
            return;
        }
        whenFragmentVisible();
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        if (!isPrepared) {
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Ignores positions outside mostStudyChapters. Members open the chapter detail with the
        // unit stored on the card, and non-members go to the membership page.
        if (CommonUtils.isListPositionValid(mostStudyChapters, position)) {
            if (user.isMemberValid()) {
                StudyTabItemChapter itemChapter = mostStudyChapters.get(position);
                viewChapterDetail(itemChapter, itemChapter.getUnitIndex(), false);
            } else {
                intentToMemberPage();
            }
        }
    }

    @Override
    public void onChapterFinishedAnimStart(UpdatePayload payload) {
        // Holds the finished-state animation for 1000 ms before handling its outcome.
        handler.postDelayed(() -> {
            onChapterFinishedAnimEnd(payload);
        }, 1000);
    }

    @Override
    public void onChapterFinishedAnimEnd(UpdatePayload payload) {
        switch (payload.getType()) {
            case 2:
                // For type 2, the list moves to the next card after 400 ms, but only when the
                // payload asks for it and a next position exists (not -1).
                if (payload.isSwitchToNext() && payload.getNextChapterPosition() != -1) {
                    handler.postDelayed(() -> smoothToNext(payload), 400);
                }
                break;
            case 3:
                // Types 3 and 4 replace all cards with a single placeholder card of type 1 or type
                // 2.
                unitChapters.clear();
                StudyTabItemChapter itemChapter = new StudyTabItemChapter();
                itemChapter.setType(1);
                unitChapters.add(itemChapter);
                adapter.notifyDataSetChanged();
                break;
            case 4:
                unitChapters.clear();
                StudyTabItemChapter itemChapter1 = new StudyTabItemChapter();
                itemChapter1.setType(2);
                unitChapters.add(itemChapter1);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onUnitFinishedAnimStart() {
        // Waits 2200 ms for the unit-finished animation before advancing.
        handler.postDelayed(() -> {
            onUnitFinishedAnimEnd();
        }, 2200);
    }

    @Override
    public void onUnitFinishedAnimEnd() {
        // Moves to the next unit within the level; for example, with levelUnitCount 4, unit 2
        // becomes 3.
        if (unitSequence < levelUnitCount) {
            unitSequence++;
        } else {
            // After the last unit, the next level starts at unit 1. On the final level both
            // sequences stay unchanged, but updateLevel still runs.
            if (levelSequence < levelCount) {
                levelSequence++;
                unitSequence = 1;
            }
            updateLevel();
        }
        // The chapter list is reloaded and the new position saved in both branches.
        initChapterList(true);
        saveCurrentLevelIndex();
    }

    @Override
    public void onCourseFinishedAnimStart() {
        handler.postDelayed(() -> {
            onCourseFinishedAnimEnd();
        }, 2200);
    }

    @Override
    public void onCourseFinishedAnimEnd() {
        // After the course-finished animation only the list is reloaded; level and unit are left
        // as they are.
        initChapterList(true);
    }

    @Override
    public int getFragmentLayout() {
        // Layout inflated for this tab.
        return R.layout.fragment_talk_pro;
    }

    @Override
    public List<StudyTabItemLive> getLives() {
        // This tab supplies no live items and returns null rather than an empty list.
        return null;
    }

    /**
     * Opens the chapter detail with the card's course, chapter, cover and in-unit index, then
     * sends a tracking event keyed by the chapter code.
     */
    private void viewChapterDetail(StudyTabItemChapter itemChapter, int unit, boolean fromChapterCard) {
        ProChapterDetailActivity.newInstance(context,
                itemChapter.getCourseCode(),
                itemChapter.getChapterCode(),
                itemChapter.getCover(),
                itemChapter.getChapterIndex(),
                unit, fromChapterCard);
        AppTrackUtils.uploadPageAction(context, "Study_MyLeson_EnterCourseCardEntrance",
                "course_level_unit_chapter", itemChapter.getChapterCode());
    }

    @Override
    public void onChapterClick(int position) {
        // Indexes unitChapters directly with the adapter position, and uses unitSequence because
        // every card in that list belongs to the current unit.
        StudyTabItemChapter itemChapter = unitChapters.get(position);
        viewChapterDetail(itemChapter, unitSequence, true);
    }


}

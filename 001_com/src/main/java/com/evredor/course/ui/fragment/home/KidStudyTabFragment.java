/*
 * Builds the kids-course study tab: a header with level, words learned and study time, a
 * horizontal snapping chapter list for the current level, and a "most studied" list. onCreate
 * reads the course code and learn data from the arguments, and initView wires the views. Data is
 * filled in through runnables that query ChapterEngine into item lists shared with the base class,
 * then hand the results to handler or mostStudyHandler to refresh the adapters. Picking a level,
 * or the chain of chapter, unit and course finished animation callbacks, changes levelSequence and
 * reloads the chapter list.
 */
package com.evredor.course.ui.fragment.home;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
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
import com.evredor.course.ui.activity.KidMineCourseActivity;
import com.evredor.course.ui.activity.KidMineStudyActivity;
import com.evredor.course.ui.activity.levelDetail.KidLevelDetailActivity;
import com.evredor.course.ui.adapter.BaseTabSingleChapterAdapter;
import com.evredor.course.ui.adapter.payload.UpdatePayload;
import com.evredor.course.ui.adapter.tab.MostPeopleStudyAdapter;
import com.evredor.course.ui.adapter.tab.TabSingleChapterAdapter;
import com.evredor.course.utils.CourseUtils;
import com.evredor.kid.ui.activity.KidTeachingActivity;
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
 * Description : 儿童
 * PackageName : com.evredor.course.ui.fragment.home
 */
public class KidStudyTabFragment extends BaseStudyTabFragment implements View.OnClickListener,
        BaseTabSingleChapterAdapter.ChapterCardStateListener, OnOptionsSelectListener,
        OnItemClickListener {

    /** 学习单词数 */
    private RollingTextView tvWords;
    /** 学习时长 */
    private RollingTextView tvStudyTime;
    /** 单词计量单位 */
    private TextView tvCountUnit;
    /** 儿童等级红点 */
    private ImageView imgLevelTip;
    /** 单词红点 */
    private ImageView imgLearnedWordsTip;
    /**
     * These three header blocks are click targets wired in initView; they open level detail, my
     * course and the study statistics pages.
     */
    private LinearLayout llMyLevel;
    private LinearLayout llWords;
    private LinearLayout llStudyTime;


    /**
     * The bundle keys "courseCode" and "learnIndexData" must match the ones onCreate reads back.
     * putSerializable means LearnInfoBean must be Serializable.
     */
    public static KidStudyTabFragment newInstance(String courseCode, LearnInfoBean learnIndexData) {
        KidStudyTabFragment fragment = new KidStudyTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseCode", courseCode);
        bundle.putSerializable("learnIndexData", learnIndexData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is assumed non-null, so the fragment must be created through newInstance.
        // A bare constructor would throw here.
        courseCode = getArguments().getString("courseCode");
        learnIndexData = (LearnInfoBean) getArguments().getSerializable("learnIndexData");

        // getDynamicInfo runs only after courseCode and learnIndexData are set from the arguments.
        getDynamicInfo();
    }

    @Override
    public void initView(View rootView) {
        coordinateMain = rootView.findViewById(R.id.coordinate_main);
        // Top padding is the status bar height plus 12dp, so content starts below the status bar.
        // For example, a 72px status bar and a 36px dp12 give 108px of padding.
        int statusBarHeight = DensityUtils.getStatusHeight(activity);
        int dp12 = getResources().getDimensionPixelOffset(R.dimen.dp12);
        coordinateMain.setPadding(0, statusBarHeight + dp12, 0, 0);

        // currentToolbarColor is resolved before setStatusBarColor and before the switch-level
        // text and icon use it. onFragmentVisible reapplies it.
        currentToolbarColor = ContextCompat.getColor(
                getLifecycleActivity(), R.color.color_999DA6);
        statusBarHeight = DensityUtils.getStatusHeight(activity);
        appBarLayout = rootView.findViewById(R.id.app_bar);

        setStatusBarColor(currentToolbarColor);

        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setDisableContentWhenRefresh(true);
        llStudyData = rootView.findViewById(R.id.ll_study_data);
        // dp holds the 16dp margin in pixels and is used only for the novice gift size below.
        int dp = (int) this.getResources().getDimension(R.dimen.dp16);
        //当前课程布局
        llCurrentCourse = rootView.findViewById(R.id.ll_current_course);
        llCurrentCourse.setOnClickListener(this);
        imgCourse = rootView.findViewById(R.id.img_course);
        tvCourseName = rootView.findViewById(R.id.tv_course_name);
        llSign = rootView.findViewById(R.id.ll_sign);
        llSign.setOnClickListener(this);
        imageSign = rootView.findViewById(R.id.img_sign);
        tvSign = rootView.findViewById(R.id.tv_sign);

        //顶部标题栏
        llTitleToolbar = rootView.findViewById(R.id.llTitleToolbar);
        imageCourseToolbar = rootView.findViewById(R.id.imageCourseToolbar);

        recyclerRecommend = rootView.findViewById(R.id.recycler_recommend);

        imageSignToolbar = rootView.findViewById(R.id.imageSignToolbar);
        tvSignToolbar = rootView.findViewById(R.id.tvSignToolbar);
        //我的儿童等级
        llMyLevel = rootView.findViewById(R.id.ll_my_level);
        llMyLevel.setOnClickListener(this);
        llWords = rootView.findViewById(R.id.ll_words);
        llWords.setOnClickListener(this);
        llStudyTime = rootView.findViewById(R.id.ll_study_time);
        llStudyTime.setOnClickListener(this);
        imgLevelTip = rootView.findViewById(R.id.img_level_tip);
        imgLearnedWordsTip = rootView.findViewById(R.id.img_word_tip);
        tvMyLevel = rootView.findViewById(R.id.tv_my_level);
        tvWords = rootView.findViewById(R.id.tv_words);
        tvStudyTime = rootView.findViewById(R.id.tv_study_time);
        tvCountUnit = rootView.findViewById(R.id.tv_count_unit);
        tvTimeUnit = rootView.findViewById(R.id.tv_time_unit);

        //切换等级布局
        llSwitchLevel = rootView.findViewById(R.id.ll_switch_level);
        llSwitchLevel.setOnClickListener(this);
        tvSwitchLevel = rootView.findViewById(R.id.tvSwitchLevel);
        tvSwitchLevel.setTextColor(currentToolbarColor);
        imgSwitchLevel = rootView.findViewById(R.id.imgSwitchLevel);
        // SRC_IN paints the icon's opaque pixels with the toolbar color and keeps its shape.
        imgSwitchLevel.setColorFilter(currentToolbarColor, PorterDuff.Mode.SRC_IN);

        rvChapters = rootView.findViewById(R.id.rv_chapters);
        llBannerContainer = rootView.findViewById(R.id.ll_banner_container);
        llUsers = rootView.findViewById(R.id.ll_users);
        tvUsers = rootView.findViewById(R.id.tv_realtime_users);
        imgNoviceGift = rootView.findViewById(R.id.img_novice_gift);

        llMostStudyChange = rootView.findViewById(R.id.llMostStudyChange);
        llMostStudyChange.setOnClickListener(this);

        rvMostStudy = rootView.findViewById(R.id.rvMostStudy);
        // The gift image spans the screen width minus a 16dp margin on each side, with height
        // 0.307 of the width. For example, a 1080px screen and a 48px margin give width 984 and
        // height (int)(984*0.307) = 302.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imgNoviceGift.getLayoutParams();
        lp.width = DensityUtils.getScreenWidth() - dp * 2;
        lp.height = (int) (lp.width * 0.307f);

        // The rolling text views are configured before any animated setText in updateStudyRecord
        // can run.
        initScrollTextView();
        initCourseView();
    }

    @Override
    public void initCourseView() {
        // Chapter cards snap to the start edge. The adapter is backed by unitChapters, so the
        // runnables change that list and then call notifyDataSetChanged rather than replacing the
        // adapter.
        mSnapHelper = new StartSnapHelper();
        mSnapHelper.attachToRecyclerView(rvChapters);

        linearLayoutManager = new AdjustLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setScrollType(0);
        rvChapters.setLayoutManager(linearLayoutManager);

        adapter = new TabSingleChapterAdapter(context, unitChapters, courseType);
        adapter.setChapterCardStateListener(this);
        rvChapters.setAdapter(adapter);
        rvChapters.setNestedScrollingEnabled(false);

        // The most-studied list gets its own StartSnapHelper and a plain horizontal manager. Taps
        // on it reach onItemClick, which looks positions up in mostStudyChapters.
        new StartSnapHelper().attachToRecyclerView(rvMostStudy);
        rvMostStudy.setLayoutManager(
            new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mostStudyAdapter = new MostPeopleStudyAdapter(levelOptions);
        rvMostStudy.setAdapter(mostStudyAdapter);
        mostStudyAdapter.setOnItemClickListener(this);
    }

    //初始化滚动数字textview
    private void initScrollTextView() {
        // With a digit char order, each changed digit rolls through the digits in between instead
        // of jumping straight to its new value.
        tvWords.addCharOrder("0123456789");
        tvStudyTime.addCharOrder("0123456789");
        tvWords.setAnimationInterpolator(new DecelerateInterpolator());
        tvStudyTime.setAnimationInterpolator(new DecelerateInterpolator());
        tvWords.setCharStrategy(Strategy.NormalAnimation());
        tvStudyTime.setCharStrategy(Strategy.NormalAnimation());
    }

    @Override
    public void getHeaderAreaData() {
        // Each red dot stays visible until its tip has been seen. INVISIBLE keeps the dot's space,
        // so the header does not shift.
        imgLevelTip.setVisibility(showedKidLevelTip ? View.INVISIBLE : View.VISIBLE);
        imgLearnedWordsTip.setVisibility(showedLearnedWordsTip ? View.INVISIBLE : View.VISIBLE);
        updateLevelName();
    }

    @Override
    public void updateLevelName() {
        // The level name comes from the course type and the current level's position. A null or
        // empty result is shown as an empty label.
        String levelName = CourseUtils.getLevelName(course.getCourseType(), currentLevel.getPosition());
        tvMyLevel.setText(TextUtils.isEmpty(levelName) ? "" : levelName);
    }

    @Override
    public void whenFragmentVisible() {
        // Each time the tab becomes visible, the status bar turns white, then the course and study
        // record refresh before the base class's updateWhenVisible runs.
        StatusBarUtil.setColorNoTranslucent(activity, Color.WHITE);
        updateCurrentCourse();
        updateStudyRecord();

        updateWhenVisible();
    }

    private void updateStudyRecord() {
        // The cached learnTime and learnWords make the rolling animation play only when a value
        // really changes. For example, cached words of 120 and a new count of 120 do nothing,
        // while 135 rolls from 120 to 135 and sets the unit label.
        int wordCount = currentCourse.getWordCount();
        int learnTime = currentCourse.getLearnTime();
        if (learnTime != this.learnTime) {
            this.learnTime = learnTime;
            tvStudyTime.setText(TimeUtils.convertToMinute(this.learnTime), true);
            tvTimeUnit.setText(R.string.minute);
        }
        if (wordCount != this.learnWords) {
            this.learnWords = wordCount;
            tvWords.setText(String.valueOf(this.learnWords), true);
            tvCountUnit.setText(R.string.unit_count);
        }
    }

    @Override
    public void updateView() {
        // The same course flag image is loaded into both the header and the toolbar. The chapter
        // list then reloads with its entry animation, followed by the most-studied list.
        ImageLoader.show(context, course.getFlag(), R.drawable.default_course,
                        R.drawable.default_course, imgCourse, false);
        tvCourseName.setText(course.getTitle());

        ImageLoader.show(context, course.getFlag(), R.drawable.default_course,
                R.drawable.default_course, imageCourseToolbar, false);
        initChapterList(true);
        initMostStudyList();
    }

    @Override
    public void updateOnlineUser() {
        // The online user line is shown only for a positive count, formatted into the string
        // resource. A zero or negative count hides the whole row.
        if (currentCourse.getLearnUserCount() > 0) {
            llUsers.setVisibility(View.VISIBLE);
            tvUsers.setText(String.format(
                    context.getResources().getString(R.string.study_system_realtime_users),
                    currentCourse.getLearnUserCount() + ""));
        } else {
            llUsers.setVisibility(View.GONE);
        }
    }

    @Override
    public ChapterListRunnable getChapterListRunnable(boolean showAnimation) {
        return new KidChapterListRunnable(showAnimation);
    }

    @Override
    public Runnable getMostStudyListRunnable() {
        return new KidMostStudyListRunnable();
    }

    //更新当前课程
    @Override
    public void updateCurrentChapter(String currentChapterCode, boolean currentChapterFinished, String nextChapterCode, boolean partFinished, boolean hasNextChapter, boolean isLearnAgain) {
        // The chapter update is queued on executor as an UpdateChapterTask instead of running in
        // the caller.
        executor.execute(new UpdateChapterTask(currentChapterCode, currentChapterFinished, nextChapterCode, partFinished,
                hasNextChapter, isLearnAgain));
    }

    //更新课程列表
    @Override
    public void updateAllChapterList() {
        initChapterList(true);
    }

    @Override
    public List<StudyTabItemLive> getLives() {
        // This tab supplies no live items and returns null rather than an empty list.
        return null;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_kid_study_tab;
    }

    @Override
    public void initSelectLevelDialog() {
        // Only the first levelCount names of the array are used, so the array must hold at least
        // levelCount entries or get(i) throws.
        List<String> levels = Arrays.asList(
                context.getResources().getStringArray(R.array.kid_level_nams));
        for (int i = 0; i < levelCount; i++) {
            levelOptions.add(new LevelDescBean(levels.get(i)));
        }

        pbLevel = new OptionsPickerBuilder(activity, this)
                .setLayoutRes(R.layout.dialog_select_level, v -> {
                    final TextView tvFinish = v.findViewById(R.id.tv_complete);
                    tvFinish.setOnClickListener(v1 -> {
                        // The custom finish button calls returnData, which delivers the current
                        // wheel position to onOptionsSelect, and then closes the picker.
                        pbLevel.returnData();
                        pbLevel.dismiss();
                    });
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .isRestoreItem(false)
                .setContentTextSize(18)
                .setTypeface(Typeface.DEFAULT_BOLD)
                .setLineSpacingMultiplier(2)
                .setDividerColor(ContextCompat.getColor(activity, R.color.black_16t))
                .build();
        pbLevel.setPicker(levelOptions);
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // The picker index is 0-based and levelSequence is 1-based. Picking the third row gives
        // options1 = 2 and a new sequence of 3; if 3 is already current, nothing reloads.
        int newSequence = options1 + 1;
        if (newSequence == levelSequence) {
            return;
        }
        // updateLevel runs before initChapterList because KidChapterListRunnable reads
        // currentLevel's level code. Tracking and persisting the index come after.
        levelSequence = newSequence;
        updateLevel();

        initChapterList(true);
        uploadSelectedUnitTrack(options1, 0);
        saveCurrentLevelIndex();
    }

    @Override
    public void onClick(View v) {
        // Any click within 600 ms of the last one is dropped, so a double tap cannot open a page
        // twice.
        if (ClickCheckUtils.isFastClick(600)) {
            return;
        }

        switch (v.getId()) {
            case R.id.llCourseToolbar:
            case R.id.ll_current_course:
                switchCourse();
                AppTrackUtils.uploadPageAction(activity, "Talkmate_Study_ChooseLanguage_ChangeCourse");
                break;
            case R.id.llMostStudyChange:
                initMostStudyList();
                break;

            case R.id.ll_sign: //签到
            case R.id.signLayoutToolbar:
                intentToSignInPage();
                break;

            case R.id.ll_my_level:  //我的儿童等级
                viewLevel();
                AppTrackUtils.uploadPageAction(activity, "Study_District_MyLevel");
                break;
            case R.id.ll_words:  //学习单词数
                viewCourse();
                AppTrackUtils.uploadPageAction(activity, "Study_District_Learned");
                break;

            case R.id.ll_study_time:
                viewStatistics();
                AppTrackUtils.uploadPageAction(activity, "Study_District_Completed");
                break;

            case R.id.ll_switch_level:
                switchLevel();
                break;

            default:
                break;
        }
    }

    /**
     * 切换其他课程
     */
    private void switchCourse() {
        SelectCourseActivity.newInstance(activity);
        // The course picker slides in with activity_totop, and the old screen has no exit
        // animation.
        activity.overridePendingTransition(R.anim.activity_totop, 0);
    }

    /**
     * 查看儿童等级详情
     */
    private void viewLevel() {
        // The level detail page receives the converted level sounds and the 1-based levelSequence.
        List<LevelSoundInfo> levelSoundInfoList = getLevelSoundInfoList(currentCourse.getLevelSounds());
        KidLevelDetailActivity.newInstance(context, course.getCourseType(), levelSoundInfoList,
                courseCode, levelSequence);
        // The first visit hides the dot and records it through TipService for this user, so
        // getHeaderAreaData keeps it hidden later.
        if (!showedKidLevelTip) {
            showedKidLevelTip = true;
            TipService.setTipKidLevel(user.getUserId());
            imgLevelTip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 查看我的课程
     */
    private void viewCourse() {
        // The page receives the current level's code and the same word count the header shows.
        KidMineCourseActivity.newInstance(context, courseCode, currentLevel.getLevelCode(),
                currentCourse.getWordCount());
        if (!showedLearnedWordsTip) {
            showedLearnedWordsTip = true;
            TipService.setTipLearnedWords(user.getUserId());
            imgLearnedWordsTip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 查看学习统计
     */
    private void viewStatistics() {
        // The cached learnTime passed here is the value last shown in the header.
        KidMineStudyActivity.newInstance(context, courseCode, learnTime);
    }

    /**
     * 切换儿童等级
     */
    private void switchLevel() {
        // The wheel is preset to levelSequence - 1 so it opens on the current level.
        pbLevel.setSelectOptions(levelSequence - 1);
        pbLevel.show();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // The toolbar color is set on every visibility change, but the data refresh needs
        // isPrepared, meaning the views must already exist.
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
            return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Out-of-range positions are ignored. Non-members go to the membership page instead of the
        // chapter.
        if (CommonUtils.isListPositionValid(mostStudyChapters, position)) {
            if (user.isMemberValid()) {
                viewChapterDetail(mostStudyChapters.get(position), false);
            } else {
                intentToMemberPage();
            }
        }
    }

    // 查看课程卡片内容
    private void viewChapterDetail(StudyTabItemChapter chapterItem, boolean updateProgress) {
        // updateProgress is true for cards from the level list and false for most-studied cards.
        // The chapter code is sent as the tracking value.
        KidTeachingActivity.newInstance(context, chapterItem.getCourseCode(), chapterItem.getChapterCode(), updateProgress);
        //页面埋点
        AppTrackUtils.uploadPageAction(context, "Study_MyLeson_EnterCourseCardEntrance"
                , "course_level_unit_chapter", chapterItem.getChapterCode());
    }

    @Override
    public void onChapterFinishedAnimEnd(UpdatePayload payload) {
        // Type 2 scrolls to the next card 400 ms later, only when the payload asks to switch and
        // gives a real next position (not -1). Types 4 and 3 replace the whole list with one card
        // of type 2 or type 1.
        switch (payload.getType()) {
            case 2:
                if (payload.isSwitchToNext() && payload.getNextChapterPosition() != -1) {
                    handler.postDelayed(() -> smoothToNext(payload),
                            400);
                }
                break;

            case 4:
                unitChapters.clear();
                StudyTabItemChapter unitFinishedItem = new StudyTabItemChapter();
                unitFinishedItem.setType(2);
                unitChapters.add(unitFinishedItem);
                adapter.notifyDataSetChanged();
                break;

            case 3:
                unitChapters.clear();
                StudyTabItemChapter courseFinishedItem = new StudyTabItemChapter();
                courseFinishedItem.setType(1);
                unitChapters.add(courseFinishedItem);
                adapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    @Override
    public void onUnitFinishedAnimStart() {
        // The unit finished card is left on screen for 2200 ms before the level advances.
        handler.postDelayed(() -> onUnitFinishedAnimEnd(), 2200);
    }

    @Override
    public void onUnitFinishedAnimEnd() {
        // The level moves up only while below levelCount. At the last level, for example sequence
        // 6 of 6, it stays at 6 and the same level's chapters reload.
        if (levelSequence < levelCount) {
            levelSequence++;
        }
        updateLevel();
        initChapterList(true);
        saveCurrentLevelIndex();
    }

    @Override
    public void onCourseFinishedAnimStart() {
        handler.postDelayed(() -> onCourseFinishedAnimEnd(), 2200);
    }

    @Override
    public void onCourseFinishedAnimEnd() {
        // When the course is finished, only the list reloads and the level is left unchanged.
        initChapterList(true);
    }

    @Override
    public void onChapterClick(int position) {
        // position is used without a bounds check, so it must come from the adapter over
        // unitChapters.
        viewChapterDetail(unitChapters.get(position), true);
    }

    @Override
    public void onChapterFinishedAnimStart(UpdatePayload payload) {
        // A finished chapter waits 1000 ms here, and type 2 then waits another 400 ms, so the
        // scroll to the next card starts about 1.4 s after the animation begins.
        handler.postDelayed(() -> onChapterFinishedAnimEnd(payload), 1000);
    }

    @Override
    public void updateLearnedChapterNum() {

    }

    @Override
    public void calculateLearnedChapterNum() {
    }

    public class KidMostStudyListRunnable implements Runnable {
        @Override
        public void run() {
            // Four random chapters are queried for this user and course. The i-th sublist from
            // splitting the avatars by 30 goes to the i-th chapter when that index exists;
            // otherwise that chapter gets no avatars.
            int weekSize = 4;
            List<Chapter> mostStudyResult = ChapterEngine.queryRandomChapterList(user.getUserId(), courseCode, weekSize);
            List<List<String>> avatarList =
                    CommonUtils.splitList(learnIndexData.getStudyMateAvatars(), 30);
            // An empty query leaves mostStudyChapters unchanged and sends no message, so the list
            // already on screen stays.
            if (CommonUtils.isListValid(mostStudyResult)) {
                mostStudyChapters.clear();
                for (int i = 0; i < mostStudyResult.size(); i++) {
                    Chapter chapter = mostStudyResult.get(i);
                    StudyTabItemChapter chapterItem = new StudyTabItemChapter();
                    //设置为单课item
                    chapterItem.setType(0);
                    chapterItem.setChapter(chapter);
                    chapterItem.setCourseCode(chapter.getCourseCode());
                    chapterItem.setChapterCode(chapter.getChapterCode());
                    chapterItem.setChapterDescription(chapter.getTitle());
                    chapterItem.setCover(chapter.getRealCover());
                    chapterItem.setChapterTitle(chapter.getLocalizedTitle());
                    if (CommonUtils.isPositionValid(avatarList, i)) {
                        chapterItem.setAvatars(avatarList.get(i));
                    }
                    mostStudyChapters.add(chapterItem);
                }
                // The list is refreshed through mostStudyHandler with message what 4112 rather
                // than by touching the adapter here.
                mostStudyHandler.sendEmptyMessage(4112);
            }
        }
    }

    private class KidChapterListRunnable extends ChapterListRunnable {
        public KidChapterListRunnable(boolean showAnimation) {
            super(showAnimation);
        }

        @Override
        public void run() {
            // Each chapter of the current level becomes a single-lesson item. Its finished flag
            // and progress come from ChapterService's module states, and its live lesson comes
            // from getChapterLive.
            List<Chapter> chapterList = ChapterEngine.queryLevelChapterList(user.getUserId(), courseCode,
                    currentLevel.getLevelCode());
            if (CommonUtils.isListValid(chapterList)) {
                for (Chapter chapter : chapterList) {
                    StudyTabItemChapter chapterItem = new StudyTabItemChapter();
                    //设置为单课item
                    chapterItem.setType(0);
                    chapterItem.setChapter(chapter);
                    chapterItem.setCourseCode(chapter.getCourseCode());
                    chapterItem.setChapterCode(chapter.getChapterCode());
                    chapterItem.setChapterDescription(chapter.getTitle());
                    chapterItem.setCover(chapter.getRealCover());
                    chapterItem.setChapterTitle(chapter.getLocalizedTitle());
                    chapterItem.setChapterIndex(chapter.getPosition());

                    ChapterResult chapterResult = ChapterService.calculateChapterResult(
                            ChapterService.getModuleStateInfoList(courseType, user, courseCode,
                                    chapter.getChapterCode()));
                    chapterItem.setFinished(chapterResult.isFinished());
                    chapterItem.setChapterProgress(chapterResult.getProgress());
                    chapterItem.setChapterLiveLesson(getChapterLive(chapter.getLevelCode(), chapter.getChapterCode()));
                    itemChapterList.add(chapterItem);
                }
            }
            // The UpdateViewRunnable is posted even when the query returned nothing, so the shown
            // list is still cleared.
            handler.post(new UpdateViewRunnable(itemChapterList, showAnimation));
        }
    }

    /**
     * Hands a built item list to the adapter on the handler's thread and then runs the follow-up
     * view updates.
     */
    private class UpdateViewRunnable implements Runnable {

        private List<StudyTabItemChapter> itemChapterList;
        protected boolean showAnimation;

        public UpdateViewRunnable(List<StudyTabItemChapter> itemChapterList, boolean showAnimation) {
            this.itemChapterList = itemChapterList;
            this.showAnimation = showAnimation;
        }

        @Override
        public void run() {
            // unitChapters is the adapter's own list, so it is cleared and refilled in place and
            // never reassigned.
            unitChapters.clear();
            unitChapters.addAll(itemChapterList);
            adapter.setHasLiveLesson(hasLiveLesson);
            adapter.notifyDataSetChanged();
            // Scrolling to the current chapter and the entry animation must follow
            // notifyDataSetChanged, because they act on the new items.
            smoothToCurChapter();
            chapterInAnimation(showAnimation);
            updateOnlineUser();
            activity.checkShowTeenagerDialog();
            processBannerData();
        }
    }
}

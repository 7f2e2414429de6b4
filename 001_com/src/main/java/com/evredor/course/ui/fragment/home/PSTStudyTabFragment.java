/*
 * Runs a course study tab: a header with the current level, the learned chapter count and the
 * study time, a horizontal row of chapter cards for the current unit, a row of randomly chosen
 * chapters with learner avatars, and a level and unit picker. Loading goes through runnables that
 * query chapter records, build StudyTabItemChapter items and then post an UpdateViewRunnable to
 * the handler, or a message to mostStudyHandler, so the views change on the handler's thread.
 * levelSequence and unitSequence are 1-based shared state. The picker and the unit-finished
 * callback change them, reload the list with initChapterList and persist them with
 * saveCurrentLevelIndex. Card animations report back through ChapterCardStateListener callbacks,
 * which wait fixed delays before moving to the next chapter, unit or level.
 */
package com.evredor.course.ui.fragment.home;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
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
import com.evredor.course.ui.activity.ChapterListActivity;
import com.evredor.course.ui.activity.ProMineStudyActivity;
import com.evredor.course.ui.activity.chapterDetail.PSTChapterDetailActivity;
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

public class PSTStudyTabFragment extends BaseStudyTabFragment implements View.OnClickListener,
        BaseTabSingleChapterAdapter.ChapterCardStateListener, OnOptionsSelectListener, OnItemClickListener {

    private ImageView imgLevelTip, imgLeftChapterTip;
    private LinearLayout llMyLevel, llNextLevel, llStudyTime;

    private RollingTextView tvChapterNum, tvStudyTime;
    private TextView tvChapterUnit;

    /**
     * Packs the course code and the Serializable learn data into the arguments under the same keys
     * that onCreate reads back, so the values come back when the system recreates the fragment.
     */
    public static PSTStudyTabFragment newInstance(String courseCode, LearnInfoBean learnInfoBean) {
        PSTStudyTabFragment fragment = new PSTStudyTabFragment();
        Bundle args = new Bundle();
        args.putString("courseCode", courseCode);
        args.putSerializable("learnIndexData", learnInfoBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        courseCode = bundle.getString("courseCode");
        learnIndexData = (LearnInfoBean) bundle.getSerializable("learnIndexData");
        // Runs only after courseCode and learnIndexData have been restored from the arguments.
        getDynamicInfo();
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_pst_study_tab;
    }

    @Override
    public void initView(View view) {
        coordinateMain = view.findViewById(R.id.coordinate_main);
        // The top padding is the status bar height plus 12dp, so the content starts below the
        // status bar.
        coordinateMain.setPadding(0, DensityUtils.getStatusHeight(activity) +
                getResources().getDimensionPixelOffset(R.dimen.dp12), 0, 0);

        // This grey is reused as the status bar colour, the picker label colour and the tint of
        // the picker arrow.
        currentToolbarColor = ContextCompat.getColor(getLifecycleActivity(), R.color.color_999DA6);

        DensityUtils.getStatusHeight(activity);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar);
        setStatusBarColor(currentToolbarColor);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        // The content ignores touches while a refresh is running, so cards can't be opened while
        // the list is being rebuilt.
        refreshLayout.setDisableContentWhenRefresh(true);

        llStudyData = (LinearLayout) view.findViewById(R.id.ll_study_data);
        int sideMargin = (int) getResources().getDimension(R.dimen.dp16);
        //当前正在学习的课程
        llCurrentCourse = view.findViewById(R.id.ll_current_course);
        llCurrentCourse.setOnClickListener(this);
        imgCourse = view.findViewById(R.id.img_course);
        tvCourseName = view.findViewById(R.id.tv_course_name);
        llSign = view.findViewById(R.id.ll_sign);
        llSign.setOnClickListener(this);
        imageSign = view.findViewById(R.id.img_sign);
        tvSign = view.findViewById(R.id.tv_sign);

        llTitleToolbar = view.findViewById(R.id.llTitleToolbar);
        imageCourseToolbar = (CircleImageView) view.findViewById(R.id.imageCourseToolbar);
        imageSignToolbar = (ImageView) view.findViewById(R.id.imageSignToolbar);
        tvSignToolbar = (TextView) view.findViewById(R.id.tvSignToolbar);

        llMyLevel = view.findViewById(R.id.ll_my_level);
        llMyLevel.setOnClickListener(this);
        llNextLevel = view.findViewById(R.id.ll_next_level);
        llNextLevel.setOnClickListener(this);
        llStudyTime = view.findViewById(R.id.ll_study_time);
        llStudyTime.setOnClickListener(this);

        imgLevelTip = view.findViewById(R.id.img_level_tip);
        imgLeftChapterTip = view.findViewById(R.id.img_chapter_tip);
        tvMyLevel = (TextView) view.findViewById(R.id.tv_my_level);
        tvChapterNum = view.findViewById(R.id.tv_chapter_num);
        tvStudyTime = view.findViewById(R.id.tv_study_time);
        tvChapterUnit = (TextView) view.findViewById(R.id.tv_chapter_unit);
        tvTimeUnit = (TextView) view.findViewById(R.id.tv_time_unit);

        llSwitchLevel = (LinearLayout) view.findViewById(R.id.ll_switch_level);
        llSwitchLevel.setOnClickListener(this);
        tvSwitchLevel = (TextView) view.findViewById(R.id.tvSwitchLevel);
        tvSwitchLevel.setTextColor(currentToolbarColor);
        imgSwitchLevel = (ImageView) view.findViewById(R.id.imgSwitchLevel);
        imgSwitchLevel.setColorFilter(currentToolbarColor, PorterDuff.Mode.SRC_IN);
        rvChapters = (RecyclerView) view.findViewById(R.id.rv_chapters);
        llBannerContainer = view.findViewById(R.id.ll_banner_container);
        llUsers = (LinearLayout) view.findViewById(R.id.ll_users);
        tvUsers = (TextView) view.findViewById(R.id.tv_realtime_users);
        imgNoviceGift = (ImageView) view.findViewById(R.id.img_novice_gift);
        recyclerRecommend = (RecyclerView) view.findViewById(R.id.recycler_recommend);
        llMostStudyChange = view.findViewById(R.id.llMostStudyChange);
        llMostStudyChange.setOnClickListener(this);
        rvMostStudy = (RecyclerView) view.findViewById(R.id.rvMostStudy);
        RelativeLayout.LayoutParams llParams = (RelativeLayout.LayoutParams) imgNoviceGift.getLayoutParams();
        // The gift image spans the screen minus a 16dp margin on each side. For example, with a
        // 1080px screen and a 48px margin the width is 984px, and the line below makes the height
        // 984 * 0.307, which is 302px after truncation.
        llParams.width = DensityUtils.getScreenWidth() - sideMargin * 2;
        //新手礼物图片高度按宽度的 0.307 倍计算
        llParams.height = (int) (llParams.width * 0.307f);
        initScrollTextView();
        initCourseView();
    }

    @Override
    public void initCourseView() {
        // The snap helper makes each card settle with its start edge aligned.
        mSnapHelper = new StartSnapHelper();
        mSnapHelper.attachToRecyclerView(rvChapters);
        linearLayoutManager = new AdjustLinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        linearLayoutManager.setScrollType(0);
        rvChapters.setLayoutManager(linearLayoutManager);
        // The adapter holds the unitChapters list itself, so later code refreshes it by clearing
        // and refilling that list and then calling notifyDataSetChanged, not by swapping in a new
        // list.
        adapter = new TabSingleChapterAdapter(context, unitChapters, courseType);
        adapter.setChapterCardStateListener(this);
        rvChapters.setAdapter(adapter);
        rvChapters.setNestedScrollingEnabled(false);
        // The popular chapters row gets its own snap helper instance.
        new StartSnapHelper().attachToRecyclerView(rvMostStudy);
        rvMostStudy.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mostStudyAdapter = new MostPeopleStudyAdapter(levelOptions);
        rvMostStudy.setAdapter(mostStudyAdapter);
        mostStudyAdapter.setOnItemClickListener(this);
    }

    private void initScrollTextView() {
        // Registering the digits as the character order makes each changed digit roll through the
        // digits in between instead of jumping straight to the new value.
        tvChapterNum.addCharOrder("0123456789");
        tvStudyTime.addCharOrder("0123456789");
        tvChapterNum.setAnimationInterpolator(new DecelerateInterpolator());
        tvStudyTime.setAnimationInterpolator(new DecelerateInterpolator());
        tvChapterNum.setCharStrategy(Strategy.NormalAnimation());
        tvStudyTime.setCharStrategy(Strategy.NormalAnimation());
    }

    @Override
    public void getHeaderAreaData() {
        // A tip dot stays visible until the matching section has been opened once. INVISIBLE keeps
        // the dot's space in the layout, so the header doesn't shift.
        imgLevelTip.setVisibility(showedLevelTip ? View.INVISIBLE : View.VISIBLE);
        imgLeftChapterTip.setVisibility(showedLeftChapterTip ? View.INVISIBLE : View.VISIBLE);
        updateLevelName();
    }

    @Override
    public void updateLevelName() {
        // The name comes from the course type and the position of currentLevel. A null or empty
        // result shows as blank text.
        String levelName = CourseUtils.getLevelName(courseType, currentLevel.getPosition());
        tvMyLevel.setText(TextUtils.isEmpty(levelName) ? "" : levelName);
    }

    @Override
    public void calculateLearnedChapterNum() {
        learnedChapterNum = ChapterService.getLearnedChapterCount(user, courseCode, currentLevel.getLevelCode());
    }

    @Override
    public void updateLearnedChapterNum() {
        // The second argument makes the number roll to its new value.
        tvChapterNum.setText("" + learnedChapterNum, true);
    }

    @Override
    public void whenFragmentVisible() {
        StatusBarUtil.setColorNoTranslucent(activity, Color.WHITE);
        // 更新当前正在学习的course view
        updateCurrentCourse();
        //学习时长
        updateStudyRecord();
        updateWhenVisible();
    }

    private void updateStudyRecord() {
        // The text is set only when the stored time has changed, so the roll animation doesn't
        // replay every time the tab becomes visible. The value is converted to minutes for
        // display, and the minutes unit label is applied alongside it.
        int time = currentCourse.getLearnTime();
        if (time != learnTime) {
            learnTime = time;
            tvStudyTime.setText(TimeUtils.convertToMinute(learnTime), true);
            tvTimeUnit.setText(R.string.minute);
        }

    }

    @Override
    public void updateView() {
        //当前课程名称
        ImageLoader.show(context, course.getFlag(), R.drawable.default_course,
                R.drawable.default_course, imgCourse,false);
        tvCourseName.setText(course.getTitle());
        ImageLoader.show(context, course.getFlag(), R.drawable.default_course,
                R.drawable.default_course, imageCourseToolbar,false);

        // After the course header is filled in, the unit chapter list and the popular chapter list
        // are both reloaded.
        initChapterList(true);
        initMostStudyList();
    }

    @Override
    public void updateOnlineUser() {
        // The realtime learner row appears only for a positive count. A count of zero or less
        // hides it with GONE, so it takes no space.
        if (currentCourse.getLearnUserCount() > 0) {
            llUsers.setVisibility(View.VISIBLE);
            tvUsers.setText(String.format(context.getResources().getString(R.string.study_system_realtime_users), currentCourse.getLearnUserCount() + ""));
        } else {
            llUsers.setVisibility(View.GONE);
        }
    }

    @Override
    public ChapterListRunnable getChapterListRunnable(boolean showAnimation) {
        // The chapter list loader used by the shared loading code, which builds the current unit's
        // cards.
        return new ProChapterListRunnable(showAnimation);
    }

    @Override
    public Runnable getMostStudyListRunnable() {
        return new PSTMostStudyListRunnable();
    }

    @Override
    public void updateCurrentChapter(String currentChapterCode, boolean currentChapterFinished, String nextChapterCode, boolean partFinished, boolean hasNextChapter, boolean isLearnAgain) {
        // The update runs as a task on the executor, not on the calling thread.
        executor.execute(new UpdateChapterTask(currentChapterCode, currentChapterFinished, nextChapterCode, partFinished, hasNextChapter, isLearnAgain));
    }

    @Override
    public void updateAllChapterList() {
        initChapterList(true);
    }

    @Override
    public void initSelectLevelDialog() {
        // Every level gets the same full list of unit names as its second-level options. The
        // pst_level_names array must have at least levelCount entries, or levelNames.get(i)
        // throws.
        List<String> levelNames = Arrays.asList(context.getResources().getStringArray(R.array.pst_level_names));
        List<String> unitNames = Arrays.asList(context.getResources().getStringArray(R.array.pst_unit_names));
        for (int i = 0; i < levelCount; i++) {
            //第1个是一级选项的值
            levelOptions.add(new LevelDescBean(levelNames.get(i)));
            //第2个是二级选项的值
            unitOptions.add(unitNames);
        }
        // The picker uses a custom layout. Its complete button calls returnData, which reports the
        // current wheel positions to onOptionsSelect, and then dismisses the picker.
        pbLevel = new OptionsPickerBuilder(activity, this).setLayoutRes(R.layout.dialog_select_level, v -> {
            final TextView tv_complete = v.findViewById(R.id.tv_complete);
            tv_complete.setOnClickListener(v1 -> {
                pbLevel.returnData();
                pbLevel.dismiss();
            });
        }).isDialog(false).setOutSideCancelable(true).isRestoreItem(false)
                .setContentTextSize(18).setTypeface(Typeface.DEFAULT_BOLD).setLineSpacingMultiplier(2f).setItemVisibleCount(6)
                .setDividerColor(ContextCompat.getColor(activity, R.color.black_16t)).build();
        // The first wheel shows levels and the second shows the units of the chosen level.
        pbLevel.setPicker(levelOptions, unitOptions);
    }

    @Override
    public void onOptionsSelect(int levelIndex, int unitIndex, int i2, View view) {
        // The picker reports 0-based indices and the fragment stores 1-based ones. For example,
        // picking the first level and the third unit gives 0 and 2, which become levelSequence 1
        // and unitSequence 3.
        levelIndex += 1;
        unitIndex += 1;
        // Choosing the current level and unit again does nothing, so the list isn't reloaded and
        // no event is tracked.
        if (levelIndex != levelSequence || unitIndex != unitSequence) {
            levelSequence = levelIndex;
            unitSequence = unitIndex;
            // updateLevel runs before the reload because the chapter query reads currentLevel and
            // unitSequence.
            updateLevel();
            initChapterList(true);
            saveCurrentLevelIndex();
            //记录选择的level
            uploadSelectedUnitTrack(levelIndex - 1, unitIndex - 1);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps within 600 ms of the previous accepted one are dropped, so a double tap can't open
        // the same screen twice.
        if (ClickCheckUtils.isFastClick(600)) {
            return;
        }
        switch (view.getId()) {
            // The toolbar ids share their branches with the header views, so the collapsed toolbar
            // and the expanded header do the same thing.
            case R.id.llCourseToolbar:
            case R.id.ll_current_course:
                switchCourse();
                AppTrackUtils.uploadPageAction(activity, "Talkmate_Study_ChooseLanguage_ChangeCourse");
                break;
            case R.id.llMostStudyChange:
                initMostStudyList();
                break;
            case R.id.ll_my_level:
                viewLevel();
                AppTrackUtils.uploadPageAction(activity, "Study_District_MyLevel");
                break;
            case R.id.ll_next_level:
                viewCourse();
                AppTrackUtils.uploadPageAction(activity, "Study_District_Learned");
                break;
            case R.id.ll_sign:
            case R.id.signLayoutToolbar:
                intentToSignInPage();
                break;
            case R.id.ll_study_time:
                viewStatistics(0);
                AppTrackUtils.uploadPageAction(activity, "Study_District_Completed");
                break;
            case R.id.ll_switch_level:
                switchLevel();
                break;
        }
    }

    private void switchCourse() {
        SelectCourseActivity.newInstance(activity);
        // The course picker slides in from the bottom, and the current screen has no exit
        // animation.
        activity.overridePendingTransition(R.anim.activity_totop, 0);
    }

    private void viewLevel() {
        // The level detail screen receives the course's level sound data, the level category id,
        // the course code, the current 1-based level and whether the course has content.
        List<LevelSoundInfo> levelSoundInfoList = getLevelSoundInfoList(currentCourse.getLevelSounds());
        ProLevelDetailActivity.newInstance(context, courseType, levelSoundInfoList,
                currentCourse.getLevelCatUUID(), courseCode, levelSequence, currentCourse.isHasContent());
        // The first visit stores the tip as seen for this user and hides the dot. The flag keeps
        // getHeaderAreaData from showing the dot again while the fragment lives.
        if (!showedLevelTip) {
            showedLevelTip = true;
            TipService.setTipMyLevel(user.getUserId());
            imgLevelTip.setVisibility(View.INVISIBLE);
        }
    }

    private void viewCourse() {
        // The chapter list screen receives the current level and the total level count.
        ChapterListActivity.newInstance(context, courseType, courseCode, levelSequence, levelCount);
        // Works the same way as the level tip in viewLevel, but for the chapter tip dot.
        if (!showedLeftChapterTip) {
            showedLeftChapterTip = true;
            TipService.setTipLeftChapter(user.getUserId());
            imgLeftChapterTip.setVisibility(View.INVISIBLE);
        }
    }

    private void viewStatistics(int dayIndex) {
        ProMineStudyActivity.newInstance(context, courseCode, learnTime);
    }

    private void switchLevel() {
        // Preselects the current level and unit by turning the stored 1-based values back into the
        // picker's 0-based indices. pbLevel must already have been built by initSelectLevelDialog.
        pbLevel.setSelectOptions(levelSequence - 1, unitSequence - 1);
        pbLevel.show();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // The status bar colour is set on every visible event, even before the views are ready.
        // The view refresh itself waits for isPrepared.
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
        // Out-of-range positions are ignored. Users without a valid membership go to the
        // membership page instead of the chapter detail.
        if (CommonUtils.isListPositionValid(mostStudyChapters, position)) {
            if (user.isMemberValid()) {
                StudyTabItemChapter item = mostStudyChapters.get(position);
                // Popular chapters open with their own computed unit index and with the live
                // lesson flag off.
                viewChapterDetail(item, item.getUnitIndex(), false);
            } else {
                intentToMemberPage();
            }
        }
    }

    @Override
    public void onChapterFinishedAnimStart(UpdatePayload payload) {
        // The end handler runs 1000 ms after the chapter finished animation starts. Unit and
        // course animations get 2200 ms.
        handler.postDelayed(() -> onChapterFinishedAnimEnd(payload), 1000);
    }

    @Override
    public void onUnitFinishedAnimStart() {
        handler.postDelayed(() -> onUnitFinishedAnimEnd(), 2200);
    }

    @Override
    public void onCourseFinishedAnimStart() {
        handler.postDelayed(() -> onCourseFinishedAnimEnd(), 2200);
    }

    @Override
    public void onChapterFinishedAnimEnd(UpdatePayload payload) {
        switch (payload.getType()) {
            //进入下一章
            case 2:
                if (payload.isSwitchToNext() && (payload.getNextChapterPosition() != -1)) {
                    int delay = 400;
                    handler.postDelayed(() -> smoothToNext(payload), delay);
                }
                break;
            case 3:
                // Types 3 and 4 replace the whole card list with a single placeholder item of type
                // 1 or type 2.
                unitChapters.clear();
                StudyTabItemChapter itemChapter = new StudyTabItemChapter();
                itemChapter.setType(1);
                unitChapters.add(itemChapter);
                adapter.notifyDataSetChanged();
                break;
            case 4:
                unitChapters.clear();
                StudyTabItemChapter levelItem = new StudyTabItemChapter();
                levelItem.setType(2);
                unitChapters.add(levelItem);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onUnitFinishedAnimEnd() {
        // Moves to the next unit. After the last unit it moves to the first unit of the next
        // level. For example, with 4 units per level, finishing unit 4 of level 2 out of 5 gives
        // level 3, unit 1. After the last unit of the last level both values stay the same, but
        // updateLevel and the reload still run.
        if (unitSequence < levelUnitCount) {
            unitSequence++;
        } else {
            if (levelSequence < levelCount) {
                levelSequence++;
                unitSequence = 1;
            }
            updateLevel();
        }
        // The reload and the save happen in every branch, so the shown list and the stored
        // position always match the new sequences.
        initChapterList(true);
        saveCurrentLevelIndex();
    }

    @Override
    public void onCourseFinishedAnimEnd() {
        initChapterList(true);
    }

    /**
     * Fills mostStudyChapters with up to 4 random chapters for the user and course. If the query
     * returns nothing, the old list is kept and no message is sent.
     */
    public class PSTMostStudyListRunnable implements Runnable {

        @Override
        public void run() {
            List<Chapter> chapterList = ChapterEngine.queryRandomChapterList(user.getUserId(), courseCode, 4);
            // The avatar list is split with a size of 30, and group i is given to chapter i when
            // that group exists.
            List<List<String>> splitAvatars = CommonUtils.splitList(learnIndexData.getStudyMateAvatars(), 30);
            if (CommonUtils.isListValid(chapterList)) {
                mostStudyChapters.clear();
                for (int index = 0; index < chapterList.size(); index++) {
                    Chapter chapter = chapterList.get(index);
                    StudyTabItemChapter itemChapter = new StudyTabItemChapter();
                    itemChapter.setType(0);
                    itemChapter.setChapter(chapter);
                    itemChapter.setCourseCode(chapter.getCourseCode());
                    itemChapter.setChapterCode(chapter.getChapterCode());
                    itemChapter.setChapterDescription(chapter.getTitle());
                    itemChapter.setCover(chapter.getRealCover());
                    itemChapter.setChapterTitle(chapter.getLocalizedTitle());
                    // Turns the course-wide 1-based chapter position into a unit number and a
                    // place within that unit. With unitChapterCount 6, position 13 gives quotient
                    // 2 and remainder 1, so unit 3, chapter 1. Position 12 gives remainder 0, so
                    // unit 2 stays and the chapter becomes 6.
                    int quotient = chapter.getPosition() / unitChapterCount;
                    int remainder = chapter.getPosition() % unitChapterCount;
                    int currentUnitIndex = quotient;
                    if (remainder != 0) {
                        currentUnitIndex++;
                    }
                    itemChapter.setUnitIndex(currentUnitIndex);
                    //余数为0时是该单元的最后一章
                    int currentIndex = remainder == 0 ? unitChapterCount : remainder;
                    itemChapter.setChapterIndex(currentIndex);
                    if (CommonUtils.isPositionValid(splitAvatars, index)) {
                        itemChapter.setAvatars(splitAvatars.get(index));
                    }
                    mostStudyChapters.add(itemChapter);
                }
                // The message tells mostStudyHandler that the list is ready to show.
                mostStudyHandler.sendEmptyMessage(4112);
            }
        }
    }

    /**
     * Applies a finished chapter load to the views. The handler posts it after the query finishes.
     */
    private class UpdateViewRunnable implements Runnable {
        private List<StudyTabItemChapter> itemChapterList;
        private boolean showAnimation;

        public UpdateViewRunnable(List<StudyTabItemChapter> itemChapterList, boolean showAnimation) {
            this.itemChapterList = itemChapterList;
            this.showAnimation = showAnimation;
        }

        @Override
        public void run() {
            tvChapterNum.setText("" + learnedChapterNum, true);
            tvChapterUnit.setText(R.string.chapters);
            // The list contents are replaced before the adapter is notified. The scroll to the
            // current chapter and the entry animation come after the notify, so they act on the
            // new cards.
            unitChapters.clear();
            unitChapters.addAll(itemChapterList);
            adapter.setHasLiveLesson(hasLiveLesson);
            adapter.notifyDataSetChanged();
            smoothToCurChapter();
            chapterInAnimation(showAnimation);
            updateOnlineUser();
            activity.checkShowTeenagerDialog();
            processBannerData();
        }
    }

    private class ProChapterListRunnable extends ChapterListRunnable {
        public ProChapterListRunnable(boolean showAnimation) {
            super(showAnimation);
        }

        @Override
        public void run() {
            // Queries only the chapters of the current level and unitSequence, up to
            // unitChapterCount of them.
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
                    // Same position-to-index rule as the popular list: a remainder of 0 means the
                    // last chapter of the unit. For example, with unitChapterCount 6, position 12
                    // becomes chapter 6.
                    int chapterIndex = chapter.getPosition() % unitChapterCount;
                    if (chapterIndex == 0) {
                        chapterIndex = unitChapterCount;
                    }
                    itemChapter.setChapterIndex(chapterIndex);
                    // Finished state and progress come from the module state records for this
                    // chapter.
                    ChapterResult result = ChapterService.calculateChapterResult(
                            ChapterService.getModuleStateInfoList(courseType, user, courseCode, chapter.getChapterCode()));
                    itemChapter.setFinished(result.isFinished());
                    itemChapter.setChapterProgress(result.getProgress());
                    itemChapter.setChapterLiveLesson(getChapterLive(chapter.getLevelCode(), chapter.getChapterCode()));
                    itemChapterList.add(itemChapter);
                }
                // The learned count is recalculated only when chapters were found. Otherwise the
                // previous count is shown again.
                learnedChapterNum = ChapterService.getLearnedChapterCount(user, courseCode, currentLevel.getLevelCode());
            }
            // The update is posted even when the query was empty, so the card list is still
            // replaced with whatever itemChapterList holds.
            handler.post(new UpdateViewRunnable(itemChapterList, showAnimation));
        }
    }

    private void viewChapterDetail(StudyTabItemChapter chapterItem, int unitIndex, boolean hasLiveLesson) {
        PSTChapterDetailActivity.newInstance(context, chapterItem.getCourseCode(), chapterItem.getChapterCode(),
                chapterItem.getCover(), chapterItem.getChapterIndex(), unitIndex, hasLiveLesson);
        //记录进入章节详情
        AppTrackUtils.uploadPageAction(context, "Study_MyLeson_EnterCourseCardEntrance", "course_level_unit_chapter", chapterItem.getChapterCode());
    }

    @Override
    public void onChapterClick(int position) {
        // Cards in this list always belong to the current unit, so unitSequence is passed as the
        // unit, and the detail screen opens with the live lesson flag on.
        StudyTabItemChapter chapterItem = unitChapters.get(position);
        viewChapterDetail(chapterItem, unitSequence, true);
    }

    @Override
    public List<StudyTabItemLive> getLives() {
        return null;
    }
}

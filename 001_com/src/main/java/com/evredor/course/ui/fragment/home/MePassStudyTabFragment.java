/*
 * Shows the study tab of one course: a header with the level title, learned chapter count and
 * study minutes, a horizontally snapped row of chapter cards for the current level and unit, a row
 * of randomly picked chapters, and a two-column level/unit picker. Chapter rows are built off the
 * main thread by the runnables at the bottom, which query the database and then hand the finished
 * lists to the UI thread through handler or mostStudyHandler. Card animations report back through
 * the adapter listener; each start callback schedules its end callback, which may advance
 * unitSequence and levelSequence and reload the row. levelSequence, unitSequence,
 * learnedChapterNum and unitChapters are shared between these background loaders and the UI code,
 * and the header methods rely on the views bound in initView.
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
import com.evredor.DB.Engine.course.UnitEngine;
import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.Mapping.course.Unit;
import com.evredor.DB.service.ChapterService;
import com.evredor.DB.service.TipService;
import com.evredor.R;
import com.evredor.activity.course.SelectCourseActivity;
import com.evredor.bean.LevelDescBean;
import com.evredor.component.snap.StartSnapHelper;
import com.evredor.component.view.recyclerview.smoothScroll.AdjustLinearLayoutManager;
import com.evredor.course.model.ChapterResult;
import com.evredor.course.model.LearnInfoBean;
import com.evredor.course.model.StudyTabItemChapter;
import com.evredor.course.model.StudyTabItemLive;
import com.evredor.course.ui.activity.ChapterListActivity;
import com.evredor.course.ui.activity.ProMineStudyActivity;
import com.evredor.course.ui.activity.chapterDetail.MePassChapterDetailActivity;
import com.evredor.course.ui.activity.levelDetail.MePassLevelDetailActivity;
import com.evredor.course.ui.adapter.BaseTabSingleChapterAdapter;
import com.evredor.course.ui.adapter.payload.UpdatePayload;
import com.evredor.course.ui.adapter.tab.MostPeopleStudyAdapter;
import com.evredor.course.ui.adapter.tab.TabSingleChapterAdapter;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for view clicks, chapter-card state changes from the adapter, picker
 * selections and taps on the most-studied row, so each of these routes back into this fragment's
 * shared level/unit state.
 */
public class MePassStudyTabFragment extends BaseStudyTabFragment implements View.OnClickListener,
        BaseTabSingleChapterAdapter.ChapterCardStateListener, OnOptionsSelectListener, OnItemClickListener {


    //ScrollView
    private LinearLayout llMyLevel;
    /**
     * Tapping it opens the chapter list for the current level (see viewCourse).
     */
    private LinearLayout llNextLevel;
    /**
     * Tapping it opens the study statistics page with the cached learnTime.
     */
    private LinearLayout llStudyTime;
    /**
     * Marker shown until the user first opens the level detail page; the flag that hides it is
     * saved per user through TipService.
     */
    private ImageView imgLevelTip;
    /**
     * Marker shown until the user first opens the chapter list, persisted the same way as
     * imgLevelTip.
     */
    private ImageView imgLeftChapterTip;
    /**
     * Rolling digits for learnedChapterNum; initScrollTextView must configure it before the first
     * animated setText.
     */
    private RollingTextView tvChapterNum;
    /**
     * Rolling digits for study time, changed only when the stored learn time differs from
     * learnTime.
     */
    private RollingTextView tvStudyTime;
    /**
     * Unit label after the chapter count, set once the chapter row has loaded.
     */
    private TextView tvChapterUnit;



    /**
     * Packs the course code and learn info into the arguments Bundle, so both survive fragment
     * recreation; onCreate reads them back under the same keys.
     */
    public static MePassStudyTabFragment newInstance(String courseCode, LearnInfoBean learnIndexData) {
        MePassStudyTabFragment fragment = new MePassStudyTabFragment();
        Bundle args = new Bundle();
        args.putString("courseCode", courseCode);
        args.putSerializable("learnIndexData", learnIndexData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys must match those in newInstance; a fragment built without newInstance has no
        // arguments, and this line would throw.
        courseCode = getArguments().getString("courseCode");
        learnIndexData = (LearnInfoBean)getArguments().getSerializable("learnIndexData");
        // Runs only after both argument fields are restored.
        getDynamicInfo();
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_mepass_study_tab;
    }

    @Override
    public void initView(View rootView) {
        coordinateMain = (LinearLayout) rootView.findViewById(R.id.coordinate_main);
        // Top padding is the dp12 spacing plus the status bar height, so the content starts below
        // the status bar; for example, 36 px of spacing plus a 72 px bar gives 108 px.
        int statusHeight = DensityUtils.getStatusHeight(activity);
        int padding = getResources().getDimensionPixelOffset(R.dimen.dp12);
        padding += statusHeight;
        coordinateMain.setPadding(0, padding, 0, 0);
        currentToolbarColor = ContextCompat.getColor(getLifecycleActivity(), R.color.color_999DA6);
        statusHeight = DensityUtils.getStatusHeight(activity);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar);
        setStatusBarColor(currentToolbarColor);
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        // Blocks touches on the content while a refresh is running, so the lists cannot be tapped
        // while they are being replaced.
        refreshLayout.setDisableContentWhenRefresh(true);
        llStudyData = (LinearLayout) rootView.findViewById(R.id.ll_study_data);
        // Side margin used below to size the novice-gift banner.
        int rowMargin = (int) getResources().getDimension(R.dimen.dp16);

        llCurrentCourse = (LinearLayout) rootView.findViewById(R.id.ll_current_course);
        llCurrentCourse.setOnClickListener(this);
        imgCourse = (CircleImageView) rootView.findViewById(R.id.img_course);
        tvCourseName = (TextView) rootView.findViewById(R.id.tv_course_name);
        llSign = (LinearLayout) rootView.findViewById(R.id.ll_sign);
        llSign.setOnClickListener(this);
        imageSign = (ImageView) rootView.findViewById(R.id.img_sign);
        tvSign = (TextView) rootView.findViewById(R.id.tv_sign);

        //toolbar
        llTitleToolbar = (LinearLayout) rootView.findViewById(R.id.llTitleToolbar);
        imageCourseToolbar = (CircleImageView) rootView.findViewById(R.id.imageCourseToolbar);
        imageSignToolbar = (ImageView) rootView.findViewById(R.id.imageSignToolbar);
        tvSignToolbar = (TextView) rootView.findViewById(R.id.tvSignToolbar);

        //ScrollView
        llMyLevel = (LinearLayout) rootView.findViewById(R.id.ll_my_level);
        llMyLevel.setOnClickListener(this);
        llNextLevel = (LinearLayout) rootView.findViewById(R.id.ll_next_level);
        llNextLevel.setOnClickListener(this);
        llStudyTime = (LinearLayout) rootView.findViewById(R.id.ll_study_time);
        llStudyTime.setOnClickListener(this);
        imgLevelTip = (ImageView) rootView.findViewById(R.id.img_level_tip);
        imgLeftChapterTip = (ImageView) rootView.findViewById(R.id.img_chapter_tip);

        tvMyLevel = (TextView) rootView.findViewById(R.id.tv_my_level);
        tvChapterNum = (RollingTextView) rootView.findViewById(R.id.tv_chapter_num);
        tvStudyTime = (RollingTextView) rootView.findViewById(R.id.tv_study_time);
        tvChapterUnit = (TextView) rootView.findViewById(R.id.tv_chapter_unit);
        tvTimeUnit = (TextView) rootView.findViewById(R.id.tv_time_unit);

        //课程列表
        llSwitchLevel = (LinearLayout) rootView.findViewById(R.id.ll_switch_level);
        llSwitchLevel.setOnClickListener(this);
        tvSwitchLevel = (TextView) rootView.findViewById(R.id.tvSwitchLevel);
        tvSwitchLevel.setTextColor(currentToolbarColor);
        imgSwitchLevel = (ImageView) rootView.findViewById(R.id.imgSwitchLevel);
        imgSwitchLevel.setColorFilter(currentToolbarColor, PorterDuff.Mode.SRC_IN);
        rvChapters = (RecyclerView) rootView.findViewById(R.id.rv_chapters);
        llBannerContainer = (FrameLayout) rootView.findViewById(R.id.ll_banner_container);
        llUsers = (LinearLayout) rootView.findViewById(R.id.ll_users);
        tvUsers = (TextView) rootView.findViewById(R.id.tv_realtime_users);
        imgNoviceGift = (ImageView) rootView.findViewById(R.id.img_novice_gift);
        recyclerRecommend = (RecyclerView) rootView.findViewById(R.id.recycler_recommend);
        llMostStudyChange = rootView.findViewById(R.id.llMostStudyChange);
        llMostStudyChange.setOnClickListener(this);
        rvMostStudy = (RecyclerView) rootView.findViewById(R.id.rvMostStudy);

        // The banner fills the screen width minus one margin on each side, with a fixed aspect
        // ratio: on a 1080 px screen with 48 px margins, the width is 984 and the height is
        // (int)(0.307 × 984) = 302.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgNoviceGift.getLayoutParams();
        int screenWidth = DensityUtils.getScreenWidth() - rowMargin * 2;
        params.width = screenWidth;
        params.height = (int) (0.307f * screenWidth);

        // The rolling text views are set up before the course view exists, so any later animated
        // setText uses the digit order and interpolator.
        initScrollTextView();

        initCourseView();
    }

    @Override
    public void initCourseView() {
        // The start snap helper aligns the first visible chapter card with the list's start edge
        // after a fling.
        mSnapHelper = new StartSnapHelper();
        mSnapHelper.attachToRecyclerView(rvChapters);
        linearLayoutManager = new AdjustLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setScrollType(0);
        rvChapters.setLayoutManager(linearLayoutManager);
        // The adapter holds the same unitChapters list object that UpdateViewRunnable and
        // onChapterFinishedAnimEnd refill in place, so that list must be mutated, never
        // reassigned.
        adapter = new TabSingleChapterAdapter(context, unitChapters, courseType);
        adapter.setChapterCardStateListener(this);
        rvChapters.setAdapter(adapter);
        // Keeps the horizontal row out of nested scrolling, so vertical drags stay with the
        // surrounding app bar and refresh layout.
        rvChapters.setNestedScrollingEnabled(false);
        new StartSnapHelper().attachToRecyclerView(rvMostStudy);
        rvMostStudy.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mostStudyAdapter = new MostPeopleStudyAdapter(levelOptions);
        rvMostStudy.setAdapter(mostStudyAdapter);
        mostStudyAdapter.setOnItemClickListener(this);
    }

    private void initScrollTextView() {
        // The digit order tells each rolling character which symbols to pass through when
        // animating, for example from 3 to 7.
        tvChapterNum.addCharOrder("0123456789");
        tvStudyTime.addCharOrder("0123456789");
        tvChapterNum.setAnimationInterpolator(new DecelerateInterpolator());
        tvStudyTime.setAnimationInterpolator(new DecelerateInterpolator());
        tvChapterNum.setCharStrategy(Strategy.NormalAnimation());
        tvStudyTime.setCharStrategy(Strategy.NormalAnimation());
    }

    @Override
    public void getHeaderAreaData() {
        // INVISIBLE rather than GONE keeps the layout from shifting once a marker has been
        // dismissed.
        imgLevelTip.setVisibility(showedLevelTip ? View.INVISIBLE : View.VISIBLE);
        imgLeftChapterTip.setVisibility(showedLeftChapterTip ? View.INVISIBLE : View.VISIBLE);
        updateLevelName();
    }

    @Override
    public void updateLevelName() {
        // A null or empty title shows as an empty string rather than the text "null".
        String levelTitle = currentLevel.getLocalizedTitle();
        tvMyLevel.setText(TextUtils.isEmpty(levelTitle) ? "" : levelTitle);
    }


    @Override
    public void calculateLearnedChapterNum() {
        // Counts learned chapters in the current level only, so the header number changes when the
        // level changes.
        learnedChapterNum = ChapterService.getLearnedChapterCount(user, courseCode, currentLevel.getLevelCode());
    }

    @Override
    public void updateLearnedChapterNum() {
        // Passing true animates the roll from the previously shown number.
        tvChapterNum.setText("" + learnedChapterNum, true);
    }

    @Override
    public void whenFragmentVisible() {
        // Forces a white, non-translucent status bar each time the tab becomes visible.
        StatusBarUtil.setColorNoTranslucent(activity, Color.WHITE);//更新状态栏颜色
        updateCurrentCourse();
        updateStudyRecord();
        updateWhenVisible();
    }


    private void updateStudyRecord() {
        // The new total is compared with the cached learnTime, so the roll animation and the label
        // update run only when the value has changed, not on every visit.
        int totalMin = currentCourse.getLearnTime();
        if (totalMin != learnTime) {
            learnTime = totalMin;
            tvStudyTime.setText(TimeUtils.convertToMinute(learnTime), true);
            tvTimeUnit.setText(R.string.minute);
        }
    }

    @Override
    public void updateView() {
        // The header and toolbar avatars load the same course flag image, with default_course
        // shown as both placeholder and error image.
        ImageLoader.show(context, course.getFlag(), R.drawable.default_course, R.drawable.default_course, imgCourse, false);
        tvCourseName.setText(course.getTitle());
        ImageLoader.show(context, course.getFlag(), R.drawable.default_course, R.drawable.default_course, imageCourseToolbar, false);
        initChapterList(true);
        initMostStudyList();
    }

    @Override
    public void updateOnlineUser() {
        // A count of zero or less hides the whole online-users row instead of showing zero.
        if(currentCourse.getLearnUserCount() > 0) {
            llUsers.setVisibility(View.VISIBLE);
            tvUsers.setText(String.format(context.getResources().getString(R.string.study_system_realtime_users), "" + currentCourse.getLearnUserCount()));
        } else {
            llUsers.setVisibility(View.GONE);
        }
    }

    @Override
    public ChapterListRunnable getChapterListRunnable(boolean showAnimation) {
        // Supplies the loader that reads the current level and unit's chapters; see
        // MePassChapterListRunnable.
        return new MePassChapterListRunnable(showAnimation);
    }

    @Override
    public Runnable getMostStudyListRunnable() {
        return new MepassMostStudyListRunnable();
    }

    @Override
    public void updateCurrentChapter(String currentChapterCode, boolean currentChapterFinished, String nextChapterCode, boolean partFinished, boolean hasNextChapter, boolean isLearnAgain) {
        // Hands the chapter update to executor as an UpdateChapterTask instead of running it on
        // the calling thread.
        executor.execute(new UpdateChapterTask(currentChapterCode, currentChapterFinished, nextChapterCode, partFinished, hasNextChapter, isLearnAgain));
    }

    @Override
    public void updateAllChapterList() {
        initChapterList(true);
    }

    @Override
    public void initSelectLevelDialog() {
        // Builds two parallel lists: entry i of levelOptions is the title of level i, and entry i
        // of unitOptions holds the unit titles of that level. This is what lets the picker's
        // second column follow the first.
        for(int level = 0; level < levelCount; level++) {
            levelOptions.add(new LevelDescBean(levelList.get(level).getLocalizedTitle()));
            List<String> units = new ArrayList<>();
            List<Unit> unitList = UnitEngine.queryLevelUnitList(user.getUserId(), courseCode
                    , levelList.get(level).getLevelCode());
            for(Unit unit : unitList) {
                units.add(unit.getLocalizedTitle());
            }
            unitOptions.add(units);
        }

        // The custom layout's complete button first calls returnData, which delivers the current
        // selection to onOptionsSelect, and only then closes the picker.
        pbLevel = new OptionsPickerBuilder(activity, this)
                .setLayoutRes(R.layout.dialog_select_level, v -> {
                    TextView tvComplete = (TextView) v.findViewById(R.id.tv_complete);
                    tvComplete.setOnClickListener(view -> {
                        pbLevel.returnData();
                        pbLevel.dismiss();
                    });
                })
                .isDialog(false).setOutSideCancelable(true).isRestoreItem(false)
                .setContentTextSize(18).setTypeface(Typeface.DEFAULT_BOLD)
                .setLineSpacingMultiplier(2f).setItemVisibleCount(6)
                .setDividerColor(ContextCompat.getColor(activity, R.color.black_16t)).build();
        // Both lists are zero-based, while levelSequence and unitSequence are one-based;
        // switchLevel and onOptionsSelect convert between them.
        pbLevel.setPicker(levelOptions, unitOptions);
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // Converts the picker's zero-based indices: options1 = 2 and options2 = 0 mean level 3,
        // unit 1.
        int selectLevelSequence = options1 + 1;
        int selectUnitSequence = options2 + 1;
        // Re-picking the current level and unit changes nothing and triggers no reload.
        if(selectLevelSequence != levelSequence || selectUnitSequence != unitSequence) {
            levelSequence = selectLevelSequence;
            unitSequence = selectUnitSequence;
            // updateLevel runs before initChapterList so that the list query uses the new level.
            // The new position is saved after the reload starts.
            updateLevel();
            initChapterList(true);
            uploadSelectedUnitTrack(options1, options2);
            saveCurrentLevelIndex();
        }
    }

    @Override
    public void onClick(View view) {
        // Drops the click when ClickCheckUtils.isFastClick(600) reports it as coming too soon
        // after the previous one, which keeps double taps from opening pages twice.
        if(ClickCheckUtils.isFastClick(600)) {
            return;
        }
        switch (view.getId()) {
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
            case R.id.ll_sign:
            // The toolbar sign-in and course ids share their handlers with the matching header
            // ids.
            case R.id.signLayoutToolbar:
                intentToSignInPage();
                break;
            case R.id.ll_current_course:
            case R.id.llCourseToolbar:
                switchCourse();
                AppTrackUtils.uploadPageAction(activity, "Talkmate_Study_ChooseLanguage_ChangeCourse");
                break;
            case R.id.ll_switch_level:
                switchLevel();
                break;
            case R.id.llMostStudyChange:
                // Reruns the random chapter query, so each tap can show a different set of
                // chapters.
                initMostStudyList();
                break;
        }
    }

    private void switchCourse() {
        SelectCourseActivity.newInstance(activity);
        // Plays the activity_totop animation for the entering page and no animation for the one
        // leaving.
        activity.overridePendingTransition(R.anim.activity_totop, 0);
    }

    private void viewLevel() {
        MePassLevelDetailActivity.newInstance(context, currentCourse.getLevelCatUUID(), courseType, courseCode, levelSequence);
        // Only the first visit persists the tip flag for this user and hides the marker; later
        // visits just open the page.
        if(!showedLevelTip) {
            showedLevelTip = true;
            TipService.setTipMyLevel(user.getUserId());
            imgLevelTip.setVisibility(View.INVISIBLE);
        }
    }

    private void viewCourse() {
        ChapterListActivity.newInstance(context, courseType, courseCode, levelSequence, levelCount);
        if(!showedLeftChapterTip) {
            showedLeftChapterTip = true;
            TipService.setTipLeftChapter(user.getUserId());
            imgLeftChapterTip.setVisibility(View.INVISIBLE);
        }
    }

    private void viewStatistics(int state) {
        // Passes the cached learnTime, which updateStudyRecord keeps in step with the course's
        // stored learn time.
        ProMineStudyActivity.newInstance(context, courseCode, learnTime);
    }

    private void switchLevel() {
        // Preselects the current position before showing the picker: level 2, unit 3 becomes (1,
        // 2).
        pbLevel.setSelectOptions(levelSequence - 1, unitSequence - 1);
        pbLevel.show();
    }


    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // The status bar color is reapplied even before the tab is prepared; the view updates
        // below wait for isPrepared, because they touch views and loaded data.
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
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        // Guards the index, because mostStudyChapters is cleared and refilled by a background
        // runnable and can change size between layout and tap.
        if (CommonUtils.isListPositionValid(mostStudyChapters, i)) {
            // Users without a valid membership are sent to the membership page instead of the
            // chapter detail.
            if (user.isMemberValid()) {
                StudyTabItemChapter itemChapter = mostStudyChapters.get(i);
                viewChapterDetail(itemChapter, itemChapter.getUnitIndex(), false);
            } else {
                intentToMemberPage();
            }
        }
    }

    /**
     * Posted to handler by MePassChapterListRunnable, so the loaded list is applied to the views
     * on the handler's thread, not on the loader's thread.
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
            // Clearing and refilling in place keeps the adapter's reference valid, so
            // notifyDataSetChanged sees the new cards.
            unitChapters.clear();
            unitChapters.addAll(itemChapterList);
            // The live-lesson flag is set before the notify, so the rebound cards see the current
            // value.
            adapter.setHasLiveLesson(hasLiveLesson);
            adapter.notifyDataSetChanged();
            smoothToCurChapter();    //每次都滑动到当前章节
            chapterInAnimation(showAnimation);
            // Online users, the teenager dialog and banners are refreshed only after the chapter
            // list is in place.
            updateOnlineUser();
            activity.checkShowTeenagerDialog();
            processBannerData();
        }
    }

    @Override
    public void onChapterFinishedAnimEnd(UpdatePayload payload) {
        int type = payload.getType();
        switch (type) {
            case 2:                 //更新章节被点亮，右滑一格
                if (payload.isSwitchToNext() && payload.getNextChapterPosition() != -1) {
                    // Scrolls only when the payload asks to switch and a next position exists (−1
                    // means none), waiting a further 400 ms after the animation end.
                    handler.postDelayed(() -> smoothToNext(payload), 400);
                }
                break;
            case 3:                 //Unit ToBeFinished
                // The unit's cards are replaced by a single type-1 card; onUnitFinishedAnimEnd
                // later loads the next unit.
                unitChapters.clear();
                StudyTabItemChapter itemChapter = new StudyTabItemChapter();
                itemChapter.setType(1);
                unitChapters.add(itemChapter);
                adapter.notifyDataSetChanged();
                break;
            case 4:                 //Level ToBeFinished
                // Same as case 3, but with a single type-2 card marking the end of the level.
                unitChapters.clear();
                itemChapter = new StudyTabItemChapter();
                itemChapter.setType(2);
                unitChapters.add(itemChapter);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onUnitFinishedAnimEnd() {
        // Advances to the next unit, or moves to unit 1 of the next level when this was the
        // level's last unit. For example, with 4 units per level, unit 4 of level 2 out of 3
        // becomes level 3, unit 1. On the last unit of the last level, both sequences stay as they
        // are, and the same unit reloads after updateLevel.
        if(unitSequence < levelUnitCount) {
            unitSequence += 1;
        } else {
            if(levelSequence < levelCount) {
                levelSequence += 1;
                unitSequence = 1;
            }
            updateLevel();
        }
        // The list reloads and the new position is saved on every path, including when nothing
        // advanced.
        initChapterList(true);
        saveCurrentLevelIndex();
    }

    @Override
    public void onCourseFinishedAnimEnd() {
        initChapterList(true);
    }

    private void viewChapterDetail(StudyTabItemChapter itemChapter, int unitIndex, boolean fromUnitList) {
        // Opens the chapter page and records a tracking event keyed by the chapter code.
        MePassChapterDetailActivity.newInstance(context, itemChapter.getCourseCode(), itemChapter.getChapterCode(),
                itemChapter.getCover(), itemChapter.getChapterIndex(), unitIndex, fromUnitList);
        AppTrackUtils.uploadPageAction(context, "Study_MyLeson_EnterCourseCardEntrance", "course_level_unit_chapter", itemChapter.getChapterCode());
    }

    @Override
    public void onChapterClick(int position) {
        // Cards in the main row always belong to the current unit, so unitSequence serves as their
        // unit index and fromUnitList is true. Most-studied items pass their own computed unit
        // instead.
        viewChapterDetail(unitChapters.get(position), unitSequence, true);
    }

    @Override
    public void onChapterFinishedAnimStart(UpdatePayload payload) {
        // The end handler runs on handler 1000 ms after the start callback; unit and course ends
        // below wait 2200 ms.
        handler.postDelayed(() -> onChapterFinishedAnimEnd(payload), 1000);
    }

    @Override
    public void onUnitFinishedAnimStart() {
        handler.postDelayed(this::onUnitFinishedAnimEnd, 2200);
    }

    @Override
    public void onCourseFinishedAnimStart() {
        handler.postDelayed(this::onCourseFinishedAnimEnd, 2200);
    }

    @Override
    public List<StudyTabItemLive> getLives() {
        return null;
    }


    /**
     * Fills mostStudyChapters with up to 4 random chapters of the course and attaches an avatar
     * group to each one by index. If the query returns nothing, the previous list stays in place
     * and no message is sent.
     */
    public class MepassMostStudyListRunnable implements Runnable {
        @Override
        public void run() {
            List<Chapter> chapters = ChapterEngine.queryRandomChapterList(user.getUserId()
                    , courseCode, 4);
            // Entry i of userList goes to chapter i, and only when that index exists in userList.
            List userList = CommonUtils.splitList(learnIndexData.getStudyMateAvatars(), 30);
            if (CommonUtils.isListValid(chapters)) {
                mostStudyChapters.clear();
                for (int i = 0; i < chapters.size(); i++) {
                    Chapter chapter = chapters.get(i);
                    StudyTabItemChapter studyTabItemChapter = new StudyTabItemChapter();
                    studyTabItemChapter.setType(0);
                    studyTabItemChapter.setChapter(chapter);
                    studyTabItemChapter.setCourseCode(chapter.getCourseCode());
                    studyTabItemChapter.setChapterCode(chapter.getChapterCode());
                    studyTabItemChapter.setChapterDescription(chapter.getChapterOriginalTitle());
                    studyTabItemChapter.setCover(chapter.getRealCover());
                    studyTabItemChapter.setChapterTitle(chapter.getLocalizedTitle());
                    studyTabItemChapter.setChapterSubTitle(chapter.getLocalizedSubTitle());

                    // Positions are treated as one-based across the course. With 5 chapters per
                    // unit, position 7 gives 7 / 5 = 1 with remainder 2, so unit 2, chapter 2.
                    // Position 10 gives remainder 0, so it is the last chapter of unit 2, chapter
                    // 5. unitChapterCount must be nonzero or the division throws.
                    int unitIndex = chapter.getPosition() / unitChapterCount;
                    int chapterIndex = chapter.getPosition() % unitChapterCount;
                    unitIndex = chapterIndex == 0 ? unitIndex : unitIndex + 1;
                    chapterIndex = chapterIndex == 0 ? unitChapterCount : chapterIndex;

                    studyTabItemChapter.setUnitIndex(unitIndex);
                    studyTabItemChapter.setChapterIndex(chapterIndex);
                    if (CommonUtils.isPositionValid(userList, i)) {
                        studyTabItemChapter.setAvatars((List) userList.get(i));
                    }
                    mostStudyChapters.add(studyTabItemChapter);
                }
                // The message reaches mostStudyHandler only after the whole list has been rebuilt.
                mostStudyHandler.sendEmptyMessage(0x1010);
            }
        }
    }

    /**
     * Loads the cards for the current levelSequence and unitSequence on a background thread. Each
     * card gets finish state, progress and live lesson data, and is appended to itemChapterList.
     */
    private class MePassChapterListRunnable extends ChapterListRunnable {
        public MePassChapterListRunnable(boolean showAnimation) {
            super(showAnimation);
        }

        @Override
        public void run() {
            List<Chapter> chapterList = ChapterEngine.queryUnitChapterList(user.getUserId(), courseCode, levelSequence, unitSequence);
            if(CommonUtils.isListValid(chapterList)) {
                for(Chapter chapter : chapterList) {
                    StudyTabItemChapter itemChapter = new StudyTabItemChapter();
                    itemChapter.setType(0);
                    itemChapter.setChapter(chapter);
                    itemChapter.setCourseCode(chapter.getCourseCode());
                    itemChapter.setChapterCode(chapter.getChapterCode());
                    itemChapter.setChapterDescription(chapter.getChapterOriginalTitle());
                    itemChapter.setCover(chapter.getRealCover());
                    itemChapter.setChapterTitle(chapter.getLocalizedTitle());
                    itemChapter.setChapterSubTitle(chapter.getLocalizedSubTitle());
                    itemChapter.setUnitIndex(unitSequence);
                    // Same wrap rule as the most-studied list: with 5 chapters per unit, position
                    // 10 gives remainder 0, so chapter 5.
                    int index = chapter.getPosition() % unitChapterCount;
                    index = index == 0 ? unitChapterCount : index;
                    itemChapter.setChapterIndex(index);
                    // Completion and progress are computed from the chapter's module states for
                    // the current user and course type.
                    ChapterResult chapterResult = ChapterService.calculateChapterResult(
                            ChapterService.getModuleStateInfoList(courseType, user
                            , courseCode, chapter.getChapterCode()));
                    itemChapter.setFinished(chapterResult.isFinished());
                    itemChapter.setChapterProgress(chapterResult.getProgress());
                    itemChapter.setChapterLiveLesson(getChapterLive(chapter.getLevelCode(), chapter.getChapterCode()));
                    itemChapterList.add(itemChapter);
                }
                // The learned count is recomputed only when chapters were found; otherwise the
                // previous value is shown again.
                learnedChapterNum = ChapterService.getLearnedChapterCount(user, courseCode, currentLevel.getLevelCode());
            }
            // Posts even when the query is empty, so the row is cleared instead of keeping stale
            // cards.
            handler.post(new UpdateViewRunnable(itemChapterList, showAnimation));
        }
    }

}

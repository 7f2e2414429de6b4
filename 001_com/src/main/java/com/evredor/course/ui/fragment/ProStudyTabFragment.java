/*
 * Runs the study tab for pro courses: a header with level, chapters left and study time, a
 * horizontal snapping row of chapter cards for one unit, and a level/unit picker. Chapter state is
 * read on the `executor` by `ProChapterListRunnable`, `UpdateChapterTask` and `UnlockChapterTask`.
 * Each task posts its results to `handler`, which updates the shared `unitChapters` list and the
 * adapter on the main thread. The adapter reports card animations through
 * `ChapterCardStateListener`, and delayed posts then drive the next step: unlock the next card,
 * swap the list for a unit or level lock card, or move to the next unit and reload.
 * `leftChapterNum` is written by the background tasks and read when their posted runnables run.
 */
package com.evredor.course.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.evredor.DB.Engine.course.ChapterEngine;
import com.evredor.DB.Engine.course.ChapterLockStateEngine;
import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.service.ChapterService;
import com.evredor.DB.service.ModuleService;
import com.evredor.DB.service.TipService;
import com.evredor.R;
import com.evredor.activity.course.SelectCourseActivity;
import com.evredor.bean.LevelDescBean;
import com.evredor.component.snap.StartSnapHelper;
import com.evredor.component.view.recyclerview.smoothScroll.AdjustLinearLayoutManager;
import com.evredor.course.model.LearnInfoBean;
import com.evredor.course.model.LevelSoundInfo;
import com.evredor.course.model.ModuleStateInfo;
import com.evredor.course.model.StudyTabItemChapter;
import com.evredor.course.model.StudyTabItemLive;
import com.evredor.course.ui.activity.ChapterListActivity;
import com.evredor.course.ui.activity.ProChapterDetailActivity;
import com.evredor.course.ui.activity.ProCourseLevelActivity;
import com.evredor.course.ui.activity.ProMineStudyActivity;
import com.evredor.course.ui.adapter.BaseTabChapterAdapter;
import com.evredor.course.ui.adapter.payload.UpdatePayload;
import com.evredor.course.ui.adapter.pro.ProTabChapterAdapter;
import com.evredor.course.utils.CodingGeneratorUtils;
import com.evredor.course.utils.CourseUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.TimeUtils;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.util.Arrays;
import java.util.List;

/**
 * Listens in three ways: header taps through `onClick`, chapter card events from the adapter, and
 * picker choices through `onOptionsSelect`. Fields such as `unitChapters`, `handler`, `executor`,
 * `levelSequence` and `unitSequence` belong to `BaseStudyTabFragment`.
 */
public class ProStudyTabFragment extends BaseStudyTabFragment
        implements View.OnClickListener, BaseTabChapterAdapter.ChapterCardStateListener, OnOptionsSelectListener {

    private LinearLayout llMyLevel;
    private LinearLayout llNextLevel;
    private LinearLayout llStudyTime;
    /**
     * Tip markers stay visible until the user opens the matching page; `viewLevel` and
     * `viewCourse` then hide them and store the flag through `TipService`.
     */
    private ImageView imgLevelTip;
    private ImageView imgLeftChapterTip;
    /**
     * Both rolling views show only digits and animate between old and new values;
     * `initScrollTextView` configures them.
     */
    private RollingTextView tvChapterNum;
    private RollingTextView tvStudyTime;
    private TextView tvChapterUnit;

    /**
     * Puts the course code and the serialized learn data into the arguments bundle, so they
     * survive fragment recreation. The keys must match the ones read in `onCreate`.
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
        // Assumes the fragment was built through `newInstance`; otherwise `getArguments()` gives
        // null and this line throws.
        courseCode = getArguments().getString("courseCode");
        learnIndexData = (LearnInfoBean) getArguments().getSerializable("learnIndexData");
        getDynamicInfo();
    }

    /**
     * Binds every header and list view, then sets up the counters and the chapter list.
     * `initCourseView` must come after `rvChapters` is found, because it attaches the snap helper,
     * layout manager and adapter to it.
     */
    @Override
    public void initView(View view) {
        appBarLayout = view.findViewById(R.id.app_bar);
        toolbar = view.findViewById(R.id.toolbar);
        llTitle = view.findViewById(R.id.ll_title);
        initToolbar();

        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setDisableContentWhenRefresh(true);

        llStudyData = view.findViewById(R.id.ll_study_data);

        llCurrentCourse = view.findViewById(R.id.ll_current_course);
        llCurrentCourse.setOnClickListener(this);
        imgCourse = view.findViewById(R.id.img_course);
        imgArrowDown = view.findViewById(R.id.img_arrow_down);
        tvCourseName = view.findViewById(R.id.tv_course_name);

        llSign = view.findViewById(R.id.ll_sign);
        llSign.setOnClickListener(this);
        imgSign = view.findViewById(R.id.img_sign);
        tvSign = view.findViewById(R.id.tv_sign);

        llMyLevel = view.findViewById(R.id.ll_my_level);
        llMyLevel.setOnClickListener(this);
        llNextLevel = view.findViewById(R.id.ll_next_level);
        llNextLevel.setOnClickListener(this);
        llStudyTime = view.findViewById(R.id.ll_study_time);
        llStudyTime.setOnClickListener(this);

        imgLevelTip = view.findViewById(R.id.img_level_tip);
        imgLeftChapterTip = view.findViewById(R.id.img_chapter_tip);
        tvMyLevel = view.findViewById(R.id.tv_my_level);
        tvChapterNum = view.findViewById(R.id.tv_chapter_num);
        tvStudyTime = view.findViewById(R.id.tv_study_time);
        tvChapterUnit = view.findViewById(R.id.tv_chapter_unit);
        tvTimeUnit = view.findViewById(R.id.tv_time_unit);

        llSwitchLevel = view.findViewById(R.id.ll_switch_level);
        llSwitchLevel.setOnClickListener(this);
        imgVip = view.findViewById(R.id.img_vip);
        imgVip.setOnClickListener(this);

        rvChapters = view.findViewById(R.id.rv_chapters);
        llBannerContainer = view.findViewById(R.id.ll_banner_container);

        llUsers = view.findViewById(R.id.ll_users);
        tvUsers = view.findViewById(R.id.tv_realtime_users);

        initScrollTextView();
        initCourseView();
    }

    @Override
    public void initCourseView() {
        // The snap helper makes a horizontal fling come to rest aligned on a card instead of
        // between cards.
        mSnapHelper = new StartSnapHelper();
        mSnapHelper.attachToRecyclerView(rvChapters);

        linearLayoutManager = new AdjustLinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        linearLayoutManager.setScrollType(0);
        rvChapters.setLayoutManager(linearLayoutManager);
        // The adapter keeps a reference to `unitChapters`. Later updates clear and refill that
        // same list instead of replacing it, so the adapter always sees current contents.
        adapter = new ProTabChapterAdapter(context, unitChapters);
        adapter.setChapterCardStateListener(this);
        rvChapters.setAdapter(adapter);
        rvChapters.setNestedScrollingEnabled(false);
    }

    private void initScrollTextView() {
        // Registering the digit order lets each digit roll through the values in between, e.g. 3
        // to 7 passes through 4, 5 and 6, rather than jumping.
        tvChapterNum.addCharOrder("0123456789");
        tvStudyTime.addCharOrder("0123456789");

        tvChapterNum.setAnimationInterpolator(new DecelerateInterpolator());
        tvStudyTime.setAnimationInterpolator(new DecelerateInterpolator());

        tvChapterNum.setCharStrategy(Strategy.NormalAnimation());
        tvStudyTime.setCharStrategy(Strategy.NormalAnimation());
    }

    @Override
    public void getHeaderAreaData() {
        // `INVISIBLE` rather than `GONE` keeps the marker's space, so the header layout does not
        // shift once the tip is dismissed.
        imgLevelTip.setVisibility(showedLevelTip ? View.INVISIBLE : View.VISIBLE);
        imgLeftChapterTip.setVisibility(showedLeftChapterTip ? View.INVISIBLE : View.VISIBLE);
        updateLevelName();
    }

    @Override
    public void updateLevelName() {
        String levelName = CourseUtils.getLevelName(courseType, currentLevel.getPosition());
        // An empty or null level name is shown as an empty string, so the label is blanked rather
        // than left with an old value.
        tvMyLevel.setText(TextUtils.isEmpty(levelName) ? "" : levelName);
    }

    @Override
    public void whenFragmentVisible() {
        // Refreshes the current course first, so `updateStudyRecord` reads the study time from the
        // updated `currentCourse`.
        updateCurrentCourse();
        updateStudyRecord();
        updateWhenVisible();
    }

    private void updateStudyRecord() {
        int learnTime = currentCourse.getLearnTime();
        // The counter is set only when the value changed. For example, a stored 300 and a new 300
        // skip this block, so the rolling animation does not replay each time the tab becomes
        // visible.
        if (learnTime != this.learnTime) {
            this.learnTime = learnTime;
            tvStudyTime.setText(TimeUtils.convertToMinute(this.learnTime), true);
            tvTimeUnit.setText(R.string.minute);
        }
    }

    @Override
    public void updateView() {
        //课程图标
        ImageLoader.show(context, course.getFlag(),
                R.drawable.default_course, R.drawable.default_course, imgCourse, false);
        //课程名称
        tvCourseName.setText(course.getTitle());

        // Reloads the chapter cards with the entry animation after the course icon and title are
        // shown.
        initChapterList(true);
    }

    @Override
    public void updateOnlineUser() {
        //在线人数
        if (currentCourse.getLearnUserCount() > 0) {
            llUsers.setVisibility(View.VISIBLE);
            tvUsers.setText(String.format(context.getResources()
                            .getString(R.string.study_system_realtime_users),
                    currentCourse.getLearnUserCount() + ""));
        } else {
            llUsers.setVisibility(View.GONE);
        }
    }

    @Override
    public ChapterListRunnable getChapterListRunnable(boolean showAnimation) {
        // Each call returns a new loader that carries the animation flag through to
        // `UpdateViewRunnable`.
        return new ProChapterListRunnable(showAnimation);
    }

    @Override
    public void updateCurrentChapter(String currentChapterCode, boolean finishedChapter,
                                     boolean canUnlockNextChapter, boolean needUnlockNextChapter,
                                     String nextChapterCode, boolean partLearned,
                                     boolean hasNextChapter) {
        // The module and chapter lookups run on the executor, off the main thread. The task later
        // posts the card update back through `handler`.
        executor.execute(new UpdateChapterTask(currentChapterCode, finishedChapter,
                canUnlockNextChapter, needUnlockNextChapter, nextChapterCode,
                partLearned, hasNextChapter));
    }

    @Override
    public void updateAllChapterList() {
        initChapterList(true);
    }

    private void updateCurrentChapterItem(int position, boolean finishedChapter,
                                          boolean canUnlockNextChapter,
                                          boolean needUnlockNextChapter,
                                          String nextChapterCode, boolean partLearned, boolean hasNextChapter) {
        // This is called from the executor thread, so the card update is posted to the main
        // thread. The payload type tells the adapter which animation to run: 1 when the next
        // chapter cannot be unlocked, 2 when the next chapter is in this unit, 3 when it is in
        // another unit, 5 when there is no next chapter. `onChapterFinishedAnimEnd` later handles
        // types 2, 3 and 5.
        handler.post(() -> {
            // A partly learned chapter posts no card change at all.
            if (partLearned) {
                return;
            }
            if (!canUnlockNextChapter) {
                adapter.notifyItemChanged(position, new UpdatePayload(1));
            } else {
                // `leftChapterNum` was queried again in `UpdateChapterTask` only if the chapter
                // became finished; otherwise the old value is set and the counter does not roll.
                tvChapterNum.setText(leftChapterNum + "", true);

                if (hasNextChapter) {
                    // The next chapter's index in `unitChapters` decides whether its card is in
                    // the unit on screen. If it is, payload 2 carries that index so the unlock can
                    // be chained later.
                    int nextChapterPosition = getChapterPosition(nextChapterCode);
                    if (belongToCurrentUnit(nextChapterPosition)) {
                        // Passing a payload to `notifyItemChanged` makes `RecyclerView` rebind the
                        // card partially with that payload, so the adapter can animate the card
                        // instead of redrawing it.
                        adapter.notifyItemChanged(position, new UpdatePayload(2,
                                true, nextChapterPosition));
                    } else {
                        adapter.notifyItemChanged(position, new UpdatePayload(3));
                    }
                } else {
                    if (canUnlockNextChapter) {
                        adapter.notifyItemChanged(position, new UpdatePayload(5));
                    } else {
                        adapter.notifyItemChanged(position, new UpdatePayload(1));
                    }
                }
            }
        });
    }

    private void updateNextChapterItem(int nextChapterPosition) {
        // Payload 4 asks the adapter to show the next card's reloaded state; the position is
        // repeated inside the payload for the later `onChapterUnlocked` scroll.
        handler.post(() -> adapter.notifyItemChanged(nextChapterPosition,
                new UpdatePayload(4, true, nextChapterPosition))
        );
    }

    /**
     * Holds the arguments of `updateCurrentChapter` so the executor can run the reload later. It
     * reloads the module state of the chapter just studied, then picks the card animation.
     */
    private class UpdateChapterTask implements Runnable {

        private String currentChapterCode;
        private boolean finishedChapter;
        private boolean canUnlockNextChapter;
        private boolean needUnlockNextChapter;
        private String nextChapterCode;
        private boolean partLearned;
        private boolean hasNextChapter;


        public UpdateChapterTask(String currentChapterCode, boolean finishedChapter,
                                 boolean canUnlockNextChapter, boolean needUnlockNextChapter,
                                 String nextChapterCode, boolean partLearned, boolean hasNextChapter) {
            this.currentChapterCode = currentChapterCode;
            this.finishedChapter = finishedChapter;
            this.canUnlockNextChapter = canUnlockNextChapter;
            this.needUnlockNextChapter = needUnlockNextChapter;
            this.nextChapterCode = nextChapterCode;
            this.partLearned = partLearned;
            this.hasNextChapter = hasNextChapter;
        }

        @Override
        public void run() {
            int currentChapterPosition = getChapterPosition(currentChapterCode);
            // If the chapter code is no longer in `unitChapters`, for example after the list was
            // rebuilt for another unit, the task stops without posting anything.
            if (!CommonUtils.isListPositionValid(unitChapters, currentChapterPosition)) return;

            StudyTabItemChapter currentChapter = unitChapters.get(currentChapterPosition);
            // module 1 = core, module 2 = improvement
            ModuleStateInfo coreModule = ModuleService.getModuleInfo(user, courseType, courseCode,
                    CodingGeneratorUtils.getModuleCode(currentChapter.getChapterCode(), 1));
            ModuleStateInfo improvementModule = ModuleService.getModuleInfo(user, courseType, courseCode,
                    CodingGeneratorUtils.getModuleCode(currentChapter.getChapterCode(), 2));
            currentChapter.setCoreModule(coreModule);
            currentChapter.setImprovementModule(improvementModule);

            // The finished flag comes from the two module states together, through
            // `ChapterService.proChapterUnlocked`.
            boolean chapterFinished = ChapterService.proChapterUnlocked(user, coreModule, improvementModule);
            currentChapter.setFinished(chapterFinished);

            if (chapterFinished) {
                // The remaining chapter count for the level can drop only when a chapter finishes,
                // so the query is skipped otherwise.
                leftChapterNum = ChapterService.getProLeftChapterCount(user, courseType, courseCode, currentLevel.getLevelCode());
            }

            updateCurrentChapterItem(currentChapterPosition, finishedChapter, canUnlockNextChapter,
                    needUnlockNextChapter, nextChapterCode, partLearned, hasNextChapter);
        }
    }

    /**
     * Reloads the state of the card that follows a finished chapter. The constructor runs on the
     * caller's thread and keeps the item object itself, so the background work updates that exact
     * item even if the list changes in the meantime.
     */
    private class UnlockChapterTask implements Runnable {

        private int position;

        private StudyTabItemChapter target;

        public UnlockChapterTask(int nextChapterPosition) {
            this.position = nextChapterPosition;
            // An out-of-range position leaves `target` null, and `run` then returns at once.
            this.target = CommonUtils.isListPositionValid(unitChapters, position)
                    ? unitChapters.get(position) : null;
        }

        @Override
        public void run() {
            StudyTabItemChapter nextChapter = target;
            if (nextChapter == null) {
                return;
            }
            ModuleStateInfo coreModule = ModuleService.getModuleInfo(user, courseType, courseCode,
                    CodingGeneratorUtils.getModuleCode(nextChapter.getChapterCode(), 1));
            ModuleStateInfo improvementModule = ModuleService.getModuleInfo(user, courseType, courseCode,
                    CodingGeneratorUtils.getModuleCode(nextChapter.getChapterCode(), 2));
            nextChapter.setCoreModule(coreModule);
            nextChapter.setImprovementModule(improvementModule);

            boolean chapterFinished = ChapterService.proChapterUnlocked(user, coreModule, improvementModule);
            nextChapter.setFinished(chapterFinished);

            // Lock state is looked up from the chapter code and the chapter's absolute position,
            // apart from the finished flag.
            boolean chapterUnlocked = ChapterLockStateEngine.isChapterUnlocked(user, courseType,
                    courseCode, nextChapter.getChapterCode(), nextChapter.getChapterPosition());
            nextChapter.setUnlocked(chapterUnlocked);

            handler.post(() -> {
                // The card is refreshed only if the same object is still at that position. If the
                // list was cleared for a lock card or reloaded meanwhile, the item at that index
                // is different or missing, and no update is sent.
                if (CommonUtils.isListPositionValid(unitChapters, position)
                        && unitChapters.get(position) == target) {
                    updateNextChapterItem(position);
                }
            });
        }
    }

    /**
     * Builds the card items for the current unit in the background, using `itemChapterList` from
     * `ChapterListRunnable`, then hands them to `UpdateViewRunnable` on the main thread.
     */
    private class ProChapterListRunnable extends ChapterListRunnable {

        public ProChapterListRunnable(boolean showAnimation) {
            super(showAnimation);
        }

        @Override
        public void run() {
            // Chapters are selected by user id, course, level code, unit sequence and chapter
            // count per unit.
            List<Chapter> chapterList = ChapterEngine.queryUnitChapterList(user.getUserId(), courseCode,
                    currentLevel.getLevelCode(), unitSequence, unitChapterCount);
            // With a null or empty result no items are built and `leftChapterNum` is left as it
            // was. The view runnable is still posted, so the card row is emptied.
            if (CommonUtils.isListValid(chapterList)) {
                for (Chapter chapter : chapterList) {
                    StudyTabItemChapter itemChapter = new StudyTabItemChapter();
                    itemChapter.setType(0);
                    itemChapter.setChapter(chapter);

                    itemChapter.setCourseCode(chapter.getCourseCode());
                    itemChapter.setChapterCode(chapter.getChapterCode());
                    itemChapter.setChapterDescription(chapter.getTitle());
                    itemChapter.setCover(chapter.getRealCover());
                    itemChapter.setLevelIndex(levelSequence);
                    itemChapter.setUnitIndex(unitSequence);

                    // This turns the absolute position into the number within the unit. With
                    // `unitChapterCount` 5, positions 1 to 5 give 1 to 5, position 7 gives 2, and
                    // position 10 gives 0, which is mapped to 5. A `unitChapterCount` of zero
                    // would throw `ArithmeticException` here.
                    int index = chapter.getPosition() % unitChapterCount;
                    if (index == 0) {
                        index = unitChapterCount;
                    }
                    itemChapter.setChapterIndex(index);
                    itemChapter.setChapterPosition(chapter.getPosition());

                    ModuleStateInfo coreModule = ModuleService.getModuleInfo(user, courseType, courseCode,
                            CodingGeneratorUtils.getModuleCode(chapter.getChapterCode(), 1));
                    ModuleStateInfo improvementModule = ModuleService.getModuleInfo(user, courseType, courseCode,
                            CodingGeneratorUtils.getModuleCode(chapter.getChapterCode(), 2));
                    itemChapter.setCoreModule(coreModule);
                    itemChapter.setImprovementModule(improvementModule);

                    boolean chapterFinished = ChapterService.proChapterUnlocked(user, coreModule, improvementModule);
                    itemChapter.setFinished(chapterFinished);

                    boolean chapterUnlocked = ChapterLockStateEngine.isChapterUnlocked(user, courseType,
                            courseCode, chapter.getChapterCode(), chapter.getPosition());
                    itemChapter.setUnlocked(chapterUnlocked);

                    // Each card gets its live lesson from `getChapterLive`, looked up by level
                    // code and chapter code.
                    itemChapter.setChapterLiveLesson(getChapterLive(chapter.getLevelCode(), chapter.getChapterCode()));

                    itemChapterList.add(itemChapter);
                }
                // The count of chapters left is queried once, after all items are built.
                leftChapterNum = ChapterService.getProLeftChapterCount(user, courseType, courseCode, currentLevel.getLevelCode());
            }
            handler.post(new UpdateViewRunnable(itemChapterList, showAnimation));
        }
    }

    /**
     * Applies a loaded chapter list on the main thread. It updates the count, replaces the
     * contents of the adapter's list, refreshes the adapter, then scrolls and animates. The later
     * steps depend on the new list already being in place.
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
            tvChapterNum.setText(leftChapterNum + "", true);
            tvChapterUnit.setText(R.string.chapters);
            // The list is cleared and refilled in place, because the adapter holds this same list
            // object.
            unitChapters.clear();
            unitChapters.addAll(itemChapterList);
            adapter.setHasLiveLesson(hasLiveLesson);
            adapter.notifyDataSetChanged();
            // The scroll to the current chapter and the entry animation run after
            // `notifyDataSetChanged`, so they act on the new cards.
            smoothToCurChapter();
            chapterInAnimation(showAnimation);
            updateOnlineUser();
            checkGuidePageState();
            processBannerData();
        }
    }

    @Override
    public void initSelectLevelDialog() {
        // Level names are read by index up to `levelCount - 1`, so the array needs at least
        // `levelCount` entries. Every level is given the same list of unit names.
        List<String> levelNams = Arrays.asList(context.getResources().getStringArray(R.array.pro_level_nams));
        List<String> unitNams = Arrays.asList(context.getResources().getStringArray(R.array.unit_nams));
        for (int i = 0; i < levelCount; i++){
            levelOptions.add(new LevelDescBean(levelNams.get(i)));
            unitOptions.add(unitNams);
        }

        // The picker uses a custom layout whose complete button calls `returnData()`, which passes
        // the current choice to `onOptionsSelect`. The picker is then dismissed.
        pbLevel = new OptionsPickerBuilder(activity, this)
                .setLayoutRes(R.layout.dialog_select_level, v -> {
                    TextView tvComplete = v.findViewById(R.id.tv_complete);
                    tvComplete.setOnClickListener(v1 -> {
                        pbLevel.returnData();
                        pbLevel.dismiss();
                    });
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
        // Two linked columns: the unit column shows the list stored for the chosen level.
        pbLevel.setPicker(levelOptions, unitOptions);
    }

    @Override
    public void onOptionsSelect(int level, int unit, int options3, View v) {
        // Picker indices start at 0 and sequences start at 1. For example, level index 1 and unit
        // index 2 select level 2, unit 3.
        int selectedLevel = level + 1;
        int selectedUnit = unit + 1;

        // Choosing the unit already shown does nothing, so the list is not reloaded needlessly.
        if (selectedLevel == levelSequence && selectedUnit == unitSequence) return;

        levelSequence = selectedLevel;
        unitSequence = selectedUnit;

        updateLevel();
        initChapterList(true);

        String levelName = CourseUtils.getLevelName(courseType, selectedLevel);
        List<String> unitNams = Arrays.asList(context.getResources().getStringArray(R.array.unit_nams));
        // The action label is the level name followed by the unit name. It is not sent if the unit
        // index falls outside the unit name array.
        if (CommonUtils.isListPositionValid(unitNams, unit)) {
            String selectedUnitNam = unitNams.get(unit);
            uploadSelectLevelAction(levelName + selectedUnitNam);
        }
    }

    @Override
    public void onClick(View view) {
        // A tap within 400 ms of the last one is ignored, so a double tap cannot open a page
        // twice.
        if (ClickCheckUtils.isFastClick(400)) return;
        switch (view.getId()) {
            case R.id.img_vip:
                viewMemberBenefit();
                uploadClickAction("VIP");
                break;
            case R.id.ll_current_course:
                switchCourse();
                break;
            case R.id.ll_my_level:
                viewLevel();
                uploadClickAction("我的等级");
                break;
            case R.id.ll_next_level:
                viewCourse();
                uploadClickAction("升级剩余");
                break;
            case R.id.ll_sign:
                // Once signed in, the tap opens statistics on view 1; before that it signs in. The
                // click is logged either way.
                if (hasSigned) {
                    viewStatistics(1);
                } else {
                    signIn();
                }
                uploadClickAction("Pro签到");
                break;
            case R.id.ll_study_time:
                viewStatistics(0);
                uploadClickAction("今日听说");
                break;
            case R.id.ll_switch_level:
                switchLevel();
                uploadClickAction("切换等级");
                break;
        }
    }

    private void switchCourse() {
        SelectCourseActivity.newInstance(activity);
        // Called right after starting the activity, so the new activity enters with the
        // bottom-to-top animation.
        activity.overridePendingTransition(R.anim.activity_totop, 0);
    }

    private void viewLevel() {
        List<LevelSoundInfo> soundInfoList = getLevelSoundInfoList(currentCourse.getLevelSounds());
        ProCourseLevelActivity.newInstance(context, courseType, soundInfoList, courseCode, levelSequence, currentCourse.isHasContent());
        // The first visit records the tip as seen for this user and hides the marker; later visits
        // skip this.
        if (!showedLevelTip) {
            showedLevelTip = true;
            TipService.setTipMyLevel(user.getUserId());
            imgLevelTip.setVisibility(View.INVISIBLE);
        }
    }

    private void viewCourse() {
        ChapterListActivity.newInstance(context, courseType, courseCode, levelSequence, levelCount);
        if (!showedLeftChapterTip) {
            showedLeftChapterTip = true;
            TipService.setTipLeftChapter(user.getUserId());
            imgLeftChapterTip.setVisibility(View.INVISIBLE);
        }
    }

    private void viewStatistics(int initShow) {
        ProMineStudyActivity.newInstance(context, courseCode, learnTime, initShow);
    }

    private void switchLevel() {
        // Before showing the picker, it preselects the current level and unit, converted from
        // 1-based sequences to 0-based indices.
        pbLevel.setSelectOptions(levelSequence - 1, unitSequence - 1);
        pbLevel.show();
    }

    private void viewChapterDetail(StudyTabItemChapter itemChapter) {
        ProChapterDetailActivity.newInstance(context, itemChapter.getCourseCode(), itemChapter.getChapterCode(), itemChapter.getCover());
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // The status bar colour is set on every show. The data refresh waits for `isPrepared`,
        // i.e. for the views to be bound.
        StatusBarUtil.setColorNoTranslucent(activity, ContextCompat.getColor(context, R.color.brand_color));
        if (!isPrepared) return;
        whenFragmentVisible();
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        if (!isPrepared) return;
    }

    @Override
    public void onChapterFinishedAnimStart(UpdatePayload payload) {
        // The follow-up for a finished card runs 1000 ms later with the same payload. Unit and
        // course completion wait 2200 ms before reloading.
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
    public void onChapterClick(int position) {
        // `position` must be valid for `unitChapters`; otherwise `get` throws.
        StudyTabItemChapter itemChapter = unitChapters.get(position);
        viewChapterDetail(itemChapter);
        uploadClickAction("课程卡片");
    }

    @Override
    public void onChapterFinishedAnimEnd(UpdatePayload payload) {
        int type = payload.getType();
        switch (type) {
            case 2:
                if (payload.isSwitchToNext()) {
                    // Type 2 only unlocks the next card when the payload asks to switch to it. The
                    // reload runs on the executor.
                    executor.execute(new UnlockChapterTask(payload.getNextChapterPosition()));
                }
                break;
            case 3:
                // Type 3 replaces every card with a single item of type 1, the next-unit lock
                // card. Type 5 below uses type 2, the next-level lock card. Real chapters are type
                // 0.
                unitChapters.clear();
                StudyTabItemChapter nextUnitLockItem = new StudyTabItemChapter();
                nextUnitLockItem.setType(1);
                unitChapters.add(nextUnitLockItem);
                adapter.notifyDataSetChanged();
                break;
            case 5:
                unitChapters.clear();
                StudyTabItemChapter nextLevelLockItem = new StudyTabItemChapter();
                nextLevelLockItem.setType(2);
                unitChapters.add(nextLevelLockItem);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onUnitFinishedAnimEnd() {
        // Moves to the next unit, or to unit 1 of the next level. With `levelUnitCount` 4: unit 2
        // becomes 3; unit 4 of level 2 out of 3 becomes level 3, unit 1. On the last level the
        // sequences stay the same, but `updateLevel` still runs and the list is reloaded.
        if (unitSequence < levelUnitCount) {
            unitSequence++;
        } else {
            if (levelSequence < levelCount) {
                levelSequence++;
                unitSequence = 1;
            }
            updateLevel();
        }
        initChapterList(true);
    }

    @Override
    public void onCourseFinishedAnimEnd() {
        initChapterList(true);
    }

    @Override
    public void onChapterUnlocked(UpdatePayload payload) {
        // The scroll to the next card starts 400 ms after it is unlocked.
        handler.postDelayed(() -> smoothToNext(payload), 400);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_pro_study_tab;
    }

    @Override
    public List<StudyTabItemLive> getLives() {
        return null;
    }
}

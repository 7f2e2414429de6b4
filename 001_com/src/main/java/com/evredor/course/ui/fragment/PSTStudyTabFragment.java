/*
 * Drives a course study tab: a header shows the level name, a rolling count of chapters left,
 * today's study minutes and sign-in, above a horizontal strip of chapter cards for the current
 * level and unit. ProChapterListRunnable builds the card list on the inherited executor, reading
 * each chapter's three module states and lock state, then posts UpdateViewRunnable to the handler,
 * which swaps unitChapters and refreshes the adapter. When one chapter changes, UpdateChapterTask
 * recomputes just that card in the background and posts a partial adapter update tagged with an
 * UpdatePayload type. The adapter's animation callbacks then unlock the next card, advance unit or
 * level, or replace the strip with a single end card. unitChapters, leftChapterNum, levelSequence
 * and unitSequence are read on both the executor and the main thread.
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
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.evredor.course.ui.activity.PSTChapterDetailActivity;
import com.evredor.course.ui.activity.ProCourseLevelActivity;
import com.evredor.course.ui.activity.ProMineStudyActivity;
import com.evredor.course.ui.adapter.BaseTabChapterAdapter;
import com.evredor.course.ui.adapter.payload.UpdatePayload;
import com.evredor.course.ui.adapter.ps.PSTTabChapterAdapter;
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

public class PSTStudyTabFragment extends BaseStudyTabFragment implements View.OnClickListener,
        BaseTabChapterAdapter.ChapterCardStateListener, OnOptionsSelectListener {

    private LinearLayout llMyLevel;
    private LinearLayout llNextLevel;
    private LinearLayout llStudyTime;
    private ImageView imgLevelTip;
    private ImageView imgLeftChapterTip;

    private TextView tvChapterUnit;
    private RollingTextView tvChapterNum;
    private RollingTextView tvStudyTime;

    public PSTStudyTabFragment() {

    }

    /**
     * Packs the course code and serializable learn data under the keys that onCreate reads back,
     * so the keys in both places must stay identical.
     */
    public static PSTStudyTabFragment newInstance(String courseCode, LearnInfoBean learnIndexData) {
        PSTStudyTabFragment fragment = new PSTStudyTabFragment();
        Bundle args = new Bundle();
        args.putString("courseCode", courseCode);
        args.putSerializable("learnIndexData", learnIndexData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on creation through newInstance; without arguments, getArguments() returns null
        // and this line throws.
        courseCode = getArguments().getString("courseCode");
        learnIndexData = (LearnInfoBean) getArguments().getSerializable("learnIndexData");

        getDynamicInfo();
    }

    @Override
    public void initView(View rootView) {
        appBarLayout = rootView.findViewById(R.id.app_bar);
        toolbar = rootView.findViewById(R.id.toolbar);
        llTitle = rootView.findViewById(R.id.ll_title);
        initToolbar();

        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        // 刷新时禁止操作内容区
        refreshLayout.setDisableContentWhenRefresh(true);

        llStudyData = rootView.findViewById(R.id.ll_study_data);
        llCurrentCourse = rootView.findViewById(R.id.ll_current_course);
        llCurrentCourse.setOnClickListener(this);
        imgCourse = rootView.findViewById(R.id.img_course);
        imgArrowDown = rootView.findViewById(R.id.img_arrow_down);
        tvCourseName = rootView.findViewById(R.id.tv_course_name);

        llSign = rootView.findViewById(R.id.ll_sign);
        llSign.setOnClickListener(this);
        imgSign = rootView.findViewById(R.id.img_sign);
        tvSign = rootView.findViewById(R.id.tv_sign);

        llMyLevel = rootView.findViewById(R.id.ll_my_level);
        llMyLevel.setOnClickListener(this);
        llNextLevel = rootView.findViewById(R.id.ll_next_level);
        llNextLevel.setOnClickListener(this);
        llStudyTime = rootView.findViewById(R.id.ll_study_time);
        llStudyTime.setOnClickListener(this);

        imgLevelTip = rootView.findViewById(R.id.img_level_tip);
        imgLeftChapterTip = rootView.findViewById(R.id.img_chapter_tip);
        tvMyLevel = rootView.findViewById(R.id.tv_my_level);
        tvChapterNum = rootView.findViewById(R.id.tv_chapter_num);
        tvStudyTime = rootView.findViewById(R.id.tv_study_time);
        tvChapterUnit = rootView.findViewById(R.id.tv_chapter_unit);
        tvTimeUnit = rootView.findViewById(R.id.tv_time_unit);
        llSwitchLevel = rootView.findViewById(R.id.ll_switch_level);
        llSwitchLevel.setOnClickListener(this);

        imgVip = rootView.findViewById(R.id.img_vip);
        imgVip.setOnClickListener(this);

        rvChapters = rootView.findViewById(R.id.rv_chapters);
        llBannerContainer = rootView.findViewById(R.id.ll_banner_container);
        llUsers = rootView.findViewById(R.id.ll_users);
        tvUsers = rootView.findViewById(R.id.tv_realtime_users);

        // Must run after tvChapterNum and tvStudyTime are looked up, because it configures both
        // views directly.
        initScrollTextView();
        // Needs rvChapters to be found first, since the snap helper, layout manager and adapter
        // are all attached to it.
        initCourseView();
    }

    @Override
    public void initCourseView() {
        mSnapHelper = new StartSnapHelper();
        mSnapHelper.attachToRecyclerView(rvChapters);

        linearLayoutManager = new AdjustLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setScrollType(0);
        rvChapters.setLayoutManager(linearLayoutManager);

        // The adapter is given the inherited unitChapters list. Later updates clear and refill
        // that same list object in place and then notify this adapter; a new adapter is never
        // created.
        adapter = new PSTTabChapterAdapter(context, unitChapters);
        adapter.setChapterCardStateListener(this);
        rvChapters.setAdapter(adapter);
        rvChapters.setNestedScrollingEnabled(false);
    }

    private void initScrollTextView() {
        // Both counters only ever show digits, so the rolling animation is given the digit order
        // to step through.
        tvChapterNum.addCharOrder("0123456789");
        tvStudyTime.addCharOrder("0123456789");

        tvChapterNum.setAnimationInterpolator(new DecelerateInterpolator());
        tvStudyTime.setAnimationInterpolator(new DecelerateInterpolator());

        tvChapterNum.setCharStrategy(Strategy.NormalAnimation());
        tvStudyTime.setCharStrategy(Strategy.NormalAnimation());
    }

    @Override
    public void getHeaderAreaData() {
        // Each tip dot stays visible until the user has opened its screen once. INVISIBLE rather
        // than GONE keeps the header layout from shifting when a dot disappears.
        imgLevelTip.setVisibility(showedLevelTip ? View.INVISIBLE : View.VISIBLE);
        imgLeftChapterTip.setVisibility(showedLeftChapterTip ? View.INVISIBLE : View.VISIBLE);

        updateLevelName();
    }

    /**
     * 更新等级名称
     */
    @Override
    public void updateLevelName() {
        String levelName = CourseUtils.getLevelName(courseType, currentLevel.getPosition());
        // A null or empty name from CourseUtils shows as an empty label instead of failing.
        tvMyLevel.setText(TextUtils.isEmpty(levelName) ? "" : levelName);
    }

    @Override
    public void whenFragmentVisible() {
        // The course is refreshed first, so the study record and the base update below read the
        // current course values.
        updateCurrentCourse();
        updateStudyRecord();
        updateWhenVisible();
    }

    private void updateStudyRecord() {
        // The minutes counter is only set when the learn time differs from the cached learnTime,
        // so showing the tab again with the same value does not replay the rolling animation.
        int tempTime = currentCourse.getLearnTime();
        if (tempTime != learnTime) {
            learnTime = tempTime;
            tvStudyTime.setText(TimeUtils.convertToMinute(learnTime), true);
            tvTimeUnit.setText(R.string.minute);
        }
    }

    @Override
    public void updateView() {
        ImageLoader.show(context, course.getFlag(), R.drawable.default_course,
                R.drawable.default_course, imgCourse, false);
        tvCourseName.setText(course.getTitle());

        initChapterList(true);
    }

    @Override
    public void updateOnlineUser() {
        // A count of zero or less hides the row. Otherwise the count is turned into a string and
        // placed into the resource template.
        if (currentCourse.getLearnUserCount() > 0) {
            llUsers.setVisibility(View.VISIBLE);
            tvUsers.setText(String.format(context.getResources().getString(
                    R.string.study_system_realtime_users ), "" + currentCourse.getLearnUserCount()));
        } else {
            llUsers.setVisibility(View.GONE);
        }
    }

    @Override
    public ChapterListRunnable getChapterListRunnable(boolean showAnimation) {
        // Supplies the base class with the loader that builds PST chapter cards, including their
        // three module states.
        return new ProChapterListRunnable(showAnimation);
    }

    /**
     * 在后台更新当前课的状态，完成后刷新对应卡片
     */
    @Override
    public void updateCurrentChapter(String chapterCode, boolean finishedChapter, boolean canUnlockNextChapter,
                                     boolean needUnlockNextChapter, String nextChapterCode, boolean partLearned, boolean hasNextChapter) {
        // All database work for the changed chapter runs on the executor; the resulting card
        // update is posted back to the handler in updateCurrentChapterItem.
        executor.execute(new UpdateChapterTask(chapterCode, finishedChapter, canUnlockNextChapter,
                needUnlockNextChapter, nextChapterCode, partLearned, hasNextChapter));
    }

    /**
     * 后台完成的操作导致的全部课程刷新
     */
    @Override
    public void updateAllChapterList() {
        initChapterList(true);
    }

    /**
     * 后台更新完成后，只更新当前item，不刷新列表
     *
     * @param partLearned    为true时不更新
     * @param hasNextChapter 是否还有下一课
     */
    private void updateCurrentChapterItem(final int adapterPosition, final boolean finishedChapter, final boolean canUnlockNextChapter,
                                          final boolean needUnlockNextChapter, final String nextChapterCode, final boolean partLearned, final boolean hasNextChapter) {
        // Picks the payload on the main thread. If partLearned is set, nothing happens. If the
        // next chapter cannot be unlocked, type 1 redraws the card. If the next chapter is in this
        // unit, type 2 carries its position. If it is outside the unit, type 3 is used. With no
        // next chapter, a finished chapter gives type 5 and an unfinished one gives type 1.
        // onChapterFinishedAnimEnd acts on types 2, 3 and 5.
        handler.post(() -> {
            if (partLearned) {
                return;
            }
            if (!canUnlockNextChapter) {
                adapter.notifyItemChanged(adapterPosition, new UpdatePayload(1));
            } else {
                // leftChapterNum was only recomputed by UpdateChapterTask when the chapter was
                // finished; otherwise the counter animates to the previous value.
                tvChapterNum.setText("" + leftChapterNum, true);

                if (hasNextChapter) {
                    // The next chapter's index is looked up here on the main thread, so it matches
                    // unitChapters as it is at this moment.
                    int nextPosition = getChapterPosition(nextChapterCode);
                    if (belongToCurrentUnit(nextPosition)) {
                        // 下一课在本单元内
                        adapter.notifyItemChanged(adapterPosition, new UpdatePayload(2, true, nextPosition));
                    } else {
                        adapter.notifyItemChanged(adapterPosition, new UpdatePayload(3));
                    }
                } else {
                    if (finishedChapter) {
                        adapter.notifyItemChanged(adapterPosition, new UpdatePayload(5));
                    } else {
                        adapter.notifyItemChanged(adapterPosition, new UpdatePayload(1));
                    }
                }
            }
        });
    }

    private void updateNextChapterItem(final int adapterPosition) {
        handler.post(() -> {
            // The unlocked card's position is sent both as the item to redraw and as the payload's
            // next position; onChapterUnlocked receives this payload when scrolling to it.
            adapter.notifyItemChanged(adapterPosition, new UpdatePayload(4, true, adapterPosition));
        });
    }

    /**
     * 初始化等级/单元选择框
     */
    @Override
    public void initSelectLevelDialog() {
        // Reads levelCount entries from pst_level_names, so the array must have at least that many
        // entries or get(i) throws. Every level gets the same unit name list as its second picker
        // column. Entries are appended without clearing levelOptions or unitOptions, so each call
        // adds another levelCount rows.
        List<String> levelNames = Arrays.asList(context.getResources().getStringArray(R.array.pst_level_names));
        List<String> unitNames = Arrays.asList(context.getResources().getStringArray(R.array.pst_unit_names));
        for (int i = 0; i < levelCount; i++) {
            levelOptions.add(new LevelDescBean(levelNames.get(i)));
            unitOptions.add(unitNames);
        }

        // The custom layout's confirm button calls returnData, which makes the picker report the
        // current wheel positions to onOptionsSelect, and then dismisses the dialog.
        pbLevel = new OptionsPickerBuilder(activity, PSTStudyTabFragment.this).setLayoutRes(R.layout.dialog_select_level,
                v -> {
                    TextView tvConfirm = v.findViewById(R.id.tv_complete);
                    tvConfirm.setOnClickListener(v1 -> {
                        pbLevel.returnData();
                        pbLevel.dismiss();
                    });
                }).isDialog(false).setOutSideCancelable(true).isRestoreItem(false).
                setContentTextSize(18).setTypeface(Typeface.DEFAULT_BOLD).setLineSpacingMultiplier(2f).
                setItemVisibleCount(6).setDividerColor(ContextCompat.getColor(activity, R.color.black_16t)).build();
        pbLevel.setPicker(levelOptions, unitOptions);
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // The picker's indices are zero-based and the sequences are one-based. For example,
        // options1 0 and options2 2 become level 1, unit 3; if those already match the current
        // values, nothing is reloaded or reported.
        int newLevel = options1 + 1;
        int newUnit = options2 + 1;

        if (newLevel == levelSequence && newUnit == unitSequence) {
            // 选择相同等级
            return;
        }

        levelSequence = newLevel;
        unitSequence = newUnit;

        // The list reload reads levelSequence, unitSequence and currentLevel, so both sequences
        // are assigned before it starts.
        updateLevel();
        initChapterList(true);

        String levelName = CourseUtils.getLevelName(courseType, levelSequence);
        // Uses the unit_nams array with unitSequence as the index. The upload is skipped whenever
        // that index falls outside the array.
        List<String> unitNames = Arrays.asList(context.getResources().getStringArray(R.array.unit_nams));
        if (CommonUtils.isListPositionValid(unitNames, unitSequence)) {
            uploadSelectLevelAction(levelName + unitNames.get(unitSequence));
        }
    }

    @Override
    public void onClick(View v) {
        // Every button below is ignored while isFastClick(400) reports true.
        if (ClickCheckUtils.isFastClick(400)) {
            return;
        }

        switch (v.getId()) {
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
            case R.id.ll_study_time:
                // The two statistics entry points differ only in the fragmentType passed on: 0 for
                // study time and 1 for sign-in.
                viewStatistics(0);
                uploadClickAction("今日听说");
                break;
            case R.id.ll_sign:
                // A signed-in user is taken to the statistics page with type 1; otherwise the tap
                // signs in. Both cases report the same click action.
                if (hasSigned) {
                    viewStatistics(1);
                } else {
                    signIn();
                }
                uploadClickAction("Pro签到");
                break;
            case R.id.ll_switch_level:
                switchLevel();
                uploadClickAction("切换等级");
                break;
            case R.id.img_vip:
                viewMemberBenefit();
                uploadClickAction("VIP");
                break;
            default:
                break;
        }

    }

    private void switchCourse() {
        SelectCourseActivity.newInstance(activity);
        activity.overridePendingTransition(R.anim.activity_totop, 0);
    }

    private void viewLevel() {
        // The first visit also sets the flag, saves the tip state for this user and hides the dot.
        // Later visits only open the level screen.
        List<LevelSoundInfo> levelSounds = getLevelSoundInfoList(currentCourse.getLevelSounds());
        ProCourseLevelActivity.newInstance(context, courseType, levelSounds, courseCode, levelSequence, currentCourse.isHasContent());

        if (!showedLevelTip) {
            showedLevelTip = true;
            TipService.setTipMyLevel(user.getUserId());
            imgLevelTip.setVisibility(View.INVISIBLE);
        }
    }

    private void viewCourse() {
        ChapterListActivity.newInstance(context, courseType, courseCode, levelSequence, levelCount);

        // This uses the same first-visit pattern as viewLevel, but for the chapters-left tip.
        if (!showedLeftChapterTip) {
            showedLeftChapterTip = true;
            TipService.setTipLeftChapter(user.getUserId());
            imgLeftChapterTip.setVisibility(View.INVISIBLE);
        }
    }

    private void viewStatistics(int fragmentType) {
        ProMineStudyActivity.newInstance(context, courseCode, learnTime, fragmentType);
    }

    private void switchLevel() {
        // Converts the one-based sequences back to picker indices so the wheels open on the
        // current level and unit. pbLevel must already have been built by initSelectLevelDialog.
        pbLevel.setSelectOptions(levelSequence - 1, unitSequence - 1);
        pbLevel.show();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // The status bar colour is applied on every show, even before the views are prepared. Data
        // refresh waits for isPrepared.
        StatusBarUtil.setColorNoTranslucent(activity, ContextCompat.getColor(context, R.color.brand_color));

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
    public void onChapterFinishedAnimEnd(UpdatePayload payload) {
        // Type 2 with switchToNext starts the background unlock of the next chapter. Type 3, sent
        // when the next chapter lies outside this unit, replaces all cards with one type-1 card.
        // Type 5, sent when no next chapter exists and the chapter is finished, does the same with
        // a type-2 card. Other types need no follow-up here.
        int type = payload.getType();
        switch (type) {
            case 2:
                if (payload.isSwitchToNext()) {
                    executor.execute(new UnlockChapterTask(payload.getNextChapterPosition()));
                }
                break;

            case 3:
                unitChapters.clear();
                StudyTabItemChapter chapter = new StudyTabItemChapter();
                chapter.setType(1);
                unitChapters.add(chapter);
                adapter.notifyDataSetChanged();
                break;

            case 5:
                unitChapters.clear();
                StudyTabItemChapter chapter1 = new StudyTabItemChapter();
                chapter1.setType(2);
                unitChapters.add(chapter1);
                adapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    @Override
    public void onUnitFinishedAnimEnd() {
        // With levelUnitCount 4: unit 2 moves to unit 3 and the level is unchanged. Unit 4 on
        // level 1 of 3 moves to level 2, unit 1, and calls updateLevel. On the last level, the
        // sequences stay as they are, but updateLevel and the reload still run.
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

    /**
     * 下一课解锁后，延时滚动到下一课卡片
     */
    @Override
    public void onChapterUnlocked(UpdatePayload payload) {
        // Waits 400 ms on the handler before scrolling to the newly unlocked card.
        handler.postDelayed(() -> smoothToNext(payload), 400);
    }

    private void viewChapterDetail(StudyTabItemChapter chapterItem) {
        PSTChapterDetailActivity.newInstance(context, chapterItem.getCourseCode(),
                chapterItem.getChapterCode(), chapterItem.getCover());
    }

    @Override
    public void onChapterClick(int adapterPosition) {
        // The adapter position is used directly as an index into unitChapters, so the adapter must
        // list exactly those items in the same order.
        viewChapterDetail(unitChapters.get(adapterPosition));
        uploadClickAction("课程卡片");
    }

    @Override
    public void onChapterFinishedAnimStart(UpdatePayload payload) {
        // Lets the finish animation play for 1000 ms before the follow-up runs on the main thread.
        handler.postDelayed(() -> onChapterFinishedAnimEnd(payload), 1000);
    }

    @Override
    public void onUnitFinishedAnimStart() {
        // Waits 2200 ms for the unit animation before the next unit is loaded.
        handler.postDelayed(() -> onUnitFinishedAnimEnd(), 2200);
    }

    @Override
    public void onCourseFinishedAnimStart() {
        // Uses the same 2200 ms wait as the unit case, then reloads the list.
        handler.postDelayed(() -> onCourseFinishedAnimEnd(), 2200);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_pst_study_tab;
    }

    @Override
    public List<StudyTabItemLive> getLives() {
        // This tab supplies no live items; callers receive null, not an empty list.
        return null;
    }

    private class UnlockChapterTask implements Runnable {

        /**
         * The index in unitChapters where the unlocked chapter was found when the task was
         * created.
         */
        private int position;

        private StudyTabItemChapter target;

        public UnlockChapterTask(int position) {
            this.position = position;
            // An invalid position leaves target null, so run returns before any database reads and
            // posts nothing.
            this.target = CommonUtils.isListPositionValid(unitChapters, position)
                    ? unitChapters.get(position) : null;
        }

        @Override
        public void run() {
            // position comes from payload 2's next chapter position. The chapter is taken from
            // unitChapters on the main thread when the task is made, and its card is refreshed only
            // if it is still at position.
            StudyTabItemChapter chapter = target;
            if (chapter == null) {
                return;
            }
            // Module suffixes 1, 2 and 3 feed the textbook, improvement and test module setters
            // below, in the same way as the other two tasks.
            ModuleStateInfo psTextbookModule = ModuleService.getModuleInfo(user, courseType, courseCode,
                    CodingGeneratorUtils.getModuleCode(chapter.getChapterCode(), 1));
            ModuleStateInfo psImprovementModule = ModuleService.getModuleInfo(user, courseType, courseCode,
                    CodingGeneratorUtils.getModuleCode(chapter.getChapterCode(), 2));
            ModuleStateInfo psTestModule = ModuleService.getModuleInfo(user, courseType, courseCode,
                    CodingGeneratorUtils.getModuleCode(chapter.getChapterCode(), 3));
            chapter.setPsTextbookModule(psTextbookModule);
            chapter.setPsImprovementModule(psImprovementModule);
            chapter.setPsTestModule(psTestModule);

            // The finished flag depends only on the textbook module's state.
            boolean finishedChapter = ChapterService.pstChapterUnlocked(psTextbookModule);
            chapter.setFinished(finishedChapter);

            // The lock state is checked using both the chapter code and the chapter's absolute
            // position.
            boolean unlocked = ChapterLockStateEngine.isChapterUnlocked(user, courseType,
                    courseCode, chapter.getChapterCode(), chapter.getChapterPosition());

            chapter.setUnlocked(unlocked);

            handler.post(() -> {
                if (CommonUtils.isListPositionValid(unitChapters, position)
                        && unitChapters.get(position) == target) {
                    updateNextChapterItem(position);
                }
            });
        }
    }

    /**
     * 后台更新完成后通知界面更新
     */
    private class UpdateChapterTask implements Runnable {

        private String currentChapterCode;
        /**
         * 当前课是否已完成
         */
        private boolean finishedChapter;
        private boolean canUnlockNextChapter;
        private boolean needUnlockNextChapter;
        private String nextChapterCode;
        private boolean partLearned;
        /**
         * 是否还有下一课
         */
        private boolean hasNextChapter;

        public UpdateChapterTask(String currentChapterCode, boolean finishedChapter, boolean canUnlockNextChapter,
                                 boolean needUnlockNextChapter, String nextChapterCode, boolean partLearned, boolean hasNextChapter) {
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
            // Resolves the chapter by code on the executor thread. If it is not in the current
            // unit's list, nothing is updated and nothing is posted.
            int adapterPosition = getChapterPosition(currentChapterCode);
            if (!CommonUtils.isListPositionValid(unitChapters, adapterPosition)) {
                return;
            }

            StudyTabItemChapter currentItem = unitChapters.get(adapterPosition);
            ModuleStateInfo psTextbookModule = ModuleService.getModuleInfo(user, courseType, courseCode,
                    CodingGeneratorUtils.getModuleCode(currentItem.getChapterCode(), 1));
            ModuleStateInfo psImprovementModule = ModuleService.getModuleInfo(user, courseType, courseCode,
                    CodingGeneratorUtils.getModuleCode(currentItem.getChapterCode(), 2));
            ModuleStateInfo psTestModule = ModuleService.getModuleInfo(user, courseType, courseCode,
                    CodingGeneratorUtils.getModuleCode(currentItem.getChapterCode(), 3));
            currentItem.setPsTextbookModule(psTextbookModule);
            currentItem.setPsImprovementModule(psImprovementModule);
            currentItem.setPsTestModule(psTestModule);

            // Only this recomputed flag is stored on the item and gates the recount below; the UI
            // choice in updateCurrentChapterItem uses the caller's finishedChapter.
            boolean chapterFinished = ChapterService.pstChapterUnlocked(psTextbookModule);
            currentItem.setFinished(chapterFinished);
            if (chapterFinished) {
                // The chapters-left count is only recomputed when the chapter is finished;
                // otherwise the earlier value stays.
                leftChapterNum = ChapterService.getPstLeftChapterCount(user, courseType, courseCode, currentLevel.getLevelCode());
            }
            currentItem.setChapterProgress(ChapterService.getPSTChapterProgress(user, psTextbookModule,
                    psImprovementModule, psTestModule));

            updateCurrentChapterItem(adapterPosition, finishedChapter, canUnlockNextChapter, needUnlockNextChapter,
                    nextChapterCode, partLearned, hasNextChapter);
        }
    }

    private class ProChapterListRunnable extends ChapterListRunnable {

        public ProChapterListRunnable(boolean showAnimation) {
            super(showAnimation);
        }

        @Override
        public void run() {
            // This local list holds database rows and shadows the unitChapters field. The field is
            // left untouched until UpdateViewRunnable swaps it in on the main thread.
            List<Chapter> unitChapters = ChapterEngine.queryUnitChapterList(user.getUserId(), courseCode, currentLevel.getLevelCode(),
                    unitSequence, unitChapterCount);
            if (CommonUtils.isListValid(unitChapters)) {
                StudyTabItemChapter item;
                for (Chapter temp : unitChapters) {
                    item = new StudyTabItemChapter();
                    item.setType(0);
                    item.setChapter(temp);
                    item.setCourseCode(temp.getCourseCode());
                    item.setChapterCode(temp.getChapterCode());
                    item.setChapterDescription(temp.getTitle());
                    item.setCover(temp.getRealCover());
                    item.setLevelIndex(levelSequence);
                    item.setUnitIndex(unitSequence);
                    // Maps the absolute position to a 1-based index within the unit. With
                    // unitChapterCount 5, position 7 gives 2 and position 10 gives 5 instead of 0.
                    // unitChapterCount must be non-zero, since it is the divisor.
                    int chapterIndex = temp.getPosition() % unitChapterCount == 0 ? unitChapterCount : temp.getPosition() % unitChapterCount;
                    item.setChapterIndex(chapterIndex);
                    item.setChapterPosition(temp.getPosition());
                    item.setLevelChapterCount(unitChapterCount);

                    ModuleStateInfo psTextbookModule = ModuleService.getModuleInfo(user, courseType, courseCode,
                            CodingGeneratorUtils.getModuleCode(temp.getChapterCode(), 1));
                    ModuleStateInfo psImprovementModule = ModuleService.getModuleInfo(user, courseType, courseCode,
                            CodingGeneratorUtils.getModuleCode(temp.getChapterCode(), 2));
                    ModuleStateInfo psTestModule = ModuleService.getModuleInfo(user, courseType, courseCode,
                            CodingGeneratorUtils.getModuleCode(temp.getChapterCode(), 3));
                    item.setPsTextbookModule(psTextbookModule);
                    item.setPsImprovementModule(psImprovementModule);
                    item.setPsTestModule(psTestModule);
                    item.setFinished(ChapterService.pstChapterUnlocked(psTextbookModule));
                    item.setChapterProgress(ChapterService.getPSTChapterProgress(user, psTextbookModule,
                            psImprovementModule, psTestModule));
                    item.setUnlocked(ChapterLockStateEngine.isChapterUnlocked(user, courseType, courseCode,
                            temp.getChapterCode(), temp.getPosition()));
                    item.setChapterLiveLesson(getChapterLive(temp.getLevelCode(), temp.getChapterCode()));

                    // Items are appended to itemChapterList inherited from ChapterListRunnable,
                    // and that list is what gets handed to the UI step.
                    itemChapterList.add(item);
                }

                // When the query returns no chapters, the chapters-left count keeps its previous
                // value.
                leftChapterNum = ChapterService.getPstLeftChapterCount(user, courseType, courseCode, currentLevel.getLevelCode());
            }

            // This is posted even for an empty result, so the card strip is cleared in that case.
            handler.post(new UpdateViewRunnable(itemChapterList, showAnimation));
        }
    }

    private class UpdateViewRunnable implements Runnable {

        private List<StudyTabItemChapter> itemChapterList;
        private boolean showAnimation;

        public UpdateViewRunnable(List<StudyTabItemChapter> itemChapters, boolean showAnimation) {
            itemChapterList = itemChapters;
            this.showAnimation = showAnimation;
        }

        @Override
        public void run() {
            tvChapterNum.setText("" + leftChapterNum, true);
            tvChapterUnit.setText(R.string.chapters);

            // The shared list is refilled in place on the main thread, so the adapter keeps
            // pointing at the same list.
            unitChapters.clear();
            unitChapters.addAll(itemChapterList);

            adapter.setHasLiveLesson(hasLiveLesson);
            adapter.notifyDataSetChanged();

            // The data is swapped and the adapter notified before the scroll and entry animation,
            // so both act on the new items.
            smoothToCurChapter();
            chapterInAnimation(showAnimation);

            updateOnlineUser();
            checkGuidePageState();
            processBannerData();
        }
    }
}

/*
 * Runs the kid-course study tab: a header with the current course, sign-in, level, word count and
 * study time, over a horizontal, snapping row of chapter cards for the selected level. Chapter
 * cards are built on the inherited executor by KidChapterListRunnable from database engines, then
 * handed through the handler to UpdateViewRunnable on the main thread, which refills the
 * unitChapters list the adapter shares. A finished chapter goes through updateCurrentChapter,
 * UpdateChapterTask and updateCurrentChapterItem, which sends a numbered UpdatePayload to one
 * card. The adapter then calls back the ChapterCardStateListener methods here, which wait a fixed
 * delay and then unlock the next card, replace the list or move to the next level. The picker
 * dialog, the click handlers and these callbacks all change levelSequence and then reload the
 * list.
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
import com.evredor.course.model.KidModuleStateInfo;
import com.evredor.course.model.LearnInfoBean;
import com.evredor.course.model.LevelSoundInfo;
import com.evredor.course.model.StudyTabItemChapter;
import com.evredor.course.model.StudyTabItemLive;
import com.evredor.course.ui.activity.KidCourseLevelActivity;
import com.evredor.course.ui.activity.KidMineCourseActivity;
import com.evredor.course.ui.activity.KidMineStudyActivity;
import com.evredor.course.ui.adapter.BaseTabChapterAdapter;
import com.evredor.course.ui.adapter.kid.KidTabChapterAdapter;
import com.evredor.course.ui.adapter.payload.UpdatePayload;
import com.evredor.course.utils.CourseUtils;
import com.evredor.kid.ui.activity.KidTeachingActivity;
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
 * Kid课程版首页
 */
public class KidStudyTabFragment extends BaseStudyTabFragment implements View.OnClickListener,
        BaseTabChapterAdapter.ChapterCardStateListener, OnOptionsSelectListener {

    private LinearLayout llMyLevel;

    private LinearLayout llWords;

    private LinearLayout llStudyTime;

    private ImageView imgLevelTip;

    private ImageView imgLearnedWordsTip;

    /**
     * Rolling counter for the accumulated word count, set up in initScrollTextView and updated
     * only by updateStudyRecord.
     */
    private RollingTextView tvWords;

    private RollingTextView tvStudyTime;

    /**
     * Unit label next to tvWords; it is written only when the word count changes in
     * updateStudyRecord.
     */
    private TextView tvCountUnit;

    /**
     * Factory that stores the course code and the Serializable learn data under the keys that
     * onCreate reads back, so the fragment keeps them when the system re-creates it.
     */
    public static KidStudyTabFragment newInstance(String courseCode, LearnInfoBean learnIndexData) {
        KidStudyTabFragment fragment = new KidStudyTabFragment();
        Bundle args = new Bundle();
        args.putString("courseCode", courseCode);
        args.putSerializable("learnIndexData", learnIndexData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the fragment was made through newInstance, so the arguments bundle and
        // both keys are present.
        courseCode = getArguments().getString("courseCode");
        learnIndexData = (LearnInfoBean) getArguments().getSerializable("learnIndexData");
        getDynamicInfo();
    }

    /**
     * Binds header, sign-in, statistics, level switch and list views, most of them into fields
     * inherited from the base class, and sets this fragment as their click listener. initToolbar
     * runs only after toolbar and llTitle are found, initScrollTextView only after the rolling
     * counters are found, and initCourseView last because it needs rvChapters.
     */
    @Override
    public void initView(View view) {
        //头部区域
        appBarLayout = view.findViewById(R.id.app_bar);
        toolbar = view.findViewById(R.id.toolbar);
        llTitle = view.findViewById(R.id.ll_title);
        initToolbar();
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setDisableContentWhenRefresh(true);
        llStudyData = view.findViewById(R.id.ll_study_data);
        //当前学习课程
        llCurrentCourse = view.findViewById(R.id.ll_current_course);
        llCurrentCourse.setOnClickListener(this);
        imgCourse = view.findViewById(R.id.img_course);
        imgArrowDown = view.findViewById(R.id.img_arrow_down);
        tvCourseName = view.findViewById(R.id.tv_course_name);
        //签到
        llSign = view.findViewById(R.id.ll_sign);
        llSign.setOnClickListener(this);
        imgSign = view.findViewById(R.id.img_sign);
        tvSign = view.findViewById(R.id.tv_sign);
        //等级/累计词汇/今日阅读
        llMyLevel = view.findViewById(R.id.ll_my_level);
        llMyLevel.setOnClickListener(this);
        llWords = view.findViewById(R.id.ll_words);
        llWords.setOnClickListener(this);
        llStudyTime = view.findViewById(R.id.ll_study_time);
        llStudyTime.setOnClickListener(this);
        imgLevelTip = view.findViewById(R.id.img_level_tip);
        imgLearnedWordsTip = view.findViewById(R.id.img_word_tip);
        tvMyLevel = view.findViewById(R.id.tv_my_level);
        tvWords = view.findViewById(R.id.tv_words);
        tvStudyTime = view.findViewById(R.id.tv_study_time);
        tvCountUnit = view.findViewById(R.id.tv_count_unit);
        tvTimeUnit = view.findViewById(R.id.tv_time_unit);
        //切换等级
        llSwitchLevel = view.findViewById(R.id.ll_switch_level);
        llSwitchLevel.setOnClickListener(this);
        imgVip = view.findViewById(R.id.img_vip);
        imgVip.setOnClickListener(this);
        //列表
        rvChapters = view.findViewById(R.id.rv_chapters);
        llBannerContainer = view.findViewById(R.id.ll_banner_container);
        llUsers = view.findViewById(R.id.ll_users);
        tvUsers = view.findViewById(R.id.tv_realtime_users);
        initScrollTextView();
        initCourseView();
    }

    /**
     * Cards scroll horizontally and snap to their start. The adapter gets the unitChapters list
     * itself, so the later clear/addAll calls on that list followed by a notify are what change
     * the cards.
     */
    @Override
    public void initCourseView() {
        mSnapHelper = new StartSnapHelper();
        mSnapHelper.attachToRecyclerView(rvChapters);
        linearLayoutManager = new AdjustLinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        linearLayoutManager.setScrollType(0);
        rvChapters.setLayoutManager(linearLayoutManager);

        adapter = new KidTabChapterAdapter(context, unitChapters);
        adapter.setChapterCardStateListener(this);
        rvChapters.setAdapter(adapter);
        // Nested scrolling is turned off so the horizontal list does not take part in the outer
        // app bar and refresh scrolling.
        rvChapters.setNestedScrollingEnabled(false);
    }

    /**
     * Both counters get only digit text (a word count and a minute value), so they are given the
     * digit order 0–9 to roll through, with a decelerating, plain per-character animation.
     */
    private void initScrollTextView() {
        tvWords.addCharOrder("0123456789");
        tvStudyTime.addCharOrder("0123456789");
        tvWords.setAnimationInterpolator(new DecelerateInterpolator());
        tvStudyTime.setAnimationInterpolator(new DecelerateInterpolator());
        tvWords.setCharStrategy(Strategy.NormalAnimation());
        tvStudyTime.setCharStrategy(Strategy.NormalAnimation());
    }

    /**
     * Each red dot stays visible until its flag is set; viewLevel and viewCourse set the flags and
     * hide the dots on the first visit.
     */
    @Override
    public void getHeaderAreaData() {
        //处理小红点的显示情况
        imgLevelTip.setVisibility(showedKidLevelTip ? View.INVISIBLE : View.VISIBLE);
        imgLearnedWordsTip.setVisibility(showedLearnedWordsTip ? View.INVISIBLE : View.VISIBLE);
        updateLevelName();
    }

    @Override
    public void updateLevelName() {
        // The name depends on both the course type and the position of the current level; an empty
        // or null result shows as blank text.
        String levelName = CourseUtils.getLevelName(course.getCourseType(), currentLevel.getPosition());
        tvMyLevel.setText(TextUtils.isEmpty(levelName) ? "" : levelName);
    }

    /**
     * updateStudyRecord and updateOnlineUser read currentCourse, so updateCurrentCourse runs
     * first.
     */
    @Override
    public void whenFragmentVisible() {
        updateCurrentCourse();
        updateStudyRecord();
        updateWhenVisible();
    }

    /**
     * Values are compared with the cached fields so that the rolling animation only plays on a
     * real change. For example, a cached learnWords of 120 and a course value of 125 roll the
     * counter to "125" and set the unit, while 125 again leaves the view untouched. Time is shown
     * through TimeUtils.convertToMinute.
     */
    private void updateStudyRecord() {
        int learnWords = currentCourse.getWordCount();
        int learnTime = currentCourse.getLearnTime();
        if (learnTime != this.learnTime) {
            this.learnTime = learnTime;
            tvStudyTime.setText(TimeUtils.convertToMinute(this.learnTime), true);
            tvTimeUnit.setText(R.string.minute);
        }
        if (learnWords != this.learnWords) {
            this.learnWords = learnWords;
            tvWords.setText(String.valueOf(this.learnWords), true);
            tvCountUnit.setText(R.string.unit_count);
        }
    }

    @Override
    public void updateView() {
        // The default course image is used both as placeholder and as fallback when the flag image
        // cannot be loaded.
        ImageLoader.show(context, course.getFlag(), R.drawable.default_course, R.drawable.default_course, imgCourse, false);
        tvCourseName.setText(course.getTitle());
        initChapterList(true);
    }

    @Override
    public void updateOnlineUser() {
        // The live-users row shows only for a positive count; zero or a negative value hides it
        // (GONE, so it takes no space).
        if (currentCourse.getLearnUserCount() > 0) {
            llUsers.setVisibility(View.VISIBLE);
            tvUsers.setText(String.format(context.getResources().getString(R.string.study_system_realtime_users),
                    "" + currentCourse.getLearnUserCount()));
        } else {
            llUsers.setVisibility(View.GONE);
        }
    }

    @Override
    public ChapterListRunnable getChapterListRunnable(boolean showAnimation) {
        return new KidChapterListRunnable(showAnimation);
    }

    @Override
    public void updateCurrentChapter(String currentChapPosCode, boolean firstLearnedCurChap,
                                     boolean isNextChapUnlocked, boolean isCurUnitFinished,
                                     String nextChapPosCode, boolean hasNextUnit, boolean hasNextChapter) {

        // Sent to the executor because UpdateChapterTask queries module and chapter state, which
        // stays off the calling thread.
        executor.execute(new UpdateChapterTask(currentChapPosCode, firstLearnedCurChap,
                isNextChapUnlocked, isCurUnitFinished, nextChapPosCode, hasNextUnit, hasNextChapter));
    }

    /**
     * Picks the payload type for the finished card on the main thread. If there is a next unit,
     * nothing is sent. If the next chapter is locked, type 1 is sent. If the next chapter is
     * unlocked and in this unit, type 2 is sent with its index. If it is unlocked but elsewhere,
     * type 3 is sent. If there is no next chapter, a first completion sends type 5, otherwise type
     * 1.
     */
    private void updateCurrentChapterItem(int currPosition, boolean firstLearnedCurChap,
                                          boolean isNextChapUnlocked, boolean isCurUnitFinished,
                                          String nextChapPosCode, boolean hasNextUnit,
                                          boolean hasNextChapter) {
        handler.post(() -> {
            if (hasNextUnit) {
                return;
            }

            if (!isNextChapUnlocked) {
                adapter.notifyItemChanged(currPosition, new UpdatePayload(1));
            } else {
                if (hasNextChapter) {
                    // The next chapter's code is resolved to a card index so that a type-2 payload
                    // can carry it; onChapterFinishedAnimEnd later passes it to UnlockChapterTask.
                    int nextChapterPos = getChapterPosition(nextChapPosCode);
                    if (belongToCurrentUnit(nextChapterPos)) {
                        adapter.notifyItemChanged(currPosition, new UpdatePayload(
                                2, true, nextChapterPos));
                    } else {
                        adapter.notifyItemChanged(currPosition, new UpdatePayload(3));
                    }
                } else {
                    if (firstLearnedCurChap) {
                        adapter.notifyItemChanged(currPosition, new UpdatePayload(5));
                    } else {
                        adapter.notifyItemChanged(currPosition, new UpdatePayload(1));
                    }
                }
            }
        });
    }

    /**
     * Posted from UnlockChapterTask's worker thread; type 4 sets the switch-to-next flag and
     * repeats the card's own index.
     */
    private void updateNextChapterItem(int nextChapterPos) {
        handler.post(() -> adapter.notifyItemChanged(nextChapterPos,
                new UpdatePayload(4, true, nextChapterPos)));
    }

    @Override
    public void updateAllChapterList() {
        initChapterList(true);
    }

    /**
     * Fills the picker with the first levelCount names of the kid level array, so levelCount must
     * not exceed that array's length or get(i) throws. The custom layout's complete button calls
     * returnData, which calls onOptionsSelect, before it dismisses the picker.
     */
    @Override
    public void initSelectLevelDialog() {
        //加载儿童版等级数据
        List<String> levelsNames = Arrays.asList(context.getResources().getStringArray(R.array.kid_level_nams));
        for (int i = 0; i < levelCount; i++) {
            levelOptions.add(new LevelDescBean(levelsNames.get(i)));
        }
        pbLevel = new OptionsPickerBuilder(activity, this)
                .setLayoutRes(R.layout.dialog_select_level, v -> {
                    TextView tvComplete = v.findViewById(R.id.tv_complete);
                    tvComplete.setOnClickListener(view -> {
                        pbLevel.returnData();
                        pbLevel.dismiss();
                    });
                }).isDialog(false).setOutSideCancelable(true).isRestoreItem(false).setContentTextSize(18)
                .setTypeface(Typeface.DEFAULT_BOLD).setLineSpacingMultiplier(2.0f)
                .setDividerColor(ContextCompat.getColor(activity, R.color.black_16t))
                .build();
        pbLevel.setPicker(levelOptions);
    }

    /**
     * Picker rows are zero-based and levelSequence is one-based: choosing the third row gives
     * options1 = 2 and pos = 3. Choosing the level already shown returns early, with no reload and
     * no report.
     */
    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        int pos = options1 + 1;
        if (pos == levelSequence) {
            return;
        }
        levelSequence = pos;
        updateLevel();
        // The list is rebuilt after updateLevel so that KidChapterListRunnable queries the newly
        // selected level.
        initChapterList(true);
        //上报切换等级数据
        uploadSelectLevelAction(CourseUtils.getLevelName(course.getCourseType(), pos));
    }

    @Override
    public void onClick(View v) {
        // Clicks that come within 400 ms of the previous one are dropped before any navigation or
        // reporting.
        if (ClickCheckUtils.isFastClick(400)) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_current_course:
                switchCourse();
                break;
            case R.id.ll_sign:
                // Sign-in is requested only once per signed state, but the click is reported every
                // time.
                if (!hasSigned) {
                    signIn();
                }
                uploadClickAction("Kid\u7b7e\u5230");
                break;
            case R.id.ll_my_level:
                viewLevel();
                uploadClickAction("\u6211\u7684\u7b49\u7ea7");
                break;
            case R.id.ll_words:
                viewCourse();
                uploadClickAction("\u7d2f\u8ba1\u8bcd\u6c47");
                break;
            case R.id.ll_study_time:
                viewStatistics();
                uploadClickAction("\u4eca\u65e5\u9605\u8bfb");
                break;
            case R.id.img_vip:
                viewMemberBenefit();
                uploadClickAction("VIP");
                break;
            case R.id.ll_switch_level:
                switchLevel();
                uploadClickAction("\u5207\u6362\u7b49\u7ea7");
                break;
            default:
                break;
        }
    }

    private void switchCourse() {
        SelectCourseActivity.newInstance(activity);
        // The course picker slides in with the to-top animation; the current screen has no exit
        // animation.
        activity.overridePendingTransition(R.anim.activity_totop, 0);
    }

    /**
     * Opens the level screen with the level sounds converted from the current course. The first
     * visit saves the level-tip flag for this user through TipService and hides the red dot, so
     * later visits skip this block.
     */
    private void viewLevel() {
        List<LevelSoundInfo> levelSoundInfoList = getLevelSoundInfoList(currentCourse.getLevelSounds());
        KidCourseLevelActivity.newInstance(context, course.getCourseType(),
                levelSoundInfoList, courseCode, levelSequence);
        //是否点击等级查看过数据
        if (!showedKidLevelTip) {
            showedKidLevelTip = true;
            TipService.setTipKidLevel(user.getUserId());
            imgLevelTip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Opens the learned-words screen for the current level and, on the first visit, saves and
     * hides the learned-words tip the same way viewLevel does.
     */
    private void viewCourse() {
        KidMineCourseActivity.newInstance(context, courseCode,
                currentLevel.getLevelCode(), currentCourse.getWordCount());
        if (!showedLearnedWordsTip) {
            showedLearnedWordsTip = true;
            TipService.setTipLearnedWords(user.getUserId());
            imgLearnedWordsTip.setVisibility(View.INVISIBLE);
        }
    }

    private void viewStatistics() {
        KidMineStudyActivity.newInstance(context, courseCode, learnTime);
    }

    private void switchLevel() {
        // Converts the one-based levelSequence back to the picker's zero-based row. This relies on
        // initSelectLevelDialog having built pbLevel.
        pbLevel.setSelectOptions(levelSequence - 1);
        pbLevel.show();
    }

    /**
     * The status bar color is set on every show, but the data refresh waits until isPrepared,
     * because whenFragmentVisible touches views bound in initView.
     */
    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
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

    private void viewChapterDetail(StudyTabItemChapter chapter) {
        KidTeachingActivity.newInstance(context, chapter.getCourseCode(),
                chapter.getChapterCode());
    }

    @Override
    public void onChapterClick(int position) {
        // The adapter's position indexes straight into unitChapters, which it shares.
        viewChapterDetail(unitChapters.get(position));
        uploadClickAction("\u8bfe\u7a0b\u5361\u7247");
    }

    /**
     * The card's finish animation is given one second before its follow-up step runs.
     */
    @Override
    public void onChapterFinishedAnimStart(UpdatePayload payload) {
        //延迟处理动画结束
        handler.postDelayed(() -> onChapterFinishedAnimEnd(payload), 1000L);
    }

    @Override
    public void onChapterFinishedAnimEnd(UpdatePayload payload) {
        // Follow-up by payload type: type 2 unlocks the next card in the background; types 3 and 5
        // replace every card with a single guide item (type 1 and type 2 items respectively);
        // other types need no follow-up.
        switch (payload.getType()) {
            case 2:
                if (payload.isSwitchToNext()) {
                    executor.execute(new UnlockChapterTask(payload.getNextChapterPosition()));
                }
                break;
            case 3:
                // The list is cleared in place, not reassigned, because the adapter holds this
                // same list.
                unitChapters.clear();
                StudyTabItemChapter guideChapter = new StudyTabItemChapter();
                guideChapter.setType(1);
                unitChapters.add(guideChapter);
                adapter.notifyDataSetChanged();
                break;
            case 5:
                unitChapters.clear();
                StudyTabItemChapter guideFinish = new StudyTabItemChapter();
                guideFinish.setType(2);
                unitChapters.add(guideFinish);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onUnitFinishedAnimStart() {
        // The unit-finished animation gets 2.2 s before the level advances.
        handler.postDelayed(() -> onUnitFinishedAnimEnd(), 2200L);
    }

    @Override
    public void onUnitFinishedAnimEnd() {
        // Advances at most to the last level. With levelSequence 3 and levelCount 3 it stays 3,
        // but the level is still updated and the list reloaded.
        if (levelSequence < levelCount) {
            levelSequence++;
        }
        updateLevel();
        initChapterList(true);
    }

    @Override
    public void onCourseFinishedAnimStart() {
        // Same 2.2 s wait as a finished unit, but the level is left unchanged and only the list is
        // reloaded.
        handler.postDelayed(() -> onCourseFinishedAnimEnd(), 2200L);
    }

    @Override
    public void onCourseFinishedAnimEnd() {
        initChapterList(true);
    }

    @Override
    public void onChapterUnlocked(UpdatePayload payload) {
        // Waits 400 ms after the unlock update before scrolling to the next card.
        handler.postDelayed(() -> smoothToNext(payload), 400L);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_kid_study_tab;
    }

    /**
     * Runs on the main thread through the handler and swaps in a fully built list. The adapter is
     * notified before smoothToCurChapter and the entry animation so that the card positions they
     * use exist.
     */
    private class UpdateViewRunnable implements Runnable {

        protected boolean showAnimation;

        private List<StudyTabItemChapter> itemChapterList;

        public UpdateViewRunnable(List<StudyTabItemChapter> itemChapterList, boolean showAnimation) {
            this.itemChapterList = itemChapterList;
            this.showAnimation = showAnimation;
        }

        @Override
        public void run() {
            // The list is replaced in place so that the adapter's reference stays valid.
            unitChapters.clear();
            unitChapters.addAll(itemChapterList);
            adapter.setHasLiveLesson(hasLiveLesson);
            adapter.notifyDataSetChanged();
            smoothToCurChapter();
            chapterInAnimation(showAnimation);
            updateOnlineUser();
            checkGuidePageState();
            //处理Banner数据
            processBannerData();
        }
    }

    /**
     * Holds the completion flags from updateCurrentChapter until the executor runs it; the flags
     * are passed on unchanged to updateCurrentChapterItem.
     */
    private class UpdateChapterTask implements Runnable {

        private String currentChapPosCode;

        private boolean firstLearnedCurChap;

        private boolean isNextChapUnlocked;

        private boolean isCurUnitFinished;

        private String nextChapPosCode;

        private boolean hasNextUnit;

        private boolean hasNextChapter;

        public UpdateChapterTask(String currentChapPosCode, boolean firstLearnedCurChap,
                                 boolean isNextChapUnlocked, boolean isCurUnitFinished,
                                 String nextChapPosCode, boolean hasNextUnit, boolean hasNextChapter) {
            this.currentChapPosCode = currentChapPosCode;
            this.firstLearnedCurChap = firstLearnedCurChap;
            this.isNextChapUnlocked = isNextChapUnlocked;
            this.isCurUnitFinished = isCurUnitFinished;
            this.nextChapPosCode = nextChapPosCode;
            this.hasNextUnit = hasNextUnit;
            this.hasNextChapter = hasNextChapter;
        }

        @Override
        public void run() {
            // The card index is resolved on the executor. An unknown code or an out-of-range index
            // ends the task with no card update.
            int chapterPosition = getChapterPosition(currentChapPosCode);
            if (!CommonUtils.isListPositionValid(unitChapters, chapterPosition)) {
                return;
            }

            StudyTabItemChapter itemChapter = unitChapters.get(chapterPosition);
            // Module state, completion and progress are rewritten on the existing item object, so
            // the card notified next in updateCurrentChapterItem shows the new values.
            KidModuleStateInfo kidModuleStateInfo = ModuleService.getKidModuleInfo(
                    user, courseCode, itemChapter.getChapterCode());
            itemChapter.setKidModuleStateInfo(kidModuleStateInfo);
            //是否学习完成
            itemChapter.setFinished(ChapterService.kidChapterUnlocked(kidModuleStateInfo));
            //进度
            itemChapter.setChapterProgress(ChapterService.getKidChapterProgress(user, kidModuleStateInfo));

            updateCurrentChapterItem(chapterPosition, firstLearnedCurChap, isNextChapUnlocked,
                    isCurUnitFinished, nextChapPosCode, hasNextUnit, hasNextChapter);
        }
    }

    /**
     * Refreshes progress and lock state of the chapter at position after the finished animation of
     * the previous card. The chapter is taken when the task is made (none if position is no longer
     * valid), and its card is refreshed on the main thread only if it is still at position.
     */
    private class UnlockChapterTask implements Runnable {

        private int position;

        private StudyTabItemChapter target;

        public UnlockChapterTask(int position) {
            this.position = position;
            // The item is captured here, on the main thread inside onChapterFinishedAnimEnd, so
            // the background run works on the card that was at that position then.
            this.target = CommonUtils.isListPositionValid(unitChapters, position)
                    ? unitChapters.get(position) : null;
        }

        @Override
        public void run() {
            StudyTabItemChapter chapter = target;
            if (chapter == null) {
                return;
            }

            //更新关卡章节学习信息
            KidModuleStateInfo kidModuleStateInfo = ModuleService.getKidModuleInfo(
                    user, courseCode, chapter.getChapterCode());
            chapter.setKidModuleStateInfo(kidModuleStateInfo);
            //是否学习完成
            chapter.setFinished(ChapterService.kidChapterUnlocked(kidModuleStateInfo));
            //进度
            chapter.setChapterProgress(ChapterService.getKidChapterProgress(user, kidModuleStateInfo));

            //更新章节解锁信息
            chapter.setUnlocked(ChapterLockStateEngine.isChapterUnlocked(user,
                    courseType, courseCode, chapter.getChapterCode(), chapter.getChapterPosition()));

            //更新卡片状态
            handler.post(() -> {
                // The check uses identity (==), so if the list was refilled in the meantime, for
                // example by a level switch, the stale update is skipped even when the position
                // still exists.
                if (CommonUtils.isListPositionValid(unitChapters, position)
                        && unitChapters.get(position) == target) {
                    updateNextChapterItem(position);
                }
            });
        }
    }

    /**
     * Builds one type-0 card per chapter of the current level. Each card records the level number,
     * the total chapter count of the level as levelChapterCount, and the chapter's position as
     * both its index and its position, plus module state, completion, progress, lock state and any
     * live lesson. All of this runs on the executor, and the list goes to the main thread only at
     * the end.
     */
    private class KidChapterListRunnable extends ChapterListRunnable {

        public KidChapterListRunnable(boolean showAnimation) {
            super(showAnimation);
        }

        @Override
        public void run() {
            List<Chapter> chapterList = ChapterEngine.queryLevelChapterList(user.getUserId(),
                    courseCode, currentLevel.getLevelCode());
            // If the query gives no valid list, the loop is skipped and itemChapterList is posted
            // as it stands.
            if (CommonUtils.isListValid(chapterList)) {
                int count = chapterList.size();
                for (Chapter chapter : chapterList) {
                    StudyTabItemChapter itemChapter = new StudyTabItemChapter();
                    itemChapter.setType(0);
                    itemChapter.setChapter(chapter);
                    itemChapter.setCourseCode(chapter.getCourseCode());
                    itemChapter.setChapterCode(chapter.getChapterCode());
                    itemChapter.setChapterDescription(chapter.getTitle());
                    itemChapter.setCover(chapter.getRealCover());
                    itemChapter.setChapterTitle(chapter.getNativeTitle());
                    itemChapter.setLevelIndex(levelSequence);
                    itemChapter.setChapterIndex(chapter.getPosition());
                    itemChapter.setChapterPosition(chapter.getPosition());
                    itemChapter.setLevelChapterCount(count);
                    KidModuleStateInfo kidModuleStateInfo = ModuleService.getKidModuleInfo(
                            user, courseCode, chapter.getChapterCode());
                    itemChapter.setKidModuleStateInfo(kidModuleStateInfo);
                    //是否学习完成
                    itemChapter.setFinished(ChapterService.kidChapterUnlocked(kidModuleStateInfo));
                    //进度
                    itemChapter.setChapterProgress(ChapterService.getKidChapterProgress(user, kidModuleStateInfo));
                    //解锁状态
                    itemChapter.setUnlocked(ChapterLockStateEngine.isChapterUnlocked(user, courseType,
                            courseCode, chapter.getChapterCode(), chapter.getPosition()));
                    //直播课
                    itemChapter.setChapterLiveLesson(getChapterLive(chapter.getLevelCode(), chapter.getChapterCode()));
                    itemChapterList.add(itemChapter);
                }
            }
            // Hands the built list to the main thread; unitChapters itself is changed only there,
            // in UpdateViewRunnable.
            handler.post(new UpdateViewRunnable(itemChapterList, showAnimation));
        }
    }

    /**
     * The kid tab supplies no live-lesson list and returns null rather than an empty list, so
     * callers must handle null.
     */
    @Override
    public List<StudyTabItemLive> getLives() {
        return null;
    }
}

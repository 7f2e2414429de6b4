/*
 * Abstract RecyclerView adapter base for a list of chapter cards. It maps each item's type to a
 * view type for a normal card, the last normal card, a unit-finished animation or a
 * course-finished animation. updateItem routes partial-update payloads to abstract hooks that
 * subclasses implement. It also supplies shared helpers for state text and icons and builds a
 * live-lesson card. In that card, setLiveCard inflates a bottom layout chosen by lesson type into
 * llContainer, stores its views on the holder, then fills them. When a countdown ends,
 * finishedCountdown sets the lesson type to 0 and notifies the row with
 * PAYLOAD_LIVE_COUNTDOWN_FINISHED, which updateItem routes back to updateChapterLive to rebuild
 * the card.
 */
package com.evredor.course.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.R;
import com.evredor.component.countdownview.CountdownView;
import com.evredor.course.model.StudyTabItemChapter;
import com.evredor.course.model.live.ChapterLiveLesson;
import com.evredor.course.ui.adapter.payload.UpdatePayload;
import com.evredor.course.ui.adapter.viewholder.tab.BaseTabSingleChapterHolder;
import com.evredor.live.ui.acitivity.OfficialCourseLiveActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.umeng.AppTrackConstants;
import com.evredor.utils.umeng.AppTrackUtils;

import java.util.List;

public abstract class BaseTabSingleChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Not assigned in this class, so it must be set before any helper that reads resources or
     * inflates layouts; the same goes for mList, which getItemCount treats as empty when null.
     */
    protected Context mContext;

    /**
     * 课程类型
     */
    protected int courseType = 0;

    /**
     * 章节数据源
     */
    protected List<StudyTabItemChapter> mList;

    /**
     * 用户信息
     */
    protected User user;

    /**
     * 章节卡片状态监听
     */
    protected ChapterCardStateListener chapterCardStateListener;

    /**
     * 是否是新用户
     */
    protected boolean isNewUser;


    /**
     * 无效的ViewType
     */
    public static final int VIEW_TYPE_ILLEGAL          = -1;

    /**
     * 普通的章节卡片
     */
    public static final int VIEW_TYPE_NORMAL_CHAPTER   = 0;

    /**
     * 普通的最后一张章节卡片
     */
    public static final int VIEW_TYPE_NORMAL_CHAPTER_LAST = 1;

    /**
     * 单元完结动画
     */
    public static final int VIEW_TYPE_UNIT_ANIM         = 4;

    /**
     * 整个课程完结动画
     */
    public static final int VIEW_TYPE_COURSE_ANIM       = 5;


    /**
     * Payload 完成 Part
     */
    public static final int PAYLOAD_FINISHED_PART       = 1;

    /**
     * Payload 完成章节
     */
    public static final int PAYLOAD_FINISHED_CHAPTER    = 2;

    /**
     * Payload 单元完结
     */
    public static final int PAYLOAD_FINISHED_UNIT       = 3;

    /**
     * Payload 整个课程完结
     */
    public static final int PAYLOAD_FINISHED_COURSE     = 4;

    /**
     * Payload 直播倒计时完结
     */
    public static final int PAYLOAD_LIVE_COUNTDOWN_FINISHED = 5;

    @Override
    public int getItemViewType(int i) {

        // The item's own type (0 chapter, 1 unit finished, 2 course finished) is turned into an
        // adapter view type; the two numbering schemes differ.
        int viewType = mList.get(i).getType();
        switch (viewType) {
            //普通的章节
            case 0:
                // A chapter is "last" only if it is the final item of the whole list, animation
                // items included: with 5 items, index 4 gets VIEW_TYPE_NORMAL_CHAPTER_LAST, but if
                // index 4 is a unit animation, the chapter at index 3 stays a normal card.
                return i < getItemCount() - 1 ? VIEW_TYPE_NORMAL_CHAPTER : VIEW_TYPE_NORMAL_CHAPTER_LAST;

            // 单元完结
            case 1:
                return VIEW_TYPE_UNIT_ANIM;

            // 课程完结
            case 2:
                return VIEW_TYPE_COURSE_ANIM;
        }
        // Any item type other than 0, 1 or 2 falls through to -1.
        return VIEW_TYPE_ILLEGAL;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    abstract public void updateView(RecyclerView.ViewHolder holder, StudyTabItemChapter bean);

    /**
     * part完成
     * @param viewHolder
     * @param chapter
     * @param payload
     */
    abstract public void updatePartFinished(RecyclerView.ViewHolder viewHolder, StudyTabItemChapter chapter, UpdatePayload payload);

    /**
     * 章节完成
     * @param viewHolder
     * @param chapter
     * @param payload
     */
    abstract public void updateChapterFinished(RecyclerView.ViewHolder viewHolder, StudyTabItemChapter chapter, UpdatePayload payload);

    /**
     * 单元完结
     * @param viewHolder
     * @param chapter
     * @param payload
     */
    abstract public void updateUnitFinished(RecyclerView.ViewHolder viewHolder, StudyTabItemChapter chapter, UpdatePayload payload);


    /**
     * 课程完结
     * @param viewHolder
     * @param chapter
     * @param payload
     */
    abstract public void updateCourseFinished(RecyclerView.ViewHolder viewHolder, StudyTabItemChapter chapter, UpdatePayload payload);

    abstract public void clickItem(RecyclerView.ViewHolder viewHolder, StudyTabItemChapter chapter, int position);

    /**
     * Picks the finished or to-learn string only from chapter.isFinished(), resolved through
     * mContext.
     */
    protected String getState(StudyTabItemChapter chapter) {
        int chapterStateRes;

        if (chapter.isFinished()) {
            chapterStateRes = R.string.study_system_chapter_finished;
        } else {
            chapterStateRes = R.string.study_system_chapter_to_learn;
        }

        String chapterState = mContext.getResources().getString(chapterStateRes);
        return chapterState;
    }

    /**
     * Same finished test as getState, returning the matching icon via ContextCompat.
     */
    protected Drawable getStateIndicator(StudyTabItemChapter chapter) {
        int stateIndicatorRes;

        if (chapter.isFinished()) {
            stateIndicatorRes = R.drawable.icon_tab_chapter_finished;
        } else {
            stateIndicatorRes = R.drawable.icon_tab_chapter_unfinished;
        }

        return ContextCompat.getDrawable(mContext, stateIndicatorRes);
    }

    protected String getChapterProgress(StudyTabItemChapter chapter) {
        // No clamping or rounding: a progress of 40 gives "40%", and any value outside 0..100 is
        // shown as is.
        return (chapter.getChapterProgress() + "%");
    }

    public void setChapterCardStateListener(ChapterCardStateListener chapterCardStateListener) {
        this.chapterCardStateListener = chapterCardStateListener;
    }

    /**
     * 根据payload类型更新条目
     */
    protected void updateItem(BaseTabSingleChapterHolder viewHolder, UpdatePayload payload, StudyTabItemChapter chapter, int position) {
        // Payload types not in the switch are ignored, leaving the row unchanged.
        int payloadType = payload.getType();

        switch (payloadType) {
            case PAYLOAD_FINISHED_PART:
                updatePartFinished(viewHolder, chapter, payload);
                break;

            case PAYLOAD_FINISHED_CHAPTER:
                updateChapterFinished(viewHolder, chapter, payload);
                break;

            case PAYLOAD_FINISHED_UNIT:
                updateUnitFinished(viewHolder, chapter, payload);
                break;

            case PAYLOAD_FINISHED_COURSE:
                updateCourseFinished(viewHolder, chapter, payload);
                break;

            case PAYLOAD_LIVE_COUNTDOWN_FINISHED:
                // A finished countdown rebuilds the whole live area instead of calling a subclass
                // hook.
                updateChapterLive(viewHolder, chapter, position);
                break;
        }
    }

    /**
     * 点击直播课程
     * @param liveLesson
     */
    protected void clickLiveLesson(ChapterLiveLesson liveLesson){
        // A tap that isFastClick(500) reports as too soon after the previous one is dropped.
        if(ClickCheckUtils.isFastClick(500)) {
            return;
        }

        // No launch without a live course uuid, nor for lesson type 4.
        if(TextUtils.isEmpty(liveLesson.getLiveCourseUuid()) || liveLesson.getType() == 4){
            return;
        }

        // Opens the live screen with the course uuid and lesson uuid, then records the click
        // event.
        OfficialCourseLiveActivity.newInstance(mContext, liveLesson.getLiveCourseUuid(), liveLesson.getUuid(), true);
        AppTrackUtils.uploadPageAction(mContext, AppTrackConstants.ClickVideoClass);
    }


    /**===================================直播start====================================**/

    /**
     * 更新直播区域
     * @param viewHolder
     * @param chapter
     * @param position
     */
    protected void updateChapterLive(BaseTabSingleChapterHolder viewHolder, StudyTabItemChapter chapter, int position) {
        // Delegates to setLiveCard, so the bottom layout is removed and re-inflated, not just
        // refreshed.
        setLiveCard(viewHolder, chapter, position);
    }

    protected void setLiveCard(BaseTabSingleChapterHolder viewHolder, StudyTabItemChapter chapter, int position){
        // The lesson is used without a null check, so the chapter must carry one.
        ChapterLiveLesson liveLesson = chapter.getChapterLiveLesson();

        // 老师的照片
        int waitImage = R.color.light_gray;
        // The same light-gray color serves as both placeholder and error image for the teacher
        // photo.
        int errImage = R.color.light_gray;
        ImageLoader.show(mContext, liveLesson.getTeacherPhoto(), waitImage, errImage, viewHolder.imgTeacher);

        // 底部
        loadBottomView(viewHolder, chapter);
        // Must follow loadBottomView, because it writes to tvLiveTime and countdownView, which
        // loadBottomView has just bound to the new layout.
        updateBottomView(viewHolder, liveLesson, position);

        // 点击
        viewHolder.llLive.setOnClickListener(v -> {
            // The listener is replaced on each bind and captures this bind's lesson.
            clickLiveLesson(liveLesson);
        });
    }

    /**
     * 加载底部区域
     * @param viewHolder
     * @param chapter
     */
    private void loadBottomView(BaseTabSingleChapterHolder viewHolder, StudyTabItemChapter chapter){
        // Inflates one layout per lesson type 0..3 and points the holder's tvLiveTime (and
        // chronometer or countdownView) at views inside it; for any other type the container stays
        // empty and the holder keeps its previous view references.
        ChapterLiveLesson liveLesson = chapter.getChapterLiveLesson();

        // 清除
        viewHolder.llContainer.removeAllViews();

        // 根据类型显示
        switch (liveLesson.getType()) {
            // 准备中
            case 0:
                // With attachToRoot true, inflate returns llContainer itself, so findViewById
                // searches the container holding the new layout; removeAllViews above keeps
                // rebinds from stacking layouts.
                View plannedView = LayoutInflater.from(mContext).inflate(R.layout.layout_chapter_live_planning, viewHolder.llContainer, true);
                viewHolder.tvLiveTime = (TextView) plannedView.findViewById(R.id.tv_time);
                break;

            // 回放
            case 1:
                View playbackView = LayoutInflater.from(mContext).inflate(R.layout.layout_chapter_live_playback, viewHolder.llContainer, true);
                viewHolder.tvLiveTime = (TextView) playbackView.findViewById(R.id.tv_time);
                break;

            // 正在直播
            case 2:
                View castingView = LayoutInflater.from(mContext).inflate(R.layout.layout_chapter_live_casting, viewHolder.llContainer, true);
                viewHolder.tvLiveTime = (TextView) castingView.findViewById(R.id.tv_time);
                viewHolder.chronometer = (Chronometer) castingView.findViewById(R.id.chronometer);
                // "%s" shows only the elapsed time with no surrounding text.
                viewHolder.chronometer.setFormat("%s");
                break;

            // 倒计时
            case 3:
                View countdownView = LayoutInflater.from(mContext).inflate(R.layout.layout_chapter_live_countdown, viewHolder.llContainer, true);
                viewHolder.tvLiveTime = (TextView) countdownView.findViewById(R.id.tv_time);
                viewHolder.countdownView = (CountdownView) countdownView.findViewById(R.id.countdown_view);
                break;
        }
    }

    /**
     * 更新底部区域
     * @param viewHolder
     * @param liveLesson
     */
    protected void updateBottomView(BaseTabSingleChapterHolder viewHolder, ChapterLiveLesson liveLesson, int position){

        // 根据类型显示
        switch (liveLesson.getType()) {

            // 准备中
            case 0:
                // Type 0 shows the start time formatted by DateUtils.getLiveTime inside the
                // live_time_xx template.
                viewHolder.tvLiveTime.setText(String.format(mContext.getResources().getString(R.string.live_time_xx), DateUtils.getLiveTime(liveLesson.getStartTime())));
                break;

            // 回放
            case 1:
                // Integer division truncates: a videoTime of 150 gives 2 minutes, and anything
                // under 60 gives 0.
                int minute = liveLesson.getVideoTime() / 60;
                viewHolder.tvLiveTime.setText(String.format(mContext.getResources().getString(R.string.chapter_live_duration), minute));
                break;

            // 正在直播
            case 2:
                viewHolder.tvLiveTime.setText(mContext.getResources().getString(R.string.chapter_live_casting_state));
                break;

            // 倒计时
            case 3:
                viewHolder.tvLiveTime.setText(mContext.getResources().getString(R.string.live_time_countdown));
                // Only the end listener is wired here; refreshTime is what starts the countdown,
                // and the captured position is the one passed at bind time.
                viewHolder.countdownView.setOnCountdownEndListener(cv -> finishedCountdown(viewHolder.llLive, liveLesson, position));
                break;
        }
    }

    /**
     * 刷新倒计时
     */
    protected void refreshTime(BaseTabSingleChapterHolder viewHolder, ChapterLiveLesson chapterLiveLesson, long time, int position){
        // 开始倒计时
        if (time > 0) {
            // Any time of zero or less skips the countdown, shows zeros and finishes at once.
            viewHolder.countdownView.start(time);
        } else {
            viewHolder.countdownView.stop(); // 停止倒计时
            viewHolder.countdownView.allShowZero(); // 全部显示为 0
            // 倒计时结束
            finishedCountdown(viewHolder.llLive, chapterLiveLesson, position);
        }
    }

    /**
     * 倒计时结束，刷新直播卡片
     */
    protected void finishedCountdown(View view, ChapterLiveLesson chapterLiveLesson, int position){
        // Posting defers the list change out of the current callback, so RecyclerView is not
        // notified while it may be mid-layout.
        view.post(() -> {
            // Type 0 makes the rebuilt card show the planning layout with the start time.
            chapterLiveLesson.setType(0);
            notifyItemChanged(position, new UpdatePayload(PAYLOAD_LIVE_COUNTDOWN_FINISHED));
        });
    }

    /**===================================直播end====================================**/


    /**
     * 普通单元完结布局
     * @return
     */
    protected int getUnitFinishedLayout() {
        // courseType 3 picks the kid layout, 5 or 7 the pst layout, and every other value the pro
        // layout.
        int layoutRes;
        switch (courseType) {
            case 3:
                layoutRes = R.layout.item_kid_tab_unit_finished;
                break;

            case 5:
            case 7:
                layoutRes = R.layout.item_pst_tab_unit_finished;
                break;

            default:
                layoutRes = R.layout.item_pro_tab_unit_finished;
                break;
        }
        return layoutRes;
    }

    /**
     * 整个课程完结布局
     * @return
     */
    protected int getCourseFinishedLayout() {
        // Same courseType mapping as getUnitFinishedLayout, for the course-finished layouts.
        int layoutRes;
        switch (courseType) {
            case 3:
                layoutRes = R.layout.item_kid_tab_course_finished;
                break;

            case 5:
            case 7:
                layoutRes = R.layout.item_pst_tab_course_finished;
                break;

            default:
                layoutRes = R.layout.item_pro_tab_course_finished;
                break;
        }
        return layoutRes;
    }

    /**
     * 章节卡片状态的回调
     */
    public interface ChapterCardStateListener {

        /**
         * 触发章节卡片点击
         */
        void onChapterClick(int chapterId);

        /**
         * 完成章节的动画开始
         */
        void onChapterFinishedAnimStart(UpdatePayload payload);

        /**
         * 触发单元完结动画
         */
        void onUnitFinishedAnimStart();

        /**
         * 触发课程完结动画
         */
        void onCourseFinishedAnimStart();
    }

}

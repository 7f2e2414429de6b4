/*
 * Binds a home-page study list of chapter, unit and course items, plus an optional live-lesson
 * card per chapter, and leaves each card's layout to subclasses. getItemViewType picks the row
 * kind from the item's type. updateItem routes a partial-update payload to the matching abstract
 * update method, or back into setLiveCard when a countdown has ended. The live card is built in
 * two steps that must run in order: loadBottomView inflates the layout for the lesson type and
 * stores its views on the holder, then updateBottomView fills them. When a countdown ends,
 * finishedCountdown switches the lesson to type 0 and posts a payload notification, so the row
 * rebinds through updateItem.
 */
package com.evredor.course.ui.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evredor.DB.Mapping.user.User;
import com.evredor.R;
import com.evredor.component.countdownview.CountdownView;
import com.evredor.course.model.ModuleStateInfo;
import com.evredor.course.model.StudyTabItemChapter;
import com.evredor.course.model.live.ChapterLiveLesson;
import com.evredor.course.model.live.LiveFinishState;
import com.evredor.course.ui.adapter.payload.UpdatePayload;
import com.evredor.course.ui.adapter.viewholder.BaseTabChapterHolder;
import com.evredor.course.utils.CourseUtils;
import com.evredor.live.ui.acitivity.OfficialCourseLiveActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.ZhugeUtils;

import java.util.List;

/**
 * 首页学习系统(课程 单元 章)item adapter 基类
 */
public abstract class BaseTabChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType. Item type 0 maps to one of the first two, depending
     * on whether it is in the last row, and any unknown item type maps to VIEW_TYPE_ILLEGAL.
     */
    public static final int VIEW_TYPE_NORMAL_CHAPTER = 0;
    public static final int VIEW_TYPE_NORMAL_CHAPTER_LAST = 1;
    public static final int VIEW_TYPE_UNIT_ANIM = 2;
    public static final int VIEW_TYPE_COURSE_ANIM = 3;
    public static final int VIEW_TYPE_ILLEGAL = -1;

    /**
     * Values read from UpdatePayload.getType in updateItem to choose which partial update runs;
     * PAYLOAD_LIVE_COUNTDOWN_FINISHED is the one posted by finishedCountdown in this class.
     */
    public static final int PAYLOAD_FINISHED_PART = 1;
    public static final int PAYLOAD_FINISHED_CHAPTER = 2;
    public static final int PAYLOAD_FINISHED_UNIT = 3;
    public static final int PAYLOAD_UNLOCK = 4;
    public static final int PAYLOAD_FINISHED_COURSE = 5;
    public static final int PAYLOAD_LIVE_COUNTDOWN_FINISHED = 6;

    /**
     * Passed to CourseUtils when the live title is built, so level, unit and chapter names are
     * looked up per course type.
     */
    protected int courseType = 0;
    protected Context mContext;
    protected List<StudyTabItemChapter> mList;
    /**
     * Read by getImprovementIndicator, so it must be set before that method runs.
     */
    protected User user;
    protected ChapterCardStateListener chapterCardStateListener;
    /**
     * Checked by setLiveCard: false hides the live card, while true requires every bound item to
     * carry a ChapterLiveLesson.
     */
    protected boolean hasLiveLesson;

    @Override
    public int getItemViewType(int position) {

        StudyTabItemChapter item = mList.get(position);
        switch (item.getType()) {
            case 0:
                // A chapter in the final row gets the LAST type; with 5 items, position 4 gives
                // VIEW_TYPE_NORMAL_CHAPTER_LAST and positions 0 to 3 give
                // VIEW_TYPE_NORMAL_CHAPTER.
                return position < getItemCount() - 1 ? VIEW_TYPE_NORMAL_CHAPTER : VIEW_TYPE_NORMAL_CHAPTER_LAST;
            case 1:
                return VIEW_TYPE_UNIT_ANIM;
            case 2:
                return VIEW_TYPE_COURSE_ANIM;
            default:
                return VIEW_TYPE_ILLEGAL;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return mList == null ? 0 : mList.size();
    }

    protected String getState(StudyTabItemChapter item) {
        int res;
        // Locked state wins over finished state: a locked item always shows the to-unlock text,
        // whatever isFinished returns.
        if (item.isUnlocked()) {
            res = item.isFinished() ? R.string.study_system_chapter_finished : R.string.study_system_chapter_to_learn;
        } else {
            res = R.string.study_system_chapter_to_unlock;
        }

        return mContext.getResources().getString(res);
    }

    protected Drawable getStateIndicator(StudyTabItemChapter item) {
        int res;
        // Same decision order as getState, so the icon always matches the state text.
        if (item.isUnlocked()) {
            res = item.isFinished() ? R.drawable.icon_chapter_finished : R.drawable.icon_arrow_right_white;
        } else {
            res = R.drawable.icon_chapter_lock_small;
        }

        return ContextCompat.getDrawable(mContext, res);
    }

    protected Drawable getImprovementIndicator() {
        int res;
        // The icon depends only on the user's membership, not on any item.
        if (user.isMemberValid()) {
            res = R.drawable.icon_module_improment_homepage;
        } else {
            res = R.drawable.icon_module_improvement_homepage_gray;
        }

        return ContextCompat.getDrawable(mContext, res);
    }

    protected String getCoreProgress(ModuleStateInfo moduleStateInfo) {
        // The finished and total counts are joined as "finished/total" and substituted into the
        // format string, so 3 finished out of 10 gives "3/10".
        return String.format(mContext.getString(R.string.study_system_core),
                moduleStateInfo.getFinishedNum() + "/" + moduleStateInfo.getTotalNum());
    }

    protected String getImprovementProgress(ModuleStateInfo moduleStateInfo) {
        return String.format(mContext.getString(R.string.study_system_improvement),
                moduleStateInfo.getFinishedNum() + "/" + moduleStateInfo.getTotalNum());
    }

    protected String getChapterProgress(StudyTabItemChapter item) {
        // The progress number gets a percent sign before substitution, so 40 becomes "40%".
        return String.format(mContext.getString(R.string.study_system_kid_chapter_progress),
               item.getChapterProgress() + "%");
    }

    public void setChapterCardStateListener(ChapterCardStateListener chapterCardStateListener) {
        this.chapterCardStateListener = chapterCardStateListener;
    }

    /**
     * 章学习完成动画
     */
    protected Animator getChapterFinishedAnim(View target) {
        // Scales the view up to 107% and back on both axes over 300 ms, after a 400 ms delay; the
        // animator is returned unstarted.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX",1f,1.07f,1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY",1f,1.07f,1f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target,pvhX,pvhY);
        animator.setDuration(300);
        animator.setStartDelay(400);
        return animator;
    }

    protected void startChapterFinishedAnim(View target, UpdatePayload payload) {
        // The listener is told when the animation starts, not when it ends, and it must already
        // have been set through setChapterCardStateListener.
        getChapterFinishedAnim(target).start();
        chapterCardStateListener.onChapterFinishedAnimStart(payload);
    }

    public void setHasLiveLesson(boolean hasLiveLesson) {
        this.hasLiveLesson = hasLiveLesson;
    }

    /**
     * 根据 type 更新 item
     * @param holder
     * @param payload
     * @param item
     */
    protected void updateItem(BaseTabChapterHolder holder, UpdatePayload payload, StudyTabItemChapter item, int position) {
        // Payload types without a case are ignored. Only the countdown case needs the adapter
        // position, which it passes on so a later countdown can notify the same row.
        switch (payload.getType()) {
            case PAYLOAD_FINISHED_PART:
                updatePartFinished(holder, item, payload);
                break;
            case PAYLOAD_FINISHED_CHAPTER:
                updateChapterFinished(holder, item, payload);
                break;
            case PAYLOAD_FINISHED_UNIT:
                updateUnitFinished(holder, item, payload);
                break;
            case PAYLOAD_UNLOCK:
                updateChapterUnlock(holder,item, payload);
                break;
            case PAYLOAD_FINISHED_COURSE:
                updateCourseFinished(holder, item, payload);
                break;
            case PAYLOAD_LIVE_COUNTDOWN_FINISHED:
                updateChapterLive(holder, item, position);
                break;
        }
    }

    protected void clickLiveLesson(ChapterLiveLesson chapterLiveLesson) {
        // Taps less than 500 ms apart are dropped.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        // Opens the live course screen only when the lesson has a live course id and its type is
        // not 4, then records an analytics page action; setLiveCard also hides the names of type 4
        // lessons.
        if (!TextUtils.isEmpty(chapterLiveLesson.getLiveCourseUuid()) && chapterLiveLesson.getType() != 4) {
            OfficialCourseLiveActivity.newInstance(mContext, chapterLiveLesson.getLiveCourseUuid(), chapterLiveLesson.getUuid(), true);
            ZhugeUtils.uploadPageAction(mContext, "首页点击", "点击类别", "配套课堂");
        }
    }

    /**
     * Subclasses build and bind the card; updateItem calls the five update methods below according
     * to the payload type.
     */
    public abstract void clickItem(RecyclerView.ViewHolder holder, StudyTabItemChapter item, int position);
    public abstract void updateView(RecyclerView.ViewHolder holder, StudyTabItemChapter item);
    public abstract void updatePartFinished(RecyclerView.ViewHolder holder, StudyTabItemChapter item, UpdatePayload payload);
    public abstract void updateChapterFinished(RecyclerView.ViewHolder holder, StudyTabItemChapter item, UpdatePayload payload);
    public abstract void updateUnitFinished(RecyclerView.ViewHolder holder, StudyTabItemChapter item, UpdatePayload payload);
    public abstract void updateChapterUnlock(RecyclerView.ViewHolder holder, StudyTabItemChapter item, UpdatePayload payload);
    public abstract void updateCourseFinished(RecyclerView.ViewHolder holder, StudyTabItemChapter item, UpdatePayload payload);

    /**
     * Callbacks to the screen hosting the list. In this class only onChapterFinishedAnimStart is
     * called, from startChapterFinishedAnim.
     */
    public interface ChapterCardStateListener {
        void onChapterClick(int position);
        void onChapterUnlocked(UpdatePayload payload);
        void onChapterFinishedAnimStart(UpdatePayload payload);
        void onUnitFinishedAnimStart();
        void onCourseFinishedAnimStart();
    }

    protected String getChapterOrder(StudyTabItemChapter item) {
        // Shows the chapter's place within its level; chapter index 3 with a level chapter count
        // of 8 gives "3/8".
        return item.getChapterIndex() + "/" + item.getLevelChapterCount();
    }

    protected void updateChapterLive(BaseTabChapterHolder holder, StudyTabItemChapter item, int position) {
        // Rebuilds the whole live card, so after a countdown ends the row gets the layout for the
        // lesson's new type.
        setLiveCard(holder, item, position);
    }

    protected void setLiveCard(BaseTabChapterHolder holder, StudyTabItemChapter item, int position) {
        if (!hasLiveLesson) {
            holder.liveCard.setVisibility(View.GONE);
        } else {
            holder.liveCard.setVisibility(View.VISIBLE);

            ChapterLiveLesson chapterLiveLesson = item.getChapterLiveLesson();

            ImageLoader.show(mContext, chapterLiveLesson.getCover(), R.color.light_gray, R.color.light_gray, holder.imgLive);

            //类型为4时隐藏名称
            int visibility = chapterLiveLesson.getType() == 4 ? View.INVISIBLE : View.VISIBLE;
            holder.tvLiveName.setVisibility(visibility);
            holder.tvCourseName.setVisibility(visibility);

            holder.tvLiveName.setText(getLiveTitle(item));
            holder.tvCourseName.setText(chapterLiveLesson.getTitle());

            // Must run before updateBottomView, which writes into the views this call stores on
            // the holder.
            loadBottomView(holder, item);

            updateBottomView(holder, chapterLiveLesson, position);

            // The listener reads the lesson's type when tapped, so a type changed later by
            // finishedCountdown is taken into account.
            holder.liveCard.setOnClickListener(view -> clickLiveLesson(chapterLiveLesson));
        }
    }

    private void loadBottomView(BaseTabChapterHolder holder, StudyTabItemChapter item) {
        ChapterLiveLesson lesson = item.getChapterLiveLesson();

        // Clearing first matters because holders are recycled; without it, a rebind would stack a
        // second bottom layout under the previous one.
        holder.llContainer.removeAllViews();

        switch (lesson.getType()) {
            case 0:
                // With attachToRoot true, inflate returns the container itself, and findViewById
                // then searches the layout just added to it.
                View planning = LayoutInflater.from(mContext).inflate(R.layout.layout_chapter_live_planning,holder.llContainer,true);
                holder.tvLiveTime = planning.findViewById(R.id.tv_time);
                break;
            case 1:
                View playback = LayoutInflater.from(mContext).inflate(R.layout.layout_chapter_live_playback,holder.llContainer,true);
                holder.tvLiveTime = playback.findViewById(R.id.tv_time);
                holder.imgViewedLive = playback.findViewById(R.id.img_viewed_live);
                break;
            case 2:
                View casting = LayoutInflater.from(mContext).inflate(R.layout.layout_chapter_live_casting,holder.llContainer,true);
                holder.tvLiveTime = casting.findViewById(R.id.tv_time);
                holder.chronometer = casting.findViewById(R.id.chronometer);
                // With the format "%s" the chronometer shows only its elapsed time, with no
                // surrounding text.
                holder.chronometer.setFormat("%s");
                holder.lottiePlaying = casting.findViewById(R.id.lottie_playing);
                holder.lottiePlaying.useHardwareAcceleration();
                break;
            case 3:
                View countdown = LayoutInflater.from(mContext).inflate(R.layout.layout_chapter_live_countdown,holder.llContainer,true);
                holder.tvLiveTime = countdown.findViewById(R.id.tv_time);
                holder.countdownView = countdown.findViewById(R.id.countdown_view);
                break;
            // Unknown types inflate nothing and leave the holder's view fields as they were;
            // updateBottomView does nothing for them either.
            default:
                break;
        }
    }

    protected String getLiveTitle(StudyTabItemChapter item) {
        int levelIndex = item.getLevelIndex();
        int unitIndex = item.getUnitIndex();
        int chapterIndex = item.getChapterIndex();

        String levelName = CourseUtils.getLevelName(courseType, levelIndex);
        StringBuilder title = new StringBuilder();
        // An empty level or unit name is skipped along with its "·" separator, so with no level
        // name the title is just unit·chapter; the chapter name is always appended.
        if (!TextUtils.isEmpty(levelName)) {
            title.append(levelName).append("·");
        }

        String unitName = CourseUtils.getUnitName(courseType, unitIndex);
        if (!TextUtils.isEmpty(unitName)) {
            title.append(unitName).append("·");
        }

        String chapterName = CourseUtils.getChapterName(courseType, chapterIndex);
        title.append(chapterName);

        return title.toString();
    }

    protected void updateBottomView(BaseTabChapterHolder holder, ChapterLiveLesson lesson, int position) {
        switch (lesson.getType()) {
            case 0:
                holder.tvLiveTime.setText(String.format(mContext.getResources().getString(R.string.live_time_xx), DateUtils.getLiveTime(lesson.getStartTime())));
                break;
            case 1:
                // Integer division by 60 drops the remainder, so a video time of 150 displays as
                // 2.
                int time = lesson.getVideoTime()/60;
                holder.tvLiveTime.setText(String.format(mContext.getResources().getString(R.string.chapter_live_duration),time));

                LiveFinishState finishState = lesson.getPlayState();
                // INVISIBLE keeps the marker's space; the marker shows only when a play state
                // exists and reports finished.
                holder.imgViewedLive.setVisibility(finishState != null && finishState.isFinished() ? View.VISIBLE : View.INVISIBLE);
                break;
            case 2:
                holder.tvLiveTime.setText(mContext.getResources().getString(R.string.chapter_live_casting_state));
                break;
            case 3:
                holder.tvLiveTime.setText(mContext.getResources().getString(R.string.live_time_countdown));
                // When the countdown ends, finishedCountdown switches this row to the start-time
                // layout.
                holder.countdownView.setOnCountdownEndListener(cv -> finishedCountdown(holder.liveCard, lesson, position));
                break;
        }
    }

    protected void refreshTime(BaseTabChapterHolder holder ,ChapterLiveLesson lesson, long remainingDuration, int position) {
        // A positive remaining time starts the countdown; zero or less shows all zeros and ends
        // the countdown at once, which rebinds the row.
        if (remainingDuration > 0) {
            holder.countdownView.start(remainingDuration);
        } else {
            holder.countdownView.stop();
            holder.countdownView.allShowZero();

            finishedCountdown(holder.liveCard, lesson, position);
        }
    }

    protected void finishedCountdown(View root, ChapterLiveLesson chapterLiveLesson, int position) {

        // Posting delays the type change and notifyItemChanged until after the current callback or
        // bind pass, instead of changing the adapter from inside it.
        root.post(() -> {
            // Type 0 makes the rebind through updateItem and setLiveCard show the start-time
            // layout.
            chapterLiveLesson.setType(0);

            //通过 post 延后刷新该 item
            notifyItemChanged(position, new UpdatePayload(PAYLOAD_LIVE_COUNTDOWN_FINISHED));
        });
    }
}

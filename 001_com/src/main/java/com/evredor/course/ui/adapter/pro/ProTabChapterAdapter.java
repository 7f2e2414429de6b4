/*
 * Binds a RecyclerView list of StudyTabItemChapter entries into Pro course cards, with four view
 * types: chapter cards from two layouts (types 0 and 1), and unit-finished or course-finished
 * items (types 2 and 3). A full bind fills a chapter card from the item at its position. A bind
 * with payloads hands the first UpdatePayload to the inherited updateItem instead. The update
 * overrides below redraw only the state and module progress, and some of them also animate the
 * state row. Live lesson timers start when a card is attached and stop when it is detached. Taps,
 * unlocks and finish animations are reported to the inherited chapterCardStateListener.
 */
package com.evredor.course.ui.adapter.pro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.course.model.ModuleStateInfo;
import com.evredor.course.model.StudyTabItemChapter;
import com.evredor.course.model.live.ChapterLiveLesson;
import com.evredor.course.ui.adapter.BaseTabChapterAdapter;
import com.evredor.course.ui.adapter.payload.UpdatePayload;
import com.evredor.course.ui.adapter.viewholder.BaseTabChapterHolder;
import com.evredor.course.ui.adapter.viewholder.pro.CourseFinishedHolder;
import com.evredor.course.ui.adapter.viewholder.pro.ProTabChapterHolder;
import com.evredor.course.ui.adapter.viewholder.pro.UnitFinishedHolder;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;

import java.util.List;

/**
 * Pro课程Adapter
 */

public class ProTabChapterAdapter extends BaseTabChapterAdapter {

    /**
     * Keeps a reference to the caller's list rather than a copy, and fetches the user once here.
     * courseType is set to 0 for the inherited code; the PST adapter sets 5.
     */
    public ProTabChapterAdapter(Context context, List<StudyTabItemChapter> dataList) {
        mContext = context;
        mList = dataList;
        user = KuyuApplication.getUser_2();
        courseType = 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Types 0 and 1 share ProTabChapterHolder and differ only in layout. Any view type outside
        // 0 to 3 leaves the switch and returns null.
        switch (viewType) {
            case 0:
                View chapterNormalView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_pro_tab_single_chapter, parent, false);
                return new ProTabChapterHolder(chapterNormalView);
            case 1:
                View chapterLastView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_pro_tab_single_chapter_last, parent, false);
                return new ProTabChapterHolder(chapterLastView);
            case 2:
                View unitView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_pro_tab_unit_finished, parent, false);
                return new UnitFinishedHolder(unitView);
            case 3:
                View courseView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_pro_tab_course_finished, parent, false);
                return new CourseFinishedHolder(courseView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type picks the cast below. The holder must therefore have been created for the
        // same type, or the cast throws ClassCastException.
        int viewType = getItemViewType(position);
        final StudyTabItemChapter chapter = mList.get(position);

        switch (viewType) {
            case 0:
            case 1:
                ProTabChapterHolder bindingHolder = (ProTabChapterHolder) holder;
                ImageLoader.show(mContext, chapter.getCover(), R.color.light_gray, R.color.light_gray, bindingHolder.imgBg);
                // Both modules are read up front and are used without null checks. When the
                // improvement module does not exist, its row is made INVISIBLE rather than GONE,
                // so the row keeps its space in the layout.
                ModuleStateInfo core = chapter.getCoreModule();
                ModuleStateInfo improvement = chapter.getImprovementModule();

                // Each index is turned into a string before formatting. For example, unit index 3
                // passes "3" into the study_system_unit_sequence pattern, and the chapter line
                // below does the same with the chapter index.
                bindingHolder.tvUnit.setText(
                        String.format(mContext.getResources().getString(R.string.study_system_unit_sequence),
                                String.valueOf(chapter.getUnitIndex())));
                bindingHolder.tvChapter.setText(
                        String.format(mContext.getResources().getString(R.string.study_system_chapter_sequence),
                                String.valueOf(chapter.getChapterIndex())));

                // 状态
                bindingHolder.tvState.setText(getState(chapter));
                bindingHolder.imgStateIndicator.setImageDrawable(getStateIndicator(chapter));

                // 描述
                bindingHolder.tvDescription.setText(chapter.getChapterDescription());

                // 核心模块
                bindingHolder.tvCoreProgress.setText(getCoreProgress(core));

                // 提高模块
                bindingHolder.llImprovement.setVisibility(improvement.isExisted() ? View.VISIBLE : View.INVISIBLE);
                bindingHolder.imgImprovement.setImageDrawable(getImprovementIndicator());
                bindingHolder.tvImprovementProgress.setText(getImprovementProgress(improvement));

                // 点击
                bindingHolder.cardView.setOnClickListener(v -> clickItem(bindingHolder, chapter, position));

                // 直播卡片
                setLiveCard((BaseTabChapterHolder) holder, chapter, position);
                break;
            case 2:
                // Every full bind of a finished item replays the animation, reports its start to
                // the listener and shows the tip again. Rebinding the same position repeats all
                // three, and the course-finished case below does the same with its own callback.
                UnitFinishedHolder unitHolder = (UnitFinishedHolder) holder;
                unitHolder.lottieUnitView.playAnimation();
                chapterCardStateListener.onUnitFinishedAnimStart();
                unitHolder.tipView.show();
                break;
            case 3:
                CourseFinishedHolder courseHolder = (CourseFinishedHolder) holder;
                courseHolder.lottieUnitView.playAnimation();
                chapterCardStateListener.onCourseFinishedAnimStart();
                courseHolder.tipView.show();
                break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payloads this is a full rebind. Otherwise only the first payload is read; it
        // must be an UpdatePayload, and the holder must cast to BaseTabChapterHolder.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            UpdatePayload payload = (UpdatePayload) payloads.get(0);
            final StudyTabItemChapter chapter = mList.get(position);
            BaseTabChapterHolder bindingHolder = (BaseTabChapterHolder) holder;
            updateItem(bindingHolder, payload, chapter, position);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // getAdapterPosition can return RecyclerView.NO_POSITION while the adapter is changing, so
        // the list is read only when isListPositionValid passes.
        int position = holder.getAdapterPosition();
        if (CommonUtils.isListPositionValid(mList, position)) {
            StudyTabItemChapter chapter = mList.get(position);
            // Only type 0 items get live-card handling. For those items the live lesson is
            // dereferenced without a null check.
            if (chapter.getType() == 0) {
                BaseTabChapterHolder baseHolder = (BaseTabChapterHolder) holder;
                ChapterLiveLesson liveLesson = chapter.getChapterLiveLesson();
                // For live type 2 the chronometer is based on the lesson's base time. Chronometer
                // counts up from its base against SystemClock.elapsedRealtime, so getBaseTime has
                // to be on that clock.
                switch (liveLesson.getType()) {
                    case 2:
                        // 直播中
                        baseHolder.chronometer.setBase(liveLesson.getBaseTime());
                        baseHolder.chronometer.start();
                        baseHolder.lottiePlaying.playAnimation();
                        break;
                    case 3:
                        // 倒计时
                        long time = liveLesson.getEndCountDownTime()
                                - System.currentTimeMillis();
                        // The remaining time is recomputed from wall-clock time on every attach.
                        // For example, an end time 30000 ms after now passes 30000 to refreshTime;
                        // an end time already past gives a negative value.
                        refreshTime(baseHolder, liveLesson, time, position);
                        break;
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Uses the same position and type checks as attach to pick what to stop: the chronometer
        // and playing animation for type 2, the countdown for type 3.
        int position = holder.getAdapterPosition();
        if (CommonUtils.isListPositionValid(mList, position)) {
            StudyTabItemChapter chapter = mList.get(position);
            if (chapter.getType() == 0) {
                BaseTabChapterHolder baseHolder = (BaseTabChapterHolder) holder;
                int type = chapter.getChapterLiveLesson().getType();
                if (type == 2) {
                    baseHolder.chronometer.stop();
                    baseHolder.lottiePlaying.cancelAnimation();
                } else if (type == 3) {
                    baseHolder.countdownView.stop();
                }
            }
        }
    }

    @Override
    public void clickItem(RecyclerView.ViewHolder holder, StudyTabItemChapter chapter, int position) {
        ProTabChapterHolder bindingHolder = (ProTabChapterHolder) holder;
        // The isFastClick(500) check comes before the lock test, so when it returns true the tap
        // does nothing, not even show the unlock tip. Unlocked chapters pass only their position
        // to the listener; locked ones show the tip unless it is already showing.
        if (ClickCheckUtils.isFastClick(500)) return;
        if (chapter.isUnlocked()) {
            chapterCardStateListener.onChapterClick(position);
        } else {
            if (!bindingHolder.unlockTipView.isShowing()) {
                bindingHolder.unlockTipView.show();
            }
        }
    }

    /**
     * Redraws only the state text, state indicator, core progress and improvement row. The cover,
     * indices, description, click listener and live card stay as the last full bind left them.
     */
    @Override
    public void updateView(RecyclerView.ViewHolder holder, StudyTabItemChapter chapter) {
        ProTabChapterHolder bindingHolder = (ProTabChapterHolder) holder;
        bindingHolder.tvState.setText(getState(chapter));
        bindingHolder.imgStateIndicator.setImageDrawable(getStateIndicator(chapter));

        ModuleStateInfo core = chapter.getCoreModule();
        ModuleStateInfo improvement = chapter.getImprovementModule();
        bindingHolder.tvCoreProgress.setText(getCoreProgress(core));
        bindingHolder.llImprovement.setVisibility(improvement.isExisted() ? View.VISIBLE : View.INVISIBLE);
        bindingHolder.imgImprovement.setImageDrawable(getImprovementIndicator());
        bindingHolder.tvImprovementProgress.setText(getImprovementProgress(improvement));
    }

    /**
     * A finished part redraws the card without any animation.
     */
    @Override
    public void updatePartFinished(RecyclerView.ViewHolder holder, StudyTabItemChapter chapter, UpdatePayload payload) {
        updateView(holder, chapter);
    }

    /**
     * The view is redrawn before the state-row animation starts, so the animation plays over the
     * new state. Unit and course completion below follow the same two steps.
     */
    @Override
    public void updateChapterFinished(RecyclerView.ViewHolder holder, StudyTabItemChapter chapter, UpdatePayload payload) {
        ProTabChapterHolder bindingHolder = (ProTabChapterHolder) holder;
        updateView(holder, chapter);
        startChapterFinishedAnim(bindingHolder.llState, payload);
    }

    /**
     * An unlock redraws only the state label and indicator, leaving the progress rows alone, and
     * then passes the payload to the listener.
     */
    @Override
    public void updateChapterUnlock(RecyclerView.ViewHolder holder, StudyTabItemChapter chapter, UpdatePayload payload) {
        ProTabChapterHolder bindingHolder = (ProTabChapterHolder) holder;
        bindingHolder.tvState.setText(getState(chapter));
        bindingHolder.imgStateIndicator.setImageDrawable(getStateIndicator(chapter));
        chapterCardStateListener.onChapterUnlocked(payload);
    }

    @Override
    public void updateUnitFinished(RecyclerView.ViewHolder holder, StudyTabItemChapter chapter, UpdatePayload payload) {
        ProTabChapterHolder bindingHolder = (ProTabChapterHolder) holder;
        updateView(holder, chapter);
        startChapterFinishedAnim(bindingHolder.llState, payload);
    }

    @Override
    public void updateCourseFinished(RecyclerView.ViewHolder holder, StudyTabItemChapter chapter, UpdatePayload payload) {
        ProTabChapterHolder bindingHolder = (ProTabChapterHolder) holder;
        updateView(holder, chapter);
        startChapterFinishedAnim(bindingHolder.llState, payload);
    }
}

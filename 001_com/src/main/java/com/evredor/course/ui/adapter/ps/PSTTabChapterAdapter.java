/*
 * Binds StudyTabItemChapter entries into PST course cards in a RecyclerView, using the same four
 * view types as the Pro adapter but with PST layouts. A chapter card shows order, progress, name,
 * title and description. It also shows three module icons (textbook, improvement, test), each
 * picked by whether its module is finished and shown only when its module is online. Payload binds
 * go to the inherited updateItem, and the update overrides here redraw the state, progress and
 * icons, some also animating the state row. Live lesson timers run between attach and detach.
 * Tapping a locked chapter shows an unlock tip that is told whether the user's membership is
 * valid.
 */
package com.evredor.course.ui.adapter.ps;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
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
import com.evredor.course.ui.adapter.viewholder.pro.UnitFinishedHolder;
import com.evredor.course.ui.adapter.viewholder.ps.PSTTabChapterHolder;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;

import java.util.List;

/**
 * PST课程Adapter
 */

public class PSTTabChapterAdapter extends BaseTabChapterAdapter {

    /**
     * courseType 5 marks this adapter for the inherited code. The user read here is the object
     * consulted for membership when a locked chapter is tapped, so it must be non-null by then.
     */
    public PSTTabChapterAdapter(Context context, List<StudyTabItemChapter> dataList) {
        mContext = context;
        mList = dataList;
        user = KuyuApplication.getUser_2();
        courseType = 5;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The unit and course finished items reuse the Pro holder classes with PST layouts. A view
        // type other than 0 to 3 returns null.
        switch (viewType) {
            case 0:
                View chapterNormalView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_ps_single_chapter, parent, false);
                return new PSTTabChapterHolder(chapterNormalView);
            case 1:
                View chapterLastView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_ps_single_chapter_last, parent, false);
                return new PSTTabChapterHolder(chapterLastView);
            case 2:
                View unitView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_pst_tab_unit_finished, parent, false);
                return new UnitFinishedHolder(unitView);
            case 3:
                View courseView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_pst_tab_course_finished, parent, false);
                return new CourseFinishedHolder(courseView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A holder created for a different view type would fail the cast chosen by this value.
        int viewType = getItemViewType(position);
        final StudyTabItemChapter chapter = mList.get(position);

        switch (viewType) {
            case 0:
            case 1:
                PSTTabChapterHolder bindingHolder = (PSTTabChapterHolder) holder;
                ImageLoader.show(mContext, chapter.getCover(), R.color.light_gray, R.color.light_gray, bindingHolder.imgBg);
                // Order and progress text come from inherited helpers. updateView later recomputes
                // the progress, but not the order, name, title or description.
                bindingHolder.tvChapterOrder.setText(getChapterOrder(chapter));
                bindingHolder.tvChapterProgress.setText(getChapterProgress(chapter));
                // The chapter index is passed in as a string; for example, index 7 fills the
                // primary chapter pattern with "7".
                bindingHolder.tvChapterName.setText(
                        String.format(mContext.getResources().getString(R.string.study_system_primary_chapter_sequence),
                                String.valueOf(chapter.getChapterIndex())));
                bindingHolder.tvChapterTitle.setText(chapter.getChapterTitle());
                bindingHolder.tvDescription.setText(chapter.getChapterDescription());

                // 课本，提升，测试模块
                bindingHolder.imgTextbook.setImageDrawable(getTextbookDrawable(chapter));
                // All three icons get a drawable even when setModuleVisibility then hides them.
                bindingHolder.imgImprovement.setImageDrawable(getImprovementDrawable(chapter));
                bindingHolder.imgTest.setImageDrawable(getTestDrawable(chapter));

                // 是否显示模块
                setModuleVisibility(bindingHolder, chapter);

                // 状态
                bindingHolder.tvState.setText(getState(chapter));
                bindingHolder.imgStateIndicator.setImageDrawable(getStateIndicator(chapter));

                // 点击
                bindingHolder.cardView.setOnClickListener(v -> clickItem(bindingHolder, chapter, position));

                // 直播卡片
                setLiveCard((BaseTabChapterHolder) holder, chapter, position);
                break;
            case 2:
                // Each bind of a finished item plays its animation, notifies the listener and
                // shows the tip, so a rebind repeats all three. The course case below mirrors this
                // with onCourseFinishedAnimStart.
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
        // Empty payloads mean a full rebind. Otherwise only the first payload is used; it must be
        // an UpdatePayload, and the holder must cast to BaseTabChapterHolder.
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
        // The position may be RecyclerView.NO_POSITION during adapter changes, so the item is read
        // only after isListPositionValid passes. Only type 0 chapters, whose live lesson must be
        // non-null, start timers.
        int position = holder.getAdapterPosition();
        if (CommonUtils.isListPositionValid(mList, position)) {
            StudyTabItemChapter chapter = mList.get(position);
            if (chapter.getType() == 0) {
                BaseTabChapterHolder baseHolder = (BaseTabChapterHolder) holder;
                ChapterLiveLesson liveLesson = chapter.getChapterLiveLesson();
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
                        // The countdown is derived from wall-clock time at attach. For example, an
                        // end 45000 ms from now gives 45000, and an end already past gives a
                        // negative value.
                        refreshTime(baseHolder, liveLesson, time, position);
                        break;
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Stops whatever attach started for the same live type: the chronometer and playing
        // animation for type 2, the countdown for type 3.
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
        PSTTabChapterHolder bindingHolder = (PSTTabChapterHolder) holder;
        // When isFastClick(500) returns true the tap is dropped before the lock test, so neither
        // the listener nor the unlock tip reacts.
        if (ClickCheckUtils.isFastClick(500)) return;
        if (chapter.isUnlocked()) {
            chapterCardStateListener.onChapterClick(position);
        } else {
            if (!bindingHolder.unlockTipView.isShowing()) {
                // Unlike the Pro card, the tip receives user.isMemberValid(), evaluated at tap
                // time on the user fetched in the constructor.
                bindingHolder.unlockTipView.show(user.isMemberValid());
            }
        }
    }

    /**
     * Besides the state, this also redraws the progress, all three icons and their visibility. A
     * module that becomes finished or online is therefore shown without a full bind.
     */
    @Override
    public void updateView(RecyclerView.ViewHolder holder, StudyTabItemChapter chapter) {
        PSTTabChapterHolder bindingHolder = (PSTTabChapterHolder) holder;
        bindingHolder.tvState.setText(getState(chapter));
        bindingHolder.imgStateIndicator.setImageDrawable(getStateIndicator(chapter));
        bindingHolder.tvChapterProgress.setText(getChapterProgress(chapter));

        bindingHolder.imgTextbook.setImageDrawable(getTextbookDrawable(chapter));
        bindingHolder.imgImprovement.setImageDrawable(getImprovementDrawable(chapter));
        bindingHolder.imgTest.setImageDrawable(getTestDrawable(chapter));

        // 是否显示模块
        setModuleVisibility(holder, chapter);
    }

    /**
     * A finished part redraws the card with no animation.
     */
    @Override
    public void updatePartFinished(RecyclerView.ViewHolder holder, StudyTabItemChapter chapter, UpdatePayload payload) {
        updateView(holder, chapter);
    }

    /**
     * The redraw comes first so the state-row animation plays over the new state. The unit and
     * course hooks below repeat these two steps.
     */
    @Override
    public void updateChapterFinished(RecyclerView.ViewHolder holder, StudyTabItemChapter chapter, UpdatePayload payload) {
        PSTTabChapterHolder bindingHolder = (PSTTabChapterHolder) holder;
        updateView(holder, chapter);
        startChapterFinishedAnim(bindingHolder.llState, payload);
    }

    /**
     * An unlock refreshes only the state label and indicator and leaves the icons and progress
     * alone. It then forwards the payload to the listener.
     */
    @Override
    public void updateChapterUnlock(RecyclerView.ViewHolder holder, StudyTabItemChapter chapter, UpdatePayload payload) {
        PSTTabChapterHolder bindingHolder = (PSTTabChapterHolder) holder;
        bindingHolder.tvState.setText(getState(chapter));
        bindingHolder.imgStateIndicator.setImageDrawable(getStateIndicator(chapter));
        chapterCardStateListener.onChapterUnlocked(payload);
    }

    @Override
    public void updateUnitFinished(RecyclerView.ViewHolder holder, StudyTabItemChapter chapter, UpdatePayload payload) {
        PSTTabChapterHolder bindingHolder = (PSTTabChapterHolder) holder;
        updateView(holder, chapter);
        startChapterFinishedAnim(bindingHolder.llState, payload);
    }

    @Override
    public void updateCourseFinished(RecyclerView.ViewHolder holder, StudyTabItemChapter chapter, UpdatePayload payload) {
        PSTTabChapterHolder bindingHolder = (PSTTabChapterHolder) holder;
        updateView(holder, chapter);
        startChapterFinishedAnim(bindingHolder.llState, payload);
    }

    /**
     * Any module that is not finished gets the _locked icon, whether or not the chapter itself is
     * unlocked. For example, isFinished false picks icon_ps_study_tab_m1_locked, and the
     * improvement and test helpers below apply the same rule to m2 and m3.
     */
    private Drawable getTextbookDrawable(StudyTabItemChapter item) {
        ModuleStateInfo textbook = item.getPsTextbookModule();
        int textbookDrawableId = textbook.isFinished() ? R.drawable.icon_ps_study_tab_m1 : R.drawable.icon_ps_study_tab_m1_locked;
        return ContextCompat.getDrawable(mContext, textbookDrawableId);
    }

    private Drawable getImprovementDrawable(StudyTabItemChapter item) {
        ModuleStateInfo improvement = item.getPsImprovementModule();
        int improvementDrawableId = improvement.isFinished() ? R.drawable.icon_ps_study_tab_m2 : R.drawable.icon_ps_study_tab_m2_locked;
        return ContextCompat.getDrawable(mContext, improvementDrawableId);
    }

    private Drawable getTestDrawable(StudyTabItemChapter item) {
        ModuleStateInfo test = item.getPsTestModule();
        int testDrawableId = test.isFinished() ? R.drawable.icon_ps_study_tab_m3 : R.drawable.icon_ps_study_tab_m3_locked;
        return ContextCompat.getDrawable(mContext, testDrawableId);
    }

    /**
     * Visibility depends only on isOnline, not on whether a module is finished. Hidden icons use
     * GONE and take no layout space, unlike the Pro card's INVISIBLE improvement row.
     */
    private void setModuleVisibility(RecyclerView.ViewHolder holder, StudyTabItemChapter item) {
        PSTTabChapterHolder bindingHolder = (PSTTabChapterHolder) holder;
        ModuleStateInfo textbook = item.getPsTextbookModule();
        ModuleStateInfo improvement = item.getPsImprovementModule();
        ModuleStateInfo test = item.getPsTestModule();

        bindingHolder.imgTextbook.setVisibility(textbook.isOnline() ? View.VISIBLE : View.GONE);
        bindingHolder.imgImprovement.setVisibility(improvement.isOnline() ? View.VISIBLE : View.GONE);
        bindingHolder.imgTest.setVisibility(test.isOnline() ? View.VISIBLE : View.GONE);
    }
}

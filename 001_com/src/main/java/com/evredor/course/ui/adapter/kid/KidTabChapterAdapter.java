/*
 * Binds the kid course's chapter list, which holds chapter cards (ordinary and last) and rows for
 * the unit-finished and course-finished animations, chosen by view type. A full bind fills a card
 * from the chapter and its module state. A payload bind passes only the first UpdatePayload to the
 * base class's updateItem, and the update overrides here refresh just state, progress and part
 * icons. Attaching and detaching a row starts and stops the live-lesson timers for chapters of
 * type 0. Taps open unlocked chapters through the state listener and otherwise show the unlock
 * tip.
 */
package com.evredor.course.ui.adapter.kid;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.course.model.KidModuleStateInfo;
import com.evredor.course.model.StudyTabItemChapter;
import com.evredor.course.model.live.ChapterLiveLesson;
import com.evredor.course.ui.adapter.BaseTabChapterAdapter;
import com.evredor.course.ui.adapter.payload.UpdatePayload;
import com.evredor.course.ui.adapter.viewholder.BaseTabChapterHolder;
import com.evredor.course.ui.adapter.viewholder.kid.KidTabChapterHolder;
import com.evredor.course.ui.adapter.viewholder.pro.CourseFinishedHolder;
import com.evredor.course.ui.adapter.viewholder.pro.UnitFinishedHolder;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class KidTabChapterAdapter extends BaseTabChapterAdapter {

    /**
     * The list is kept as given, and the user is read from the application once, at construction.
     */
    public KidTabChapterAdapter(Context context, List<StudyTabItemChapter> moduleInfos) {
        this.mContext = context;
        this.mList = moduleInfos;
        this.user = KuyuApplication.getUser_2();
        this.courseType = 3;
    }

    // 0: 章节卡片 1: 最后一个章节卡片 2: 单元完成动画 3: 课程完成动画
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new KidTabChapterHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_kid_tab_single_chapter, parent, false));

            case 1:
                return new KidTabChapterHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_kid_tab_single_chapter_last, parent, false));

            case 2:
                return new UnitFinishedHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_kid_tab_unit_finished, parent, false));

            case 3:
                return new CourseFinishedHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_kid_tab_course_finished, parent, false));

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Types 0 and 1 share one binding because both inflate a KidTabChapterHolder and differ
        // only in layout.
        final int viewType = getItemViewType(position);

        final StudyTabItemChapter item = mList.get(position);

        switch (viewType) {
            case 0:
            case 1:
                KidTabChapterHolder kidHolder = (KidTabChapterHolder) holder;

                ImageLoader.show(mContext, item.getCover(), R.color.light_gray, R.color.light_gray, kidHolder.imgBg);

                KidModuleStateInfo info = item.getKidModuleStateInfo();

                kidHolder.tvChapterOrder.setText(getChapterOrder(item));
                kidHolder.tvChapterProgress.setText(getChapterProgress(item));
                // The chapter index is passed as a string into the resource pattern. For example,
                // index 3 fills the pattern with "3".
                kidHolder.tvChapterName.setText(String.format(mContext.getResources()
                        .getString(R.string.study_system_kid_chapter_sequence), String.valueOf(item.getChapterIndex())));
                kidHolder.tvChapterTitle.setText(item.getChapterTitle());
                kidHolder.tvDescription.setText(item.getChapterDescription());
                kidHolder.imgWord.setImageDrawable(getWordDrawable(info));
                kidHolder.imgImprovement.setImageDrawable(getImprovementDrawable(info));
                kidHolder.tvState.setText(getState(item));
                kidHolder.imgStateIndicator.setImageDrawable(getStateIndicator(item));
                // The click handler receives the position as it was when this row was bound.
                kidHolder.cardView.setOnClickListener(v -> clickItem(kidHolder,item,position));

                // The cast requires KidTabChapterHolder to be a BaseTabChapterHolder, or this line
                // throws.
                setLiveCard((BaseTabChapterHolder) holder, item, position);
                break;

            case 2:

                final UnitFinishedHolder unitHolder = (UnitFinishedHolder) holder;
                unitHolder.lottieUnitView.playAnimation();
                // The animation and the listener call run on every bind of this row, including
                // rebinds. chapterCardStateListener has no null check, so it must be set before
                // these rows appear.
                chapterCardStateListener.onUnitFinishedAnimStart();
                unitHolder.tipView.show();

                break;
            case 3:

                final CourseFinishedHolder courseFinishedHolder = (CourseFinishedHolder) holder;
                courseFinishedHolder.lottieUnitView.playAnimation();
                //动画开始
                chapterCardStateListener.onCourseFinishedAnimStart();
                courseFinishedHolder.tipView.show();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise only the first payload is used and
        // any others are ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {

            final UpdatePayload updatePayload = (UpdatePayload)payloads.get(0);

            final StudyTabItemChapter item = mList.get(position);

            updateItem((BaseTabChapterHolder) holder, updatePayload, item, position);
        }
    }

    @Override
    public void clickItem(RecyclerView.ViewHolder holder, StudyTabItemChapter item, int position) {

        KidTabChapterHolder kidHolder = (KidTabChapterHolder) holder;

        // The fast-click check comes first, so a second tap within the check's window neither
        // opens a chapter nor shows a tip.
        if (ClickCheckUtils.isFastClick(500)){
            return;
        }

        if (item.isUnlocked()){
            chapterCardStateListener.onChapterClick(position);
        }else {

            // The tip is shown only if it is not already showing, and it is told whether the
            // user's membership is valid.
            if (!kidHolder.unlockTipView.isShowing()){
                kidHolder.unlockTipView.show(user.isMemberValid());
            }
        }

    }

    // 直播状态 2: 正在直播 3: 即将开始
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // getAdapterPosition returns NO_POSITION (-1) for a row that is being removed, so the
        // position is validated before indexing the list.
        final int position = holder.getAdapterPosition();

        if (!CommonUtils.isListPositionValid(mList, position)){
            return;
        }

        final StudyTabItemChapter item = mList.get(position);

        // Only chapters of type 0 carry live-lesson timers, and their ChapterLiveLesson is read
        // without a null check.
        if (item.getType() == 0){
            BaseTabChapterHolder chapterHolder = (BaseTabChapterHolder)holder;

            final ChapterLiveLesson chapterLiveLesson = item.getChapterLiveLesson();

            switch (chapterLiveLesson.getType()){
                case 2:
                    chapterHolder.chronometer.setBase(chapterLiveLesson.getBaseTime());
                    chapterHolder.chronometer.start();
                    chapterHolder.lottiePlaying.playAnimation();
                    break;
                case 3:

                    final long currentMills = System.currentTimeMillis();

                    long futureMills = chapterLiveLesson.getEndCountDownTime();

                    // For example, a countdown end 90,000 ms after the current time gives 90,000
                    // ms to refreshTime.
                    long mills = futureMills - currentMills;

                    refreshTime(chapterHolder, chapterLiveLesson, mills, position);

                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

        // Mirrors onViewAttachedToWindow and stops the chronometer, animation or countdown for
        // rows leaving the screen, using the same position check.
        final int position = holder.getAdapterPosition();

        if (!CommonUtils.isListPositionValid(mList, position)){
            return;
        }

        final StudyTabItemChapter item = mList.get(position);

        if (item.getType() == 0){

            BaseTabChapterHolder chapterHolder = (BaseTabChapterHolder)holder;

            final ChapterLiveLesson chapterLiveLesson = item.getChapterLiveLesson();

            switch (chapterLiveLesson.getType()){
                case 2:
                    chapterHolder.chronometer.stop();
                    chapterHolder.lottiePlaying.cancelAnimation();
                    break;
                case 3:
                    chapterHolder.countdownView.stop();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 更新卡片信息
     * @param holder ViewHolder
     * @param item 章节信息
     */
    @Override
    public void updateView(RecyclerView.ViewHolder holder, StudyTabItemChapter item) {
        // Refreshes only the parts that change with progress: the state text and indicator, the
        // progress text and the two part icons. Cover, titles and the description stay as bound.
        KidTabChapterHolder kidHolder = (KidTabChapterHolder) holder;

        kidHolder.tvState.setText(getState(item));
        kidHolder.imgStateIndicator.setImageDrawable(getStateIndicator(item));
        kidHolder.tvChapterProgress.setText(getChapterProgress(item));

        final KidModuleStateInfo info = item.getKidModuleStateInfo();

        kidHolder.imgWord.setImageDrawable(getWordDrawable(info));
        kidHolder.imgImprovement.setImageDrawable(getImprovementDrawable(info));
    }

    @Override
    public void updatePartFinished(RecyclerView.ViewHolder holder, StudyTabItemChapter item, UpdatePayload updatePayload) {
        // Finishing a part needs only the refresh, with no animation.
        updateView(holder,item);
    }

    @Override
    public void updateUnitFinished(RecyclerView.ViewHolder holder, StudyTabItemChapter item, UpdatePayload updatePayload) {

        KidTabChapterHolder kidHolder = (KidTabChapterHolder) holder;
        updateView(holder,item);

        // The unit-finished, chapter-finished and course-finished updates all refresh the card and
        // then run the same chapter-finished animation on llState with the payload.
        startChapterFinishedAnim(kidHolder.llState, updatePayload);
    }

    @Override
    public void updateChapterFinished(RecyclerView.ViewHolder holder, StudyTabItemChapter item, UpdatePayload updatePayload) {

        KidTabChapterHolder kidHolder = (KidTabChapterHolder) holder;
        updateView(holder,item);

        startChapterFinishedAnim(kidHolder.llState, updatePayload);
    }

    @Override
    public void updateCourseFinished(RecyclerView.ViewHolder holder, StudyTabItemChapter item, UpdatePayload updatePayload) {

        KidTabChapterHolder kidHolder = (KidTabChapterHolder) holder;
        updateView(holder,item);

        startChapterFinishedAnim(kidHolder.llState, updatePayload);
    }


    @Override
    public void updateChapterUnlock(RecyclerView.ViewHolder holder, StudyTabItemChapter item, UpdatePayload updatePayload) {

        // Unlocking changes only the state text and indicator. The listener then receives the
        // payload.
        KidTabChapterHolder kidHolder = (KidTabChapterHolder) holder;

        kidHolder.tvState.setText(getState(item));
        kidHolder.imgStateIndicator.setImageDrawable(getStateIndicator(item));

        chapterCardStateListener.onChapterUnlocked(updatePayload);
    }

    private Drawable getWordDrawable(KidModuleStateInfo info) {
        // Each part icon switches between its normal and locked drawable by the matching unlocked
        // flag. The info must be non-null.
        int res =  info.isWordUnlocked() ? R.drawable.icon_kid_part_word : R.drawable.icon_kid_part_word_locked;
        return ContextCompat.getDrawable(mContext, res);
    }

    private Drawable getImprovementDrawable(KidModuleStateInfo info) {
        int res = info.isImprovementUnlocked() ? R.drawable.icon_kid_part_improvement : R.drawable.icon_kid_part_improvement_locked;
        return ContextCompat.getDrawable(mContext, res);
    }
}

/*
 * Shows a course's chapters as a RecyclerView list of lesson cards, plus unit-finished and
 * course-finished celebration rows. View types 0 and 1 both bind a chapter card; 1 uses the
 * last-card layout. Types 4 and 5 play a Lottie animation, show a tip and tell
 * chapterCardStateListener that the animation started. A bind that carries a payload takes the
 * first UpdatePayload to the inherited updateItem. The update overrides here refresh the cover and
 * progress text, and the chapter, unit and course finished ones also report
 * onChapterFinishedAnimStart. Taps leave the adapter through chapterCardStateListener for cards
 * and through OnItemChildClick for the scene button.
 */
package com.evredor.course.ui.adapter.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.course.model.StudyTabItemChapter;
import com.evredor.course.ui.adapter.BaseTabSingleChapterAdapter;
import com.evredor.course.ui.adapter.payload.UpdatePayload;
import com.evredor.course.ui.adapter.viewholder.pro.CourseFinishedHolder;
import com.evredor.course.ui.adapter.viewholder.pro.UnitFinishedHolder;
import com.evredor.course.ui.adapter.viewholder.tab.BaseTabSingleChapterHolder;
import com.evredor.course.ui.adapter.viewholder.tab.TabSingleChapterHolder;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class TabSingleChapterAdapter extends BaseTabSingleChapterAdapter {

    /**
     * Decides whether every chapter card shows the start-scene button.
     */
    private boolean hasScene;
    private OnItemChildClick onItemChildClick;

    public TabSingleChapterAdapter(Context mContext, List<StudyTabItemChapter> mList, int courseType, boolean hasScene) {
        this.mContext = mContext;
        this.mList = mList;
        this.user = KuyuApplication.getUser_2();
        this.courseType = courseType;
        this.hasScene = hasScene;
        // isNewUser is true only when the user's creation time falls on today. This reads the user
        // fetched just above, so the constructor needs getUser_2 to return a user.
        this.isNewUser = DateUtils.isToday(DateUtils.getTimeStampByDate(user.getCreatedTime()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view types 0, 1, 4 and 5 get a holder, so the base class's getItemViewType must
        // yield one of these.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new TabSingleChapterHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_tab_single_chapter, parent, false));
                break;
            case 1:
                // Type 1 uses a different layout but the same holder class, which is why
                // onBindViewHolder sends types 0 and 1 both to bindItem.
                holder = new TabSingleChapterHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_tab_single_chapter_last, parent, false));
                break;
            case 4:
                holder = new UnitFinishedHolder(LayoutInflater.from(mContext).inflate(getUnitFinishedLayout(), parent, false));
                break;
            case 5:
                holder = new CourseFinishedHolder(LayoutInflater.from(mContext).inflate(getCourseFinishedLayout(), parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        StudyTabItemChapter item = mList.get(position);
        switch (type) {
            case 0:
            case 1:
                bindItem(item, holder, position);
                break;
            case 4:
                UnitFinishedHolder unitFinishedHolder = (UnitFinishedHolder) holder;
                // The animation, listener call and tip run on every bind of this row, so rebinding
                // it replays them.
                unitFinishedHolder.lottieUnitView.playAnimation();
                chapterCardStateListener.onUnitFinishedAnimStart();
                unitFinishedHolder.tipView.show();
                break;
            case 5:
                CourseFinishedHolder courseFinishedHolder = (CourseFinishedHolder) holder;
                courseFinishedHolder.lottieUnitView.playAnimation();
                chapterCardStateListener.onCourseFinishedAnimStart();
                courseFinishedHolder.tipView.show();
                break;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // With no payload the full bind runs. Otherwise only the first payload is used and the
        // holder is cast to a chapter-card holder, so payload updates must target type 0 or 1
        // rows.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            UpdatePayload payload = (UpdatePayload) payloads.get(0);
            StudyTabItemChapter model = mList.get(position);
            updateItem((BaseTabSingleChapterHolder) holder, payload, model, position);
        }
    }

    private void bindItem(StudyTabItemChapter item, RecyclerView.ViewHolder holder, int position) {
        Chapter chapter = item.getChapter();
        BaseTabSingleChapterHolder itemHolder = (BaseTabSingleChapterHolder) holder;
        ImageLoader.show(mContext, item.getCover(), R.color.light_gray, R.color.light_gray, itemHolder.imgChapter);
        itemHolder.tvChapterProgress.setText(getChapterProgress(item));
        // Numbering comes from position + 1 with no separator. For example, position 2 in a list
        // of 10 items shows "Lesson3", "3" and "/10".
        itemHolder.tvChapter.setText("Lesson" + (position + 1));
        itemHolder.tvChapterTitle.setText(chapter.getZHDescription());
        itemHolder.tvCurrent.setText(String.valueOf(position + 1));
        itemHolder.tvNum.setText("/" + getItemCount());
        // The click lambdas capture the position at bind time, so they point at the right row only
        // while rows are rebound after items move.
        itemHolder.cardView.setOnClickListener(v -> clickItem(itemHolder, item, position));
        itemHolder.tvStartScene.setVisibility(hasScene ? View.VISIBLE : View.GONE);
        itemHolder.tvStartScene.setOnClickListener(v -> {
            // A scene tap is dropped when no OnItemChildClick has been set.
            if (onItemChildClick != null) {
                onItemChildClick.onSceneClick(position);
            }
        });
    }

    @Override
    public void clickItem(RecyclerView.ViewHolder holder, StudyTabItemChapter item, int position) {
        // Only a tap that isFastClick(500) does not flag reaches onChapterClick, so rapid repeat
        // taps do not open the chapter twice.
        if (!ClickCheckUtils.isFastClick(500)) {
            chapterCardStateListener.onChapterClick(position);
        }
    }

    @Override
    public void updateView(RecyclerView.ViewHolder holder, StudyTabItemChapter item) {
        // Refreshes only the cover and progress text; the title and numbering keep what bindItem
        // set.
        BaseTabSingleChapterHolder itemHolder = (BaseTabSingleChapterHolder) holder;
        ImageLoader.show(mContext, item.getCover(), R.color.light_gray, R.color.light_gray, itemHolder.imgChapter);
        itemHolder.tvChapterProgress.setText(getChapterProgress(item));
    }

    @Override
    public void updatePartFinished(RecyclerView.ViewHolder holder, StudyTabItemChapter item, UpdatePayload payload) {
        updateView(holder, item);
    }

    @Override
    public void updateChapterFinished(RecyclerView.ViewHolder holder, StudyTabItemChapter item, UpdatePayload payload) {
        updateView(holder, item);
        //通知开始动画
        chapterCardStateListener.onChapterFinishedAnimStart(payload);
    }

    @Override
    public void updateUnitFinished(RecyclerView.ViewHolder holder, StudyTabItemChapter item, UpdatePayload payload) {
        // Unit and course completion report the chapter-finished animation here too. Their own
        // celebration animations start only when a type 4 or 5 row is bound.
        updateView(holder, item);
        //通知开始动画
        chapterCardStateListener.onChapterFinishedAnimStart(payload);
    }

    @Override
    public void updateCourseFinished(RecyclerView.ViewHolder holder, StudyTabItemChapter item, UpdatePayload payload) {
        updateView(holder, item);
        //通知开始动画
        chapterCardStateListener.onChapterFinishedAnimStart(payload);
    }

    public void setOnItemChildClick(OnItemChildClick onItemChildClick) {
        this.onItemChildClick = onItemChildClick;
    }

    /**
     * Carries the scene-button tap out of the adapter with the chapter's position.
     */
    public interface OnItemChildClick {
        void onSceneClick(int position);
    }


    // The older study tabs make it with no scene, and tell it whether the course has live lessons.
    private boolean hasLiveLesson;

    /**
     * Passes hasScene as false, so cards made through this constructor hide the start-scene
     * button.
     */
    public TabSingleChapterAdapter(Context mContext, List<StudyTabItemChapter> mList, int courseType) {
        this(mContext, mList, courseType, false);
    }

    public void setHasLiveLesson(boolean hasLiveLesson) {
        this.hasLiveLesson = hasLiveLesson;
    }
}

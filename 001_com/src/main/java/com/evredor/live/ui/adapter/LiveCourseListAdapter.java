/*
 * Renders each lesson row of the live detail course list. A row shows the order number, title,
 * divider and watched tag, plus a cover, date and status badge styled per LiveState. The row at
 * playingIndex gets a selected background and, when live or replayable, a Lottie animation. The
 * host screen supplies playingIndex, the course cover and the click listener through setters;
 * neither setter notifies, so the host must refresh the rows afterwards. Clicks report the
 * bind-time position to MyItemClickListener.
 */
package com.evredor.live.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evredor.R;
import com.evredor.live.enums.LiveState;
import com.evredor.live.model.LiveCourseInfo;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

/**
 * 直播详情界面课程列表adapter
 */
public class LiveCourseListAdapter extends RecyclerView.Adapter<LiveCourseListAdapter.MyViewHolder> {

    private Context context;
    private List<LiveCourseInfo> datas;
    /**
     * Must be set before any row is clicked, because the click lambda calls it without a null
     * check.
     */
    private MyItemClickListener itemClickListener; // 单击事件
    /**
     * -1 matches no position, so no row is highlighted until setPlayingIndex is called.
     */
    private int playingIndex = -1; // 正在播放的索引
    /**
     * Fallback image for lessons without their own video cover; not-started lessons always use it.
     */
    private String courseCover = ""; // 课程封面

    public LiveCourseListAdapter(Context context, List<LiveCourseInfo> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setItemClickListener(MyItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_course, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        LiveCourseInfo courseInfo = datas.get(position);
        // 课程序号
        String order = String.format(context.getString(R.string.course_order_xx), String.valueOf(position + 1));
        holder.tvCourseIndex.setText(order);
        // 课程名称
        holder.tvCourseName.setText(courseInfo.getTitle());
        // 分割线
        int dividerVisibility = (position == datas.size() - 1) ? View.GONE : View.VISIBLE;
        holder.divider.setVisibility(dividerVisibility);
        // 是否观看过
        int watchedVisibility = courseInfo.getPlayState().isFinished() ? View.VISIBLE : View.GONE;
        holder.tvWatched.setVisibility(watchedVisibility);
        // 设置点击事件
        holder.llItem.setOnClickListener(v -> {
            itemClickListener.onCourseClicked(position);
        });

        // An unrecognised state value returns here, so neither the state styling nor the selection
        // styling below is applied to this row.
        LiveState stateByValue = LiveState.getStateByValue(courseInfo.getState());
        if (stateByValue == null) {
            return;
        }
        // Each branch sets the cover, date text, date colour, badge text, badge colour and badge
        // background, so a recycled row never keeps another state's look.
        switch (stateByValue) {
            case NOT_START:
                setLiveNotStartState(holder, courseInfo);
                break;
            case OVER:
                setLiveOverState(holder, courseInfo);
                break;
            case COMING:
                setLiveComingState(holder, courseInfo);
                break;
            case PLAYING:
                setLivePlayingState(holder, courseInfo);
                break;
        }
        // Selection styling depends on state: a selected row animates only when PLAYING or OVER,
        // and an unanimated NOT_START title is greyed.
        updateItemView(holder, position, stateByValue);
    }

    /**
     * 未开始直播
     */
    private void setLiveNotStartState(MyViewHolder holder, LiveCourseInfo courseInfo) {
        ImageLoader.show(context, courseCover, holder.imgCover, false);
        // Not-started and coming lessons show getDetailTime, while over and playing lessons show
        // getDetailDay.
        String date = DateUtils.getDetailTime(courseInfo.getStartTime());
        holder.tvDate.setText(date);
        holder.tvCourseState.setText(context.getResources().getString(R.string.not_started));
        holder.tvCourseState.setTextColor(ContextCompat.getColor(context, R.color.black_40t));
        holder.tvDate.setTextColor(ContextCompat.getColor(context, R.color.black_40t));
        holder.tvCourseState.setBackgroundResource(R.drawable.shape_gray_stroke_8);
    }

    /**
     * 直播已结束
     */
    private void setLiveOverState(MyViewHolder holder, LiveCourseInfo courseInfo) {
        // Uses the course cover whenever the lesson's video cover is null or empty.
        String url = TextUtils.isEmpty(courseInfo.getVideoCover()) ? courseCover : courseInfo.getVideoCover();
        ImageLoader.show(context, url, holder.imgCover, false);
        String date = DateUtils.getDetailDay(courseInfo.getStartTime());
        holder.tvDate.setText(date);
        holder.tvCourseState.setText(context.getResources().getString(R.string.video_playback));
        holder.tvCourseState.setTextColor(ContextCompat.getColor(context, R.color.color_185fc3));
        holder.tvCourseState.setBackgroundResource(R.drawable.shape_blue_stroke_8);
        holder.tvDate.setTextColor(ContextCompat.getColor(context, R.color.black_40t));
    }

    /**
     * 直播即将开始
     */
    private void setLiveComingState(MyViewHolder holder, LiveCourseInfo courseInfo) {
        String url = TextUtils.isEmpty(courseInfo.getVideoCover()) ? courseCover : courseInfo.getVideoCover();
        ImageLoader.show(context, url, holder.imgCover, false);
        String date = DateUtils.getDetailTime(courseInfo.getStartTime());
        holder.tvDate.setText(date);
        holder.tvCourseState.setText(context.getResources().getString(R.string.countdown));
        holder.tvCourseState.setTextColor(ContextCompat.getColor(context, R.color.color_da2a56));
        holder.tvCourseState.setBackgroundResource(R.drawable.shape_red_stroke_8);
        holder.tvDate.setTextColor(ContextCompat.getColor(context, R.color.black));
    }

    /**
     * 直播播放中
     */
    private void setLivePlayingState(MyViewHolder holder, LiveCourseInfo courseInfo) {
        String url = TextUtils.isEmpty(courseInfo.getVideoCover()) ? courseCover : courseInfo.getVideoCover();
        ImageLoader.show(context, url, holder.imgCover, false);
        String date = DateUtils.getDetailDay(courseInfo.getStartTime());
        holder.tvDate.setText(date);
        holder.tvCourseState.setText(context.getResources().getString(R.string.video_live));
        holder.tvCourseState.setTextColor(ContextCompat.getColor(context, R.color.color_da2a56));
        holder.tvCourseState.setBackgroundResource(R.drawable.shape_red_stroke_8);
        holder.tvDate.setTextColor(ContextCompat.getColor(context, R.color.black));
    }

    /**
     * 被选中的item样式变化
     */
    private void updateItemView(MyViewHolder holder, final int position, LiveState state) {
        // Compared against the adapter position, so playingIndex must be an index into datas.
        if (playingIndex == position) {
            holder.llItem.setBackgroundResource(R.drawable.img_live_bg_selected);
            // 播放中 或者 有回放视频时 展示动效
            if (state == LiveState.PLAYING || state == LiveState.OVER) {
                showPlayingAnim(holder);
            } else {
                // A selected lesson that is NOT_START or COMING keeps the selected background but
                // gets no animation.
                hidePlayingAnim(holder, state);
            }
        } else {
            // Resets the background and animation explicitly, because this holder may have been
            // bound to the selected row before.
            holder.llItem.setBackgroundResource(R.color.white);
            hidePlayingAnim(holder, state);
        }
    }

    /**
     * 展示直播动效
     */
    private void showPlayingAnim(MyViewHolder holder) {
        holder.lavPlaying.setVisibility(View.VISIBLE);
        holder.lavPlaying.playAnimation();
        // Showing the animation also turns the title blue; hidePlayingAnim sets it back to a
        // state-based colour.
        holder.tvCourseName.setTextColor(ContextCompat.getColor(context, R.color.color_185fc3));
    }

    /**
     * 隐藏直播动效
     */
    private void hidePlayingAnim(MyViewHolder holder, LiveState state) {
        holder.lavPlaying.setVisibility(View.INVISIBLE);
        // The animation is stopped only when it is running, so rebinding an idle row does nothing
        // here.
        if (holder.lavPlaying.isAnimating()) {
            holder.lavPlaying.pauseAnimation();
            holder.lavPlaying.cancelAnimation();
        }
        // 未开始课程标题颜色置灰
        if (state == LiveState.NOT_START) {
            holder.tvCourseName.setTextColor(ContextCompat.getColor(context, R.color.black_40t));
        } else {
            holder.tvCourseName.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListValid(datas) ? datas.size() : 0;
    }

    /**
     * 指定播放索引
     */
    public void setPlayingIndex(int index) {
        // Doesn't notify the adapter; the highlight moves only when the affected rows are rebound.
        playingIndex = index;
    }

    /**
     * 课程封面图
     */
    public void setCourseCover(String cover) {
        // Takes effect only for rows bound after this call.
        courseCover = cover;
    }

    public interface MyItemClickListener {
        void onCourseClicked(int position);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * llItem carries both the click listener and the selected or white background.
         */
        private View llItem;
        private TextView tvDate;
        private View divider;
        private TextView tvCourseState;
        private RoundAngleImageView imgCover;
        private TextView tvCourseIndex;
        private LottieAnimationView lavPlaying;
        private TextView tvCourseName;
        private TextView tvWatched;

        private MyViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            tvDate = itemView.findViewById(R.id.tv_date);
            divider = itemView.findViewById(R.id.divider);
            tvCourseState = itemView.findViewById(R.id.tv_state);
            imgCover = itemView.findViewById(R.id.img_cover);
            tvCourseIndex = itemView.findViewById(R.id.tv_course_index);
            lavPlaying = itemView.findViewById(R.id.lav_playing);
            tvCourseName = itemView.findViewById(R.id.tv_course_name);
            tvWatched = itemView.findViewById(R.id.tv_watched);
        }
    }
}

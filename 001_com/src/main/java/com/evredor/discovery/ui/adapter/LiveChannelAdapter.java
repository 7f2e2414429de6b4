/*
 * Shows at most three courses for a live channel section. The constructor sorts the given list and
 * copies a prefix of it into the adapter's own list. That list is rendered with a large casting
 * layout at position 0 and a small layout for the rest. Clicking a row opens the course detail
 * screen for that course and then logs a page action, unless ClickCheckUtils reports a fast click.
 */
package com.evredor.discovery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.discovery.ui.holder.LiveCastingViewHolder;
import com.evredor.discovery.ui.holder.LiveNormalViewHolder;
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.umeng.AppTrackUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 直播频道展示多列布局
 */
public class LiveChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Filled once by initData. Because it is a separate ArrayList, later adds or removes on the
     * caller's list do not change the rows shown.
     */
    private List<LiveCourseDetail> courseList = new ArrayList<>();
    private boolean liveCourse = false;//判断是直播课还是电台或者系列课
    private String type = "";

    public static final int TYPE_ONE_COLUMN = 0;
    public static final int TYPE_TWO_COLUMN = 1;


    public LiveChannelAdapter(Context context, List<LiveCourseDetail> datas, boolean isLiveCourse, String type) {
        this.context = context;
        this.type = type;
        this.liveCourse = isLiveCourse;
        // initData sorts the caller's list in place, so the caller also sees the new order.
        initData(datas);
    }

    /**
     * Sorts the caller's list in place using LiveCourseDetail's natural order, then keeps the
     * first three. A list of 1 or 2 keeps only its first item. An empty list keeps nothing.
     */
    private void initData(List<LiveCourseDetail> datas) {
        Collections.sort(datas);
        int count = 3;
        if (datas.size() < 3) {
            count = Math.min(datas.size(), 1);
        }
        for (int i = 0; i < count; i++) {
            courseList.add(datas.get(i));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ONE_COLUMN:
                return new LiveCastingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_course_big, parent, false));
            case TYPE_TWO_COLUMN:
                return new LiveNormalViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_course_small, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        LiveCourseDetail liveBean = courseList.get(position);
        switch (viewType) {
            case TYPE_ONE_COLUMN:
                LiveCastingViewHolder castingViewHolder = (LiveCastingViewHolder) holder;
                // The lambda captures the position of this bind. The listener is set again on
                // every bind, so a recycled view opens the course it currently shows.
                castingViewHolder.itemView.setOnClickListener(v -> viewRadioDetail(position));
                castingViewHolder.bindData(context, liveBean);
                break;
            case TYPE_TWO_COLUMN:
                LiveNormalViewHolder liveNormalViewHolder = (LiveNormalViewHolder) holder;
                liveNormalViewHolder.itemView.setOnClickListener(v -> viewRadioDetail(position));
                liveNormalViewHolder.bindData(context, liveBean);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    private void viewRadioDetail(int position) {
        // When ClickCheckUtils.isFastClick(500) reports a fast click, the click is dropped: no
        // screen opens and nothing is logged.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        LiveCourseDetail info = courseList.get(position);
        CustomCourseDetailActivity.newInstance(context, info.getCode(), info.getCourseType());
        // The page action is sent after the detail screen is started, with the course's module
        // name as the last argument.
        AppTrackUtils.uploadPageAction(context, "Discover_DiscoverCourse_DiscoverCourse", "discover_course", info.getModuleName());
    }

    @Override
    public int getItemViewType(int position) {
        // Together with initData's limit, a channel shows one big row when it has 1 or 2 courses,
        // and one big row plus two small ones when it has 3 or more.
        return position == 0 ? TYPE_ONE_COLUMN : TYPE_TWO_COLUMN;
    }

}

/*
 * Shows a short, sorted excerpt of a course list as one wide card followed by two-column cards,
 * and opens a course's detail screen on tap. The constructor sorts the passed list and copies at
 * most three courses into the adapter's own list. getItemViewType maps position 0 to the
 * one-column layout and every later position to the two-column layout. onCreateViewHolder and
 * onBindViewHolder switch on that type to inflate and cast the matching holder, and taps go
 * through viewRadioDetail, which opens the detail screen and records a tracking event.
 */
package com.evredor.discovery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.discovery.ui.holder.OneColumnViewHolder;
import com.evredor.discovery.ui.holder.TwoColumnViewHolder;
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.umeng.AppTrackUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommonChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ONE_COLUMN = 0;
    public static final int TYPE_TWO_COLUMN = 1;

    private Context context;
    /**
     * The adapter's own list, filled only by initData, so later changes to the caller's list do
     * not reach it.
     */
    private List<LiveCourseDetail> courseList = new ArrayList<>();
    private boolean liveCourse = false;

    private String type = "";

    public CommonChannelAdapter(Context context, List<LiveCourseDetail> courseList, boolean liveCourse, String type) {
        this.context = context;
        this.type = type;
        this.liveCourse = liveCourse;
        initData(courseList);
    }

    /**
     * Collections.sort orders the caller's list in place by LiveCourseDetail's natural order, so
     * the caller also sees the sorted order. Fewer than three courses keeps just the first one,
     * and three or more keeps the first three. Example: 2 courses give 1 item and 5 courses give
     * 3. An empty list throws IndexOutOfBoundsException at get(0).
     */
    private void initData(List<LiveCourseDetail> courseList) {
        Collections.sort(courseList); //排序
        if (courseList.size() < 3) {
            for (int i = 0; i < 1; i++) {
                this.courseList.add(courseList.get(i));
            }
        }else {
            for (int i = 0; i < 3; i++) {
                this.courseList.add(courseList.get(i));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ONE_COLUMN:
                holder = new OneColumnViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_one_column, parent, false));
                break;
            case TYPE_TWO_COLUMN:
                holder = new TwoColumnViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_two_column, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type decides which holder class the cast below expects, so it must match what
        // onCreateViewHolder built for the same type.
        int itemViewType = getItemViewType(position);
        LiveCourseDetail course = courseList.get(position);
        switch (itemViewType) {
            case TYPE_ONE_COLUMN:
                OneColumnViewHolder oneHolder = (OneColumnViewHolder) holder;
                // The lambda captures the bind-time position, which viewRadioDetail uses to look
                // the course up again.
                oneHolder.itemView.setOnClickListener(view -> viewRadioDetail(position));
                oneHolder.bindData(context, course);
                break;
            case TYPE_TWO_COLUMN:
                TwoColumnViewHolder twoHolder = (TwoColumnViewHolder) holder;
                twoHolder.itemView.setOnClickListener(view -> viewRadioDetail(position));
                twoHolder.bindData(context, course);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    /**
     * 跳转进入电台详情界面
     */
    private void viewRadioDetail(int position) {

        // Returns without navigating or tracking when ClickCheckUtils.isFastClick(500) is true.
        if(ClickCheckUtils.isFastClick(500)){
            return;
        }

        // Opens the detail screen with the course's code and course type, then reports the tap
        // with the course's module name as the tracked value.
        LiveCourseDetail course = courseList.get(position);
        CustomCourseDetailActivity.newInstance(context, course.getCode(), course.getCourseType());

        AppTrackUtils.uploadPageAction(context, "Discover_DiscoverCourse_DiscoverCourse",
                "discover_course", course.getModuleName());
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first item, which is the top of the sorted list, uses the wide one-column card.
        // Example with three items: the types are 0, 1, 1.
        if (position == 0) {
            return TYPE_ONE_COLUMN;
        }
        return TYPE_TWO_COLUMN;
    }
}

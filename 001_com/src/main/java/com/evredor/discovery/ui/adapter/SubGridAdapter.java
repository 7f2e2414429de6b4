/*
 * Shows a grid of courses and hands each row's rendering to SubGridViewHolder.bindData. Clicking a
 * cell opens the course detail screen for the course at that position, with fast repeated clicks
 * ignored. Unlike LiveChannelAdapter, it logs no page action.
 */
package com.evredor.discovery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.discovery.ui.holder.SubGridViewHolder;
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.utils.ClickCheckUtils;

import java.util.List;

public class SubGridAdapter extends RecyclerView.Adapter<SubGridViewHolder> {

    private Context context;
    /**
     * Kept as passed in and must not be null, since getItemCount reads its size directly.
     */
    private List<LiveCourseDetail> courseList;


    public SubGridAdapter(Context context, List<LiveCourseDetail> courseList) {
        this.context = context;
        this.courseList = courseList;
    }

    @Override
    public SubGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubGridViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_sub_grid_radio, parent, false));
    }

    @Override
    public void onBindViewHolder(SubGridViewHolder holder, int position) {
        LiveCourseDetail liveCourse = courseList.get(position);
        // The click listener is set again on every bind, so a recycled cell opens the course at
        // its current position.
        holder.itemView.setOnClickListener(v -> viewRadioDetail(position));
        holder.bindData(context, liveCourse);

    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }


    private void viewRadioDetail(int position) {
        // A click that ClickCheckUtils.isFastClick(500) flags as fast is dropped before any screen
        // is opened.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        LiveCourseDetail bean = courseList.get(position);
        // The detail screen is chosen by the course's code together with its course type.
        CustomCourseDetailActivity.newInstance(context, bean.getCode(), bean.getCourseType());

    }

}

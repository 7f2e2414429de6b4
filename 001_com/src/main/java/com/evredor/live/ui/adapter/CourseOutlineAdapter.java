/*
 * Binds a list of LiveCourseInfo to outline rows. Each row shows the lesson's list order,
 * formatted into a string template, and its title. The list is kept by reference, so a caller that
 * changes it must notify the adapter itself.
 */
package com.evredor.live.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.live.model.LiveCourseInfo;
import com.evredor.utils.CommonUtils;

import java.util.List;

/**
 * 直播详情页->课程大纲
 */
public class CourseOutlineAdapter extends RecyclerView.Adapter<CourseOutlineAdapter.MyViewHolder> {

    private Context context;
    private List<LiveCourseInfo> datas;

    public CourseOutlineAdapter(Context context, List<LiveCourseInfo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_outline, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        LiveCourseInfo courseInfo = datas.get(position);

        // 课程序号
        String text = String.format(context.getString(R.string.course_order_xx), String.valueOf(courseInfo.getListOrder()));
        holder.tvOrder.setText(text);
        // 课程名称
        holder.tvName.setText(courseInfo.getTitle());
    }

    @Override
    public int getItemCount() {
        // When CommonUtils.isListValid rejects the list, zero rows are reported, so datas is never
        // indexed in onBindViewHolder.
        return CommonUtils.isListValid(datas) ? datas.size() : 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private View llItem;
        private TextView tvOrder;
        private TextView tvName;

        private MyViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            tvOrder = itemView.findViewById(R.id.tv_course_order);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}

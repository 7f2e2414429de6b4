/*
 * Shows each string of a description array as a one-title row, choosing one of two row layouts by
 * course type. When the course type is 0 and the course code is not "ENG-Basic", the last string
 * is left out of the row count.
 */
package com.evredor.course.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;

/**
 * 课程年级介绍
 */
public class CourseGradeAdapter extends RecyclerView.Adapter<CourseGradeAdapter.ViewHolder> {
    private static final String PRO_ENGLISH_COURSE_CODE = "ENG-Basic";

    private Context context;
    private String[] desc;
    private int courseType;
    private boolean isProEnglish;

    public CourseGradeAdapter(Context context, String[] desc, int courseType, String courseCode) {
        this.context = context;
        this.desc = desc;
        this.courseType = courseType;
        // Worked out once at construction; courseCode must not be null, or equals throws.
        isProEnglish = courseCode.equals(PRO_ENGLISH_COURSE_CODE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only courseType 3 uses the kid row layout; every other value uses the pro layout.
        View view = courseType == 3 ?
                LayoutInflater.from(context).inflate(R.layout.item_kid_course_grade, parent, false) :
                LayoutInflater.from(context).inflate(R.layout.item_pro_course_grade, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //填充数据
        holder.tvTitle.setText(desc[position]);
    }

    @Override
    public int getItemCount() {
        //课程类型为0且不是pro英语基础时，不显示最后一项
        return isProEnglish || courseType != 0 ? desc.length : desc.length - 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;

        public ViewHolder(View convertView) {
            super(convertView);

            tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        }
    }
}

/*
 * Caches the image view of one course tile in the horizontal course list on a person's detail
 * page, for the adapter to fill on bind.
 */
package com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;

/**
 * 个人详细信息的horizontalrecycleview(课程信息)
 */
public class PersonCoursesHolders extends RecyclerView.ViewHolder {
    public ImageView ivCourses;
    public TextView courseName;

    public PersonCoursesHolders(View itemView) {
        super(itemView);
        ivCourses = (ImageView) itemView.findViewById(R.id.iv_courses);
    }
}

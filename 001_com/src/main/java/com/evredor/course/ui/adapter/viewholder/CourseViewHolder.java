/*
 * Holder for a course row that looks up the row's chapter list and user-count views and attaches a
 * snap helper to that list.
 */
package com.evredor.course.ui.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.evredor.R;
import com.evredor.component.snap.StartSnapHelper;

public class CourseViewHolder extends RecyclerView.ViewHolder {

    public SnapHelper mSnapHelper;
    public RecyclerView rvChapters;
    public LinearLayout llUsers;
    public TextView tvUsers;

    public CourseViewHolder(View itemView) {
        super(itemView);
        rvChapters = itemView.findViewById(R.id.rv_chapters);
        llUsers = itemView.findViewById(R.id.ll_users);
        tvUsers = itemView.findViewById(R.id.tv_realtime_users);
        // The helper is created and attached once per holder, after rvChapters is found, so
        // rebinding the row reuses it rather than attaching another to the same list.
        mSnapHelper = new StartSnapHelper();
        mSnapHelper.attachToRecyclerView(rvChapters);
    }
}

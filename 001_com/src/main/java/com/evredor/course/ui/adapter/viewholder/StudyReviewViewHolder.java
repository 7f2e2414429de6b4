/*
 * Row holder for a study review item that looks up its title, relearn area, tips and an inner
 * list, and gives that list a horizontal layout manager once at construction.
 */
package com.evredor.course.ui.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;

public class StudyReviewViewHolder extends RecyclerView.ViewHolder {

    public TextView tvTitle;
    public View llReLearn;
    public TextView tvTips;
    public RecyclerView rvForm;

    public Activity context;

    public StudyReviewViewHolder(View itemView, Activity context) {
        super(itemView);
        this.context = context;

        tvTitle = itemView.findViewById(R.id.tv_title);
        llReLearn = itemView.findViewById(R.id.ll_relearn);
        tvTips = itemView.findViewById(R.id.tv_tips);
        rvForm = itemView.findViewById(R.id.rv_form);

        // The inner list scrolls sideways; no adapter is set here, so it shows nothing until a
        // caller sets one.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvForm.setLayoutManager(manager);

    }

}

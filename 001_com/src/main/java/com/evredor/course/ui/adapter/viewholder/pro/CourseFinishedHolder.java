/*
 * Holder for a course-finished row that finds a Lottie animation view and a tip view by id, doing
 * the same lookups as UnitFinishedHolder.
 */
package com.evredor.course.ui.adapter.viewholder.pro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evredor.R;
import com.evredor.course.ui.view.UnitFinishedTipView;

public class CourseFinishedHolder extends RecyclerView.ViewHolder {
    public LottieAnimationView lottieUnitView;
    public UnitFinishedTipView tipView;

    public CourseFinishedHolder(View itemView) {
        super(itemView);
        lottieUnitView = itemView.findViewById(R.id.lottie_unit);
        tipView = itemView.findViewById(R.id.tipView);
    }
}

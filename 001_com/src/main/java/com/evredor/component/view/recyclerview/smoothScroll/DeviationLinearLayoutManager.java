/*
 * A linear layout manager whose smooth scrolls put the target item at the top, shifted by a fixed
 * pixel offset. setDeviation stores the offset. Each smoothScrollToPosition call hands it to a new
 * DeviationLinearSmoothScroller, which adds it to the distance computed for snapping to the start.
 */
package com.evredor.component.view.recyclerview.smoothScroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DeviationLinearLayoutManager extends LinearLayoutManager {
    /**
     * Pixels added to the snap distance; left at 0, scrolls behave as a plain snap to start.
     */
    private int deviation;

    public DeviationLinearLayoutManager(Context context) {
        super(context);
    }

    public DeviationLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public DeviationLinearLayoutManager(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setDeviation(int deviation) {
        this.deviation = deviation;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Created per call so the current deviation is used.
        DeviationLinearSmoothScroller linearSmoothScroller = new DeviationLinearSmoothScroller(recyclerView.getContext(), deviation);
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

}

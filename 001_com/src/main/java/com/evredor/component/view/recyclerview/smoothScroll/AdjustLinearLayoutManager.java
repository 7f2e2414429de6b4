/*
 * A linear layout manager whose smooth scrolls stop the target item at a chosen snap edge.
 * setScrollType stores the snap value. Each smoothScrollToPosition call passes that value to a new
 * AdjustLinearSmoothScroller aimed at the requested position, so a change applies to the next
 * scroll.
 */
package com.evredor.component.view.recyclerview.smoothScroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AdjustLinearLayoutManager extends LinearLayoutManager {

    /**
     * Unset, it stays 0, which equals LinearSmoothScroller.SNAP_TO_ANY, so the target is only
     * brought into view by the shortest distance.
     */
    private int scrollType;

    public AdjustLinearLayoutManager(Context context) {
        super(context);
    }

    public AdjustLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public AdjustLinearLayoutManager(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 设置滑动方式
     *
     * @param scrollType  SNAP_TO_START：锚点是否放于顶部
     *                    SNAP_TO_ANY：锚点放于视图默认位置
     *                    SNAP_TO_END：锚点放于底部
     */

    public void setScrollType(int scrollType) {
        this.scrollType = scrollType;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The scroller is built on every call, so it reads the current scrollType.
        AdjustLinearSmoothScroller scroller = new AdjustLinearSmoothScroller(recyclerView.getContext(), scrollType);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

}

package com.evredor.view.swipelistview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Swipe menu list that measures all its rows, for use inside a scroll view.
 */
public class MySwipeMenuListView extends SwipeMenuListView {

    public MySwipeMenuListView(Context context) {
        this(context, null);
    }

    public MySwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size lets the list measure every row, giving its full content height
        // inside a scroll view. The >> 2 keeps the size within the bits a measure spec allows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

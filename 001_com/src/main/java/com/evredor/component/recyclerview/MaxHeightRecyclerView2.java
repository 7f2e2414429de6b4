/*
 * A RecyclerView whose height is capped by a layout attribute. It also keeps its parent from
 * intercepting touches so the list scrolls on its own. The cap is read only by the constructors
 * that take an AttributeSet, so the one-argument constructor leaves it at 0, meaning no cap.
 */
package com.evredor.component.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;

/**
 * 支持最大高度的RecyclerView
 */
public class MaxHeightRecyclerView2 extends RecyclerView {

    private int mMaxHeight;

    public MaxHeightRecyclerView2(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Reads index 0 of the styleable with the current value, 0, as the default; MATCH_PARENT
        // and WRAP_CONTENT come back negative and so turn the cap off.
        mMaxHeight = array.getLayoutDimension(0, mMaxHeight);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = heightSpec;
        // With a positive cap the parent's height spec is replaced by AT_MOST the cap; e.g. a cap
        // of 300px gives 300 for content of 500 and 200 for content of 200.
        if (mMaxHeight > 0) {
            height = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, height);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sent on every event, so an enclosing scroll container can't take over a gesture that
        // starts in this list.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}

/*
 * Measures every child at the pager's width with an unbounded height, then fixes the pager's own
 * height to the tallest child, so wrap_content follows the page content. Touch interception
 * depends only on horizontal travel since the last ACTION_DOWN, compared with a threshold that the
 * constructors compute once.
 */
package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evredor.utils.DensityUtils;

/**
 * 可以根据当前子view的高度而修改自己的高度，解决wrap_content不起作用的问题
 */
public class FlexMeasuredViewPager extends ViewPager {

    private float xPosition;
    private final float MINIMUM_DISTANCE = 3;
    private int distance;

    public FlexMeasuredViewPager(Context context) {
        this(context, null);
        distance = DensityUtils.dip2px(context, MINIMUM_DISTANCE);
    }

    public FlexMeasuredViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        distance = DensityUtils.dip2px(context, MINIMUM_DISTANCE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            xPosition = event.getX();
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // A move whose horizontal travel reaches distance is taken from the children. With
            // distance 9, a travel of 9 returns true and 8 returns false. Neither path calls
            // super, so ViewPager's own logic never sees ACTION_MOVE here.
            return !(Math.abs(event.getX() - xPosition) < distance);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxChildHeight = 0;
        int h;
        //下面遍历所有child的高度
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0 , MeasureSpec.UNSPECIFIED));
            h = child.getMeasuredHeight();
            if(h>maxChildHeight) {
                maxChildHeight = h;
            }
        }
        // The parent's height spec is discarded: children of 200 and 350 px give exactly 350, and
        // no children give 0.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildHeight,MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

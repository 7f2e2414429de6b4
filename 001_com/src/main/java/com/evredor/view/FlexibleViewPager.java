/*
 * A ViewPager that takes a gesture from its children once horizontal travel since ACTION_DOWN
 * reaches a threshold set in the constructors; vertical travel is ignored.
 */
package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.evredor.utils.DensityUtils;

public class FlexibleViewPager extends ViewPager {

    private float xPosition;
    private final float MINIMUM_DISTANCE = 3;
    private int distance;

    public FlexibleViewPager(Context context) {
        this(context, null);
        distance = DensityUtils.dip2px(context, MINIMUM_DISTANCE);
    }

    public FlexibleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        distance = DensityUtils.dip2px(context, MINIMUM_DISTANCE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            xPosition = event.getX();
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Below the threshold the move stays with the children, and ACTION_MOVE never reaches
            // ViewPager's own interception.
            return !(Math.abs(event.getX() - xPosition) < distance);
        }
        return super.onInterceptTouchEvent(event);
    }
}

/*
 * Makes the vertical pager claim a gesture as soon as the finger travels past a threshold on
 * either axis since ACTION_DOWN. The constructors set the two thresholds with DensityUtils.dip2px,
 * applied to the two minimum constants.
 */
package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.evredor.utils.DensityUtils;
import com.evredor.view.verticalviewpager.VerticalViewPager;

public class FlexibleVerticalViewPager extends VerticalViewPager {
    private float xPosition;
    private float yPosition;

    private final float MINIMUM_X_DISTANCE = 5;
    private final float MINIMUM_Y_DISTANCE = 5;
    private int distanceX;
    private int distanceY;

    public FlexibleVerticalViewPager(Context context) {
        this(context, null);
        distanceX = DensityUtils.dip2px(context, MINIMUM_X_DISTANCE);
        distanceY = DensityUtils.dip2px(context, MINIMUM_Y_DISTANCE);
    }

    public FlexibleVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        distanceX = DensityUtils.dip2px(context, MINIMUM_X_DISTANCE);
        distanceY = DensityUtils.dip2px(context, MINIMUM_Y_DISTANCE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Each axis uses a strict comparison. If distanceY were 10, a move of 4 across and
                // 11 down intercepts, while 4 and 10 does not. ACTION_MOVE returns here without
                // calling super.
                return Math.abs(event.getX() - xPosition) > distanceX || Math.abs(event.getY() - yPosition) > distanceY;
            case MotionEvent.ACTION_DOWN:
                xPosition = event.getX();
                yPosition = event.getY();
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}

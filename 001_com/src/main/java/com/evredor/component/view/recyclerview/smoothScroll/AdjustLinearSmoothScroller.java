/*
 * A smooth scroller with a slower fixed speed whose vertical snap edge is passed in, letting a
 * target row end at the top, the bottom or just inside view.
 */
package com.evredor.component.view.recyclerview.smoothScroll;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * recyclerview指定滑动到某个位置
 */
public class AdjustLinearSmoothScroller extends LinearSmoothScroller {

    private int scrollType;
    /**
     * Milliseconds to scroll one inch; at 160 dpi this gives 0.5 ms per pixel, so 1000 px takes
     * about 500 ms.
     */
    public static final float DEFAULT_MILLISECONDS_PER_INCH = 80f;

    public AdjustLinearSmoothScroller(Context context, @ScrollType int scrollType) {
        super(context);
        this.scrollType = scrollType;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return DEFAULT_MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
    }

    @Override
    protected int getVerticalSnapPreference() {
        // Only the vertical preference is overridden, so horizontal lists keep the library
        // default.
        return scrollType;
    }

    /**
     * Lint limits callers to these three library constants.
     */
    @IntDef(flag = false, value = {SNAP_TO_START, SNAP_TO_ANY, SNAP_TO_END})
    public @interface ScrollType {
    }

}

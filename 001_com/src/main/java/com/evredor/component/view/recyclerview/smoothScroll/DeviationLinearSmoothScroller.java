/*
 * A smooth scroller that always snaps the target to the top edge, offset by a fixed pixel count,
 * moving faster than the default.
 */
package com.evredor.component.view.recyclerview.smoothScroll;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class DeviationLinearSmoothScroller extends LinearSmoothScroller {

    private int deviation;
    /**
     * At 160 dpi, 50 / 160 gives about 0.31 ms per pixel.
     */
    public static final float DEFAULT_MILLISECONDS_PER_INCH = 50f;

    public DeviationLinearSmoothScroller(Context context, int deviation) {
        super(context);
        this.deviation = deviation;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return DEFAULT_MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
    }

    @Override
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        // The view is moved by this dy, so with deviation 20 the item stops 20 px below the top
        // instead of at it. A negative value stops it above the top.
        return super.calculateDyToMakeVisible(view, snapPreference) + deviation;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

}

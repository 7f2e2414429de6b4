package com.evredor.view.expandablelayout.util;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * Material "fast out, slow in" easing: the cubic bezier (0.4, 0, 0.2, 1).
 */
public class FastOutSlowInInterpolator implements Interpolator {

    /**
     * Control points (0.4, 0) and (0.2, 1); the curve runs from (0, 0) to (1, 1).
     */
    private final Interpolator curve = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}

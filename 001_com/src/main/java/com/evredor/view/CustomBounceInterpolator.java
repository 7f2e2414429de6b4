package com.evredor.view;

import android.view.animation.Interpolator;

/**
 * Overshoots and settles with a few damped bounces (a springy pop-in).
 */
public class CustomBounceInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float t) {
        // t=0 gives 0. t≈0.157 overshoots to about 1.34. t=1 gives about 0.9996.
        return (float) (1 - Math.pow(2, -10 * t) * Math.cos(t * 20));
    }
}

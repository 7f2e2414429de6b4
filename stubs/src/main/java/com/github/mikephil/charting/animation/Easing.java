// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): easing curves for chart animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction Linear = input -> input;

    /** Overshoots a little past the end and settles back. */
    public static final EasingFunction EaseOutBack = input -> {
        float s = 1.70158f;
        float t = input - 1f;
        return t * t * ((s + 1f) * t + s) + 1f;
    };
}

package com.evredor.utils;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Counts a number up in a TextView.
 */
public class NumAnimUtils {

    /** Counts from 0 to target (shown without decimals) over one second. */
    public static void startAnim(final TextView textView, float target) {
        // A negative target counts down from 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, target);
        animator.setDuration(1000);
        // Rounds to the nearest whole number: 99.6 shows "100".
        animator.addUpdateListener(a -> textView.setText(String.valueOf(Math.round((float) a.getAnimatedValue()))));
        animator.start();
    }
}

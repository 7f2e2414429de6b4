/*
 * ViewPager page transformer that shrinks pages vertically and fades them by their distance from
 * the centre. Pages more than one page away are held at the minimum values.
 */
package com.evredor.activity.course;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

/**
 * Shrinks and fades pages as they move away from the center.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.5f;

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setScaleY(MIN_SCALE);
            page.setAlpha(MIN_ALPHA);
        } else if (position == 0) {
            page.setScaleY(1f);
            page.setAlpha(1f);
        } else if (position <= 1) {
            // Blends linearly from 1 at the centre to the minimum at one page away. For example,
            // position -0.5 gives scale 0.8 + 0.2 * 0.5 = 0.9 and alpha 0.5 + 0.5 * 0.5 = 0.75.
            // Only Y is scaled, so the width never changes.
            float scaleFactor = (MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position)));
            float alphaFactor = (MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position)));
            page.setScaleY(scaleFactor);
            page.setAlpha(alphaFactor);
        } else {
            page.setScaleY(MIN_SCALE);
            page.setAlpha(MIN_ALPHA);
        }
    }
}

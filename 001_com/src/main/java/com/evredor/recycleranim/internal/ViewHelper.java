/*
 * Static helper that restores a view's drawing properties to their defaults, clearing any alpha,
 * scale, translation or rotation an earlier animation left behind.
 */
package com.evredor.recycleranim.internal;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewHelper {
    /**
     * Resets alpha, scale, translation, rotation and pivot of the view to their defaults.
     */
    public static void clear(final View v) {
        ViewCompat.setAlpha(v, 1);
        ViewCompat.setScaleY(v, 1);
        ViewCompat.setScaleX(v, 1);
        ViewCompat.setTranslationY(v, 0);
        ViewCompat.setTranslationX(v, 0);
        ViewCompat.setRotation(v, 0);
        ViewCompat.setRotationY(v, 0);
        ViewCompat.setRotationX(v, 0);
        // The pivot goes to the centre of the measured size; integer division means a 101-pixel
        // height gives a pivot of 50.
        ViewCompat.setPivotY(v, v.getMeasuredHeight() / 2);
        ViewCompat.setPivotX(v, v.getMeasuredWidth() / 2);
        ViewCompat.animate(v).setInterpolator(null);
    }
}

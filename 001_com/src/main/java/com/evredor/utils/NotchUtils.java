/*
 * Reports a notch by reading the display cutout from the decor view's current window insets.
 */
package com.evredor.utils;

import android.app.Activity;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * Whether the screen has a notch (a display cutout).
 */
public class NotchUtils {

    public static boolean hasNotchScreen(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        // Insets are null until the decor view is attached to a window, so calling this too early
        // reports no notch.
        if (insets == null) {
            return false;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }
}

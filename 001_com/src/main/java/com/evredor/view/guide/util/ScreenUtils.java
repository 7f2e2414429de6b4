package com.evredor.view.guide.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowInsets;

/**
 * Screen measurements.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of the navigation bar the activity's window shows (0 when hidden). */
    public static int getNavigationBarHeight(Activity activity) {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        // The insets are null before the decor view is attached, so early calls give 0.
        // WindowInsets.Type needs API 30.
        return insets == null ? 0 : insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
    }
}

package com.evredor.view.customdialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowInsets;

/**
 * Screen helpers for the custom sheets.
 */
public class CommonUtil {

    /** True when the activity's window currently shows a navigation bar. */
    public static boolean isNavigationBarShow(Context context) {
        // For a context that is not an activity, a navigation bar is assumed to be shown.
        if (!(context instanceof Activity)) {
            return true;
        }
        View decor = ((Activity) context).getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        // The insets are null until the decor view is attached. That case also counts as shown.
        return insets == null || insets.isVisible(WindowInsets.Type.navigationBars());
    }
}

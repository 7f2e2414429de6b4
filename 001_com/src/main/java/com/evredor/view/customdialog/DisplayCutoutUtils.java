/*
 * Reports a cutout only for an Activity whose decor view has root insets that carry a display
 * cutout; any other context, or a view not yet attached (null insets), gives false.
 */
package com.evredor.view.customdialog;

import android.app.Activity;
import android.content.Context;
import android.view.WindowInsets;

/**
 * Display cutout (notch) detection.
 */
public class DisplayCutoutUtils {

    public static boolean isCutoutScreen(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}

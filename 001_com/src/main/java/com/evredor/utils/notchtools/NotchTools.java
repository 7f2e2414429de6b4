package com.evredor.utils.notchtools;

import android.app.Activity;
import android.graphics.Color;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.evredor.utils.DensityUtils;
import com.evredor.utils.notchtools.core.NotchProperty;

/**
 * Full-screen pages on notched screens: the page is drawn up to the top edge (into the notch
 * area), the status bar stays visible over it, and the page is told how far to move its top bar
 * down.
 */
public class NotchTools {

    /** Gets the room to leave at the top once the window is laid out. */
    public interface OnNotchCallBack {
        void onNotchPropertyCallback(NotchProperty property);
    }

    /**
     * A single shared instance is enough because the class keeps no state between calls.
     */
    private static final NotchTools instance = new NotchTools();

    public static NotchTools getFullScreenTools() {
        return instance;
    }

    @SuppressWarnings("deprecation")
    public void fullScreenUseStatus(final Activity activity, final OnNotchCallBack callBack) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // SHORT_EDGES lets the window draw into the cutout area at the top in portrait.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(lp);
        // A translucent status bar flag would override setStatusBarColor, and the colour only
        // applies while the window draws the system bar backgrounds itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        final View decor = window.getDecorView();
        // The existing flags are kept; these two lay the content out behind the status bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Posted because the root insets, and so the cutout, are only known once the decor view is
        // attached.
        decor.post(() -> {
            int top = DensityUtils.getStatusHeight(activity);
            WindowInsets insets = decor.getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null) {
                // The taller of the two wins, e.g. a 72 px status bar and a 96 px cutout give 96.
                top = Math.max(top, cutout.getSafeInsetTop());
            }
            if (callBack != null) {
                callBack.onNotchPropertyCallback(new NotchProperty(top));
            }
        });
    }
}

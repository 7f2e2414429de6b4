package com.evredor.view.picture.lib.tools;

import android.os.SystemClock;

/**
 * Guard against double taps: true when called again within 800 ms of the last accepted call.
 */
public class DoubleUtils {

    private static final long TIME = 800;
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}

// Stand-in for RongCloud IMKit's DoubleUtils: tells a second click within 800 ms.
package io.rong.imkit.picture.tools;

import android.os.SystemClock;

public class DoubleUtils {
    private static final long INTERVAL = 800;
    private static long lastClick;

    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < INTERVAL) return true;
        lastClick = now;
        return false;
    }
}

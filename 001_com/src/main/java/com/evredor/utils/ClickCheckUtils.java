package com.evredor.utils;

import android.os.SystemClock;

/**
 * Guards against double taps: a click that follows the previous accepted one too closely is
 * reported as fast, and the caller ignores it.
 */
public class ClickCheckUtils {

    private static long lastClickTime;

    /**
     * True when less than intervalMillis has passed since the last accepted click; otherwise the
     * click is accepted and its time kept.
     */
    public static synchronized boolean isFastClick(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}

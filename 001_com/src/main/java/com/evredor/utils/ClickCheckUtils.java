package com.evredor.utils;

import android.os.SystemClock;

/**
 * Guards against double taps: a click that follows the previous accepted one too closely is
 * reported as fast, and the caller ignores it.
 */
public class ClickCheckUtils {

    /**
     * Stays 0 until the first accepted click. It is shared by every caller, so a tap on one view
     * also blocks a quick tap on another.
     */
    private static long lastClickTime;

    /**
     * True when less than intervalMillis has passed since the last accepted click; otherwise the
     * click is accepted and its time kept. A call in the same instant as the accepted click is that
     * click's own handler asking again (one tap checked in a listener and in the method it calls).
     */
    public static synchronized boolean isFastClick(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime is monotonic, so changing the wall clock cannot block or free a click.
        if (lastClickTime != 0 && now != lastClickTime && now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}

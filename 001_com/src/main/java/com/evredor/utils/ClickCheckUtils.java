package com.evredor.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Guards against double taps: a click that follows the previous accepted one too closely is
 * reported as fast, and the caller ignores it.
 */
public class ClickCheckUtils {

    private static long lastClickTime;
    /** Set while the accepted tap is still being handled on the main thread. */
    private static boolean handling;

    /**
     * True when less than intervalMillis has passed since the last accepted click; otherwise the
     * click is accepted and its time kept. A listener and the branch it runs may both check the same
     * tap: while that tap is handled, it stays accepted.
     */
    public static synchronized boolean isFastClick(long intervalMillis) {
        if (handling) {
            return false;
        }
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            handling = true;
            new Handler(Looper.getMainLooper()).post(ClickCheckUtils::handled);
        }
        return false;
    }

    private static synchronized void handled() {
        handling = false;
    }
}

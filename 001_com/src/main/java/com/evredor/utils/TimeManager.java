package com.evredor.utils;

import android.os.SystemClock;

/**
 * The server's clock: set once from a response's Date header, then run forward on the device's
 * elapsed time, so it is not affected by the user changing the device time.
 */
public class TimeManager {

    private static final TimeManager instance = new TimeManager();
    private long serverTime;
    private long elapsedAtSync;

    public static TimeManager getInstance() {
        return instance;
    }

    /** serverMillis: the server's time now, in millis. */
    public void initServerTime(long serverMillis) {
        serverTime = serverMillis;
        elapsedAtSync = SystemClock.elapsedRealtime();
    }

    /** The server's time now in millis; the device time until a server time was given. */
    public long getServiceTime() {
        // Zero means no server time has been given yet, so a server time of exactly 0 reads as
        // unset.
        if (serverTime == 0) {
            return System.currentTimeMillis();
        }
        // Example: synced at server time 1,000,000 with elapsed 5,000; at elapsed 8,000 this
        // returns 1,003,000.
        return serverTime + SystemClock.elapsedRealtime() - elapsedAtSync;
    }
}

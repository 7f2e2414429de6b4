// Stand-in for Alibaba OpenIM's Tracker: timing of steps, logged locally.
package com.alibaba.wxlib.track;

import android.os.SystemClock;
import android.util.Log;

public class Tracker {
    /** A started step: its session, name and start time. */
    private static final class Step {
        final String session, name;
        final long start = SystemClock.elapsedRealtime();

        Step(String session, String name) {
            this.session = session;
            this.name = name;
        }
    }

    public static void startSession(String session) {
        Log.d("Tracker", "session " + session);
    }

    public static Object beginStep(String session, String step) {
        return new Step(session, step);
    }

    public static void endStep(Object step, int result, String session) {
        if (step instanceof Step) {
            Step s = (Step) step;
            Log.d("Tracker", s.session + "/" + s.name + " result " + result + " " + (SystemClock.elapsedRealtime() - s.start) + "ms");
        }
    }
}

// Stand-in for RongCloud push's RLog: writes to android.util.Log.
package io.rong.push.common;

import android.util.Log;

public class RLog {
    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

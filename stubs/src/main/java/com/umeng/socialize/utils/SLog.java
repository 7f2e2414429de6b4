// Stand-in for Umeng share's SLog: error logging.
package com.umeng.socialize.utils;

public class SLog {
    public static void error(Throwable t) {
        android.util.Log.e("umeng_share", String.valueOf(t), t);
    }
}

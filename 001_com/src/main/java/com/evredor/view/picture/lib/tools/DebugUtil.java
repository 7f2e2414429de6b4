package com.evredor.view.picture.lib.tools;

import android.util.Log;

/**
 * Debug logging of the picture picker code.
 */
public class DebugUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}

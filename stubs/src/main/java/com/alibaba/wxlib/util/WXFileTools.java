// Stand-in for Alibaba OpenIM's WXFileTools.
package com.alibaba.wxlib.util;

import android.os.Environment;

public class WXFileTools {
    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}

// Stand-in for Alibaba OpenIM's IMUtil.
package com.alibaba.mobileim.utility;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;

public class IMUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Free space of external storage in bytes (0 when it is not mounted). */
    public static long getSDFreeSize() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) return 0;
        StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return fs.getAvailableBytes();
    }

    public static String getActivityPageName(Context context) {
        return context instanceof Activity ? context.getClass().getSimpleName() : "";
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** A size as "12.3K" or "1.2M". */
    public static String bytes2KOrM(long bytes) {
        if (bytes < 1024 * 1024) return String.format(java.util.Locale.US, "%.1fK", bytes / 1024f);
        return String.format(java.util.Locale.US, "%.1fM", bytes / (1024f * 1024f));
    }
}

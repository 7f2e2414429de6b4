package com.evredor.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp and sp to px by the screen's density; the forms without a Context use the system
 * resources.
 */
public class DensityUtil {

    public static int dp2px(float dpValue) {
        // Adding 0.5 rounds positive values to the nearest px, e.g. 10 dp at density 2.75 gives
        // 28. This uses the system display metrics, not a Context's.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float spValue) {
        // scaledDensity includes the user's font size setting, so sp values follow it.
        return (int) (spValue * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}

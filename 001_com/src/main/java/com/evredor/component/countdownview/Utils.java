/*
 * Helpers for the countdown view: dp and sp to pixel conversion, and two-digit formatting for time
 * fields.
 */
package com.evredor.component.countdownview;

import android.content.Context;

public class Utils {

    public static int dp2px(Context context, float dpValue) {
        if (dpValue <= 0) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 1.5 dp at density 3 gives 4.5 + 0.5 = 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float sp2px(Context context, float spValue) {
        if (spValue <= 0) {
            return 0;
        }
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return spValue * fontScale;
    }

    public static String formatNum(int num) {
        return num < 10 ? "0" + num : String.valueOf(num);
    }

    public static String formatMillisecond(int num) {
        // Trims to two digits: 456 becomes "45", 42 stays "42", 5 becomes "05".
        return num > 99 ? String.valueOf(num / 10) : num <= 9 ? "0" + num : String.valueOf(num);
    }
}

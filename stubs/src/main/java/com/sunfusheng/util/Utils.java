// Stand-in for sunfusheng's GlideImageView utils (com.sunfusheng.util): unit conversion.
package com.sunfusheng.util;

import android.content.Context;

public final class Utils {
    private Utils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

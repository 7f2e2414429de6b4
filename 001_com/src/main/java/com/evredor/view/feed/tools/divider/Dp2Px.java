/*
 * Scales dp by screen density and rounds: 2dp at density 2.75 gives 5.5 + 0.5, so 6 px.
 */
package com.evredor.view.feed.tools.divider;

import android.content.Context;

/**
 * dp to whole px (rounded).
 */
public class Dp2Px {

    public static int convert(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

package com.evredor.view.springview.container;

import android.content.Context;

/**
 * Look of a SpringView's refresh indicator (spinner colour).
 */
public class DefaultHeader {

    final int color;

    public DefaultHeader(Context context) {
        // Every header gets this same spinner colour.
        this.color = 0xFF2A9FE4;
    }

    public int getColor() {
        return color;
    }
}

/*
 * Sets a fixed 8dp corner radius on RoundAngleImageView, which clips its drawing to that rounded
 * rectangle.
 */
package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view with rounded corners (8dp).
 */
public class RadiusImageView extends RoundAngleImageView {

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Overwrites the 5dp default set in the parent constructor; at density 2 this is 16px.
        roundWidth = roundHeight = 8 * context.getResources().getDisplayMetrics().density;
    }
}

/*
 * Reuses RoundAngleImageView's clipping but overrides radii so the bottom corners get radius 0.
 */
package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view with only its two top corners rounded.
 */
public class TopRoundAngleImageView extends RoundAngleImageView {

    public TopRoundAngleImageView(Context context) {
        this(context, null);
    }

    public TopRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    protected float[] radii() {
        // Order is top-left, top-right, bottom-right, bottom-left, so the last four zeros square
        // off the bottom corners.
        return new float[]{roundWidth, roundHeight, roundWidth, roundHeight, 0, 0, 0, 0};
    }
}

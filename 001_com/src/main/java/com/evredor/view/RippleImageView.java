package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round image with rings rippling out around it while a wave animation runs (speaking
 * indicator); see RoomListRippleImageView, whose RippleImageView attributes it shares.
 */
public class RippleImageView extends RoomListRippleImageView {

    /**
     * Adds no behaviour; drawing and attributes all come from RoomListRippleImageView.
     */
    public RippleImageView(Context context) {
        super(context);
    }

    public RippleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Adds nothing to RoundAngleImageView: it only forwards the three view constructors, so it draws
 * the same. Layout inflation uses the two-argument one.
 */
package com.evredor.mate.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evredor.view.RoundAngleImageView;

/**
 * 参赛队伍头像（圆角）
 */
public class CustomRoundAngleImageView extends RoundAngleImageView {

    public CustomRoundAngleImageView(Context context) {
        super(context);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

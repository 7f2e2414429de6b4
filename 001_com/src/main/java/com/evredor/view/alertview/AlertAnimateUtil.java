package com.evredor.view.alertview;

import android.view.Gravity;

import com.evredor.R;

/**
 * Enter / exit animation of an alert: slides for bottom sheets, fades for centred alerts.
 */
public class AlertAnimateUtil {

    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        // Only BOTTOM slides; every other gravity, CENTER included, fades.
        if (gravity == Gravity.BOTTOM) {
            return isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
        }
        return isInAnimation ? R.anim.fade_in : R.anim.fade_out;
    }
}

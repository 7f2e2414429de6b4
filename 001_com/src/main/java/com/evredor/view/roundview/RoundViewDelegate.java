package com.evredor.view.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Shared background of the round views: a rounded rectangle (half the view height by default,
 * i.e. pill shaped) in the view's own background colour.
 */
class RoundViewDelegate {

    /**
     * The radius is half the height, so a 40 px tall view gets 20 px corners. Any other
     * background, or none, is left unchanged.
     */
    static void apply(View view) {
        android.graphics.drawable.Drawable bg = view.getBackground();
        if (bg instanceof GradientDrawable) {
            ((GradientDrawable) bg).setCornerRadius(view.getHeight() / 2f);
        } else if (bg instanceof android.graphics.drawable.ColorDrawable) {
            // A plain colour is swapped for a GradientDrawable of the same colour so that it can
            // be rounded.
            GradientDrawable d = new GradientDrawable();
            d.setColor(((android.graphics.drawable.ColorDrawable) bg).getColor());
            d.setCornerRadius(view.getHeight() / 2f);
            view.setBackground(d);
        }
    }
}

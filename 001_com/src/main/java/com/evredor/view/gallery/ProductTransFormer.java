package com.evredor.view.gallery;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Product card pager effect: side cards are scaled down to 85% and dimmed.
 */
public class ProductTransFormer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Clamped at one page away. Position 0.5 gives scaleY 0.925 and alpha 0.85; at ±1 or
        // beyond it stays 0.85 and 0.7.
        float p = Math.min(1, Math.abs(position));
        page.setScaleY(1 - 0.15f * p);
        page.setAlpha(1 - 0.3f * p);
    }
}

package com.evredor.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Card pager effect: the centred page is full size and the neighbours shrink to minScale
 * (0.85 by default) as they move away.
 */
public class CustomPagerTransFormer implements ViewPager.PageTransformer {

    private final float minScale;

    public CustomPagerTransFormer() {
        this(0.85f);
    }

    public CustomPagerTransFormer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Clamped at 1, so pages further away stay at minScale.
        float p = Math.min(1, Math.abs(position));
        // With 0.85, position 0.5 gives scale 0.925.
        float scale = 1 - (1 - minScale) * p;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}

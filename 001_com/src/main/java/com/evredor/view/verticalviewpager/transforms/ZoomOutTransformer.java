/*
 * Turns horizontal paging into vertical paging by replacing each page's sideways offset with the
 * same fraction of its height. Pages fade as they move away from center, and those above center
 * also shrink, to no less than 90%.
 */
package com.evredor.view.verticalviewpager.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        // Pages at -1 or beyond, or past 1, keep this 0 and are hidden.
        float alpha = 0;
        if (0 <= position && position <= 1){
            alpha = 1-position;
        }else if (-1 < position && position < 0) {
            // Position -0.05 gives scale 0.95; from -0.1 down to -1 the scale stays at 0.9.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            float centered = horzMargin - vertMargin / 2;
            float centeredNeg = -centered;

            if (position < 0)
                view.setTranslationX(centered);
            else
                view.setTranslationX(centeredNeg);

            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            alpha = 1+position;
        }
        view.setAlpha(alpha);

        // Cancels the offset the pager applies, then shifts the page vertically by the same
        // fraction of its height.
        view.setTranslationX(-position * view.getWidth());
        view.setTranslationY(position * view.getHeight());
    }
}

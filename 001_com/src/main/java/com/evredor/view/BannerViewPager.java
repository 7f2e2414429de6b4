/*
 * Sizes a ViewPager to the full screen width and half that height, whatever its layout parameters
 * ask for.
 */
package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.viewpager.widget.ViewPager;

/**
 * 自定义组件(横幅viewpager,适应宽度高度减半)
 */
public class BannerViewPager extends ViewPager {
    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both incoming specs are discarded: on a 1080-pixel-wide display the pager is measured
     * EXACTLY at 1080 by 540, the integer half of the width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = width / 2;
        int ws = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int hs = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(ws, hs);
    }

}

/*
 * Sets each pager page's alpha by its position: 0 beyond one page away, and 0.75 to 1 within one
 * page.
 */
package com.evredor.view.verticalviewpager.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 设定轮播页面的切换效果
 */
public class DefaultTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;
    private static final float MIN_ALPHA = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        if(position < -1){    //[-Infinity,-1)
            //view is off-screen to the left
            page.setAlpha(0);
        }else if(position <= 1){   //[-1,1]

            float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));

            // Both minimums are 0.75, so alpha equals scale: position 0.1 gives scale 0.9 and
            // alpha 0.9, and any |position| over 0.25 gives 0.75.
            page.setAlpha(MIN_ALPHA + (scale-MIN_SCALE)/(1-MIN_SCALE) * (1-MIN_ALPHA));

        }else{   //(1,+Infinity]
            //view is off-screen to the right
            page.setAlpha(0);
        }
    }



}

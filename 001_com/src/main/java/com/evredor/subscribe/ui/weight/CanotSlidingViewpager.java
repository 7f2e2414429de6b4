/*
 * Adds only the two standard view constructors over NoScrollViewPager, so the pager can be built
 * in code or inflated from XML, with all behaviour coming from the parent.
 */
package com.evredor.subscribe.ui.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.evredor.view.NoScrollViewPager;

/**
 * 不能左右滑动的 ViewPager，只由顶部标签切换页面
 */
public class CanotSlidingViewpager extends NoScrollViewPager {

    public CanotSlidingViewpager(Context context) {
        super(context);
    }

    public CanotSlidingViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

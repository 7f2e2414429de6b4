package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evredor.utils.LogUtils;

/**
 * ViewPager that takes its height from the current page, measured at its natural height.
 */
public class CustomViewPager extends ViewPager {

    private float x;
    private float y;
    private int[] mPositions;
    private int mPosition = 0;


    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        long l = System.currentTimeMillis();
        LogUtils.b("currentItem is " + getCurrentItem());
        int currentItem = getCurrentItem();
        // getChildAt uses the item index as a child index, which works only when the pager's
        // children are in adapter order.
        if (currentItem < getChildCount()) {
            long l1 = System.currentTimeMillis();
            View child = getChildAt(currentItem);
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // AT_MOST caps the pager at the page height instead of filling the parent.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), View.MeasureSpec.AT_MOST);
            LogUtils.b("time is " + (System.currentTimeMillis() - l1));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LogUtils.b("currentItem height is " + heightMeasureSpec + " width is " + widthMeasureSpec + " time is " + (System.currentTimeMillis() - l));

    }
}

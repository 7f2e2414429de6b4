/*
 * A ViewPager whose height follows its current page. In each measure pass it finds the page child
 * laid out nearest the current item's position and measures that child with unbounded height. It
 * then passes this height as an AT_MOST limit to the normal pager measure, and logs how long the
 * pass took.
 */
package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evredor.utils.LogUtils;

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
        // The pager keeps only the pages near the current one, in the order they were made, so the
        // current page is the child laid out nearest to the current item's place.
        int itemLeft = getPaddingLeft()
                + currentItem * (getWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin());
        View child = null;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            // Decor views are skipped. Example: with width 1080, no padding and no margin, item 2
            // sits at 2160, so the child whose left edge is nearest 2160 is chosen.
            if (!((LayoutParams) page.getLayoutParams()).isDecor
                    && (child == null || Math.abs(page.getLeft() - itemLeft) < Math.abs(child.getLeft() - itemLeft))) {
                child = page;
            }
        }
        if (child != null) {
            long l1 = System.currentTimeMillis();
            // The page's own height is found without a limit, and the pager may then be at most
            // that tall; with no page child, the original height spec is kept.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), View.MeasureSpec.AT_MOST);
            LogUtils.b("time is " + (System.currentTimeMillis() - l1));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LogUtils.b("currentItem height is " + heightMeasureSpec + " width is " + widthMeasureSpec + " time is " + (System.currentTimeMillis() - l));

    }
}

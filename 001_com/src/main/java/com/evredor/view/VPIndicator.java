/*
 * Draws a bar under the tabs at the pager's current position plus its scroll offset, so the bar
 * slides between tabs as pages are dragged. setViewPager registers this view as a page change
 * listener and makes each existing child select the page at its index. onPageSelected marks only
 * the matching child as selected.
 */
package com.evredor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip (its child views are the tabs) with an underline that follows the pager; tapping a tab
 * selects its page.
 */
public class VPIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint();
    private ViewPager viewPager;
    private int position;
    private float offset;

    public VPIndicator(Context context) {
        this(context, null);
    }

    public VPIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF2A9FE4);
        setWillNotDraw(false);
    }

    public void setViewPager(ViewPager viewPager, int position) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        // Only children present at this call get click handlers, and each child's index is taken
        // as its page index.
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> this.viewPager.setCurrentItem(index));
        }
        this.position = position;
        viewPager.setCurrentItem(position);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // The bar treats every tab as an equal share of the width, whatever the children's actual
        // sizes.
        float w = getWidth() / (float) count;
        float h = 2 * getResources().getDisplayMetrics().density;
        // Example: 4 tabs on a 400px strip give w = 100; at position 1 with offset 0.5 the bar
        // spans x 175 to 225, the middle half of a tab-width slot.
        float left = (position + offset) * w;
        // The bar is 2dp tall and sits on the bottom edge.
        canvas.drawRect(left + w / 4, getHeight() - h, left + w * 3 / 4, getHeight(), paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        // The offset is the fraction, from 0 to 1, scrolled toward the next page.
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

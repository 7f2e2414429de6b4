package com.evredor.view.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that pages up and down: touches are handed to the horizontal pager with x and y
 * swapped, and each page is drawn shifted back so it moves vertically.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Cancels the pager's horizontal slide and moves the page vertically instead. Position -1
        // sits one page above and 1 one page below.
        setPageTransformer(true, (page, position) -> {
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position * page.getHeight());
        });
        // The edge glow would follow the horizontal axis, so it is turned off.
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Swaps the axes, scaled to the other dimension. On a 1080x1920 view, (0, 1920) becomes
        // (1080, 0), and a second swap restores the original point.
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // The same event object then goes on to the children, so it is swapped back to real
        // coordinates.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}

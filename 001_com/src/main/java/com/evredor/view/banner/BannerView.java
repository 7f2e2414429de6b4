/*
 * Extends ViewPager to advance one page every INTERVAL milliseconds through a Runnable that
 * reposts itself. The autoScroll flag records whether scrolling was asked for, so attaching to a
 * window restarts it, while detaching only drops the pending post.
 */
package com.evredor.view.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner pager that moves to the next page every 4 seconds while auto scrolling (back to the first
 * after the last).
 */
public class BannerView extends ViewPager {

    private static final long INTERVAL = 4000;
    private boolean autoScroll;
    /**
     * Reposts on every run, so the loop lasts until removed; with fewer than two pages it just
     * waits. With 3 pages it goes 0, 1, 2, 0.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Setting the adapter starts auto scrolling. */
    @Override
    public void setAdapter(androidx.viewpager.widget.PagerAdapter adapter) {
        super.setAdapter(adapter);
        startAutoScroll();
    }

    public void startAutoScroll() {
        // Removing first keeps at most one pending post when start is called twice.
        stopAutoScroll();
        autoScroll = true;
        postDelayed(next, INTERVAL);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the post but keeps autoScroll set, so reattaching resumes scrolling.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}

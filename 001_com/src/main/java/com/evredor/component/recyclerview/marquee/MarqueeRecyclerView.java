/*
 * A self-posting runnable scrolls the list by 2 px every 16 ms, about 125 px a second, along
 * whichever axis the layout manager scrolls. start runs it only after setAutoRun(true) and only
 * when it is not already running. stop and detaching from the window both end it.
 */
package com.evredor.component.recyclerview.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that scrolls by itself, slowly and without end, like a marquee (the adapter repeats its
 * items). Touches are ignored while it runs.
 */
public class MarqueeRecyclerView extends RecyclerView {

    /**
     * 16 ms between steps, about one frame at 60 frames a second.
     */
    private static final long FRAME = 16;
    private static final int STEP = 2;
    private boolean autoRun;
    private boolean running;

    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            // A post left over after stop ends here instead of scrolling.
            if (!running) {
                return;
            }
            // A horizontal layout manager scrolls sideways. Any other case, including no layout
            // manager, scrolls vertically.
            if (getLayoutManager() != null && getLayoutManager().canScrollHorizontally()) {
                scrollBy(STEP, 0);
            } else {
                scrollBy(0, STEP);
            }
            postDelayed(this, FRAME);
        }
    };

    public MarqueeRecyclerView(Context context) {
        super(context);
    }

    public MarqueeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Whether start() may run the scrolling. */
    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
    }

    public void start() {
        // The running check keeps a second start from adding a second scroll loop.
        if (autoRun && !running) {
            running = true;
            postDelayed(scroll, FRAME);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(scroll);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // While running, every touch is reported as handled and never reaches RecyclerView's own
        // handling.
        return running || super.onTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}

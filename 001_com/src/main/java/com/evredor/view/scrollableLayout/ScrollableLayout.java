/*
 * Vertical layout that lets its first child be scrolled off by up to maxY px: the header height
 * minus titleHeight. onMeasure computes maxY and makes the layout that much taller than its parent
 * allows. dispatchTouchEvent watches every gesture before the children see it and scrolls the
 * layout itself: up while the header is not fully hidden, and down only while the layout is partly
 * scrolled and the helper reports that the inner view is at its top. scrollTo clamps to 0..maxY
 * and reports every call to the listener.
 */
package com.evredor.view.scrollableLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical layout of a header (first child) above a scrolling content. Dragging up first scrolls
 * the header away (all but titleHeight px of it); dragging down brings it back once the inner
 * scrolling view (see getHelper) is at its top. Scroll changes are reported to the listener.
 */
public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final ScrollableHelper helper = new ScrollableHelper();
    /**
     * The platform minimum distance a finger must move before the gesture counts as a drag.
     */
    private final int touchSlop;
    private OnScrollListener onScrollListener;
    private int titleHeight;
    /**
     * Furthest scroll position, recomputed on every measure pass.
     */
    private int maxY;
    private float downY;
    private float lastY;
    private boolean dragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
        requestLayout();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View head = getChildCount() > 0 ? getChildAt(0) : null;
        if (head != null) {
            // An UNSPECIFIED height lets the header report its full natural height, whatever space
            // the parent offers.
            measureChild(head, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // A 300 px header with a titleHeight of 100 gives maxY=200; a titleHeight larger than
            // the header gives 0, which disables scrolling.
            maxY = Math.max(0, head.getMeasuredHeight() - titleHeight);
        }
        // The layout is made maxY taller than its parent, so that once the header is scrolled away
        // the content below still fills the visible area.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // downY anchors the slop test for the whole gesture, while lastY tracks the
                // previous move so dy is measured per event.
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // Once set, dragging stays true until the next ACTION_DOWN, even if the finger
                // comes back inside the slop.
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                boolean up = dy < 0 && getScrollY() < maxY;
                // Scrolling down waits until the inner scrolling view is at its top, so the list
                // scrolls back first and the header reappears after.
                boolean down = dy > 0 && getScrollY() > 0 && helper.isTop();
                if (dragging && (up || down)) {
                    // Finger movement up gives a negative dy, which raises the scroll position and
                    // hides more of the header; scrollTo clamps the result.
                    scrollTo(0, (int) (getScrollY() - dy));
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    // Sending a cancel makes the children drop the gesture they had begun, for
                    // example a press or their own scroll, while the layout takes this move.
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, including one from the touch handling above, is clamped into 0..maxY.
        y = Math.max(0, Math.min(maxY, y));
        super.scrollTo(x, y);
        if (onScrollListener != null) {
            // The listener is called on every scrollTo, even when the clamped value is unchanged.
            onScrollListener.onScroll(y, maxY);
        }
    }
}

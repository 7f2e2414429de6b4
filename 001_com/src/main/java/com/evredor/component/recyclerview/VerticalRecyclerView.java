/*
 * A RecyclerView that intercepts a child's touch stream only once a drag exceeds the touch slop
 * along an axis the layout manager can scroll, and that axis dominates the other. Down events
 * record the tracked pointer and its start point. Move events compare the current position with
 * that start point. Every other case defers to RecyclerView.
 */
package com.evredor.component.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalRecyclerView extends RecyclerView {
    /**
     * Local copy of the slop, because onInterceptTouchEvent compares against it. It is set in init
     * and by setScrollingTouchSlop.
     */
    private int mTouchSlop;
    private int mInitialTouchX;
    private int mInitialTouchY;
    private int mScrollPointerId;


    public VerticalRecyclerView(Context context) {
        super(context);
        init();
    }

    public VerticalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        mTouchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        // An unknown constant only logs a warning here and leaves the local slop as it was. The
        // superclass is still called in every case.
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;

            case TOUCH_SLOP_PAGING:
                mTouchSlop = vc.getScaledPagingTouchSlop();
                break;

            default:
                Log.w(RecyclerView.class.getSimpleName(), "setScrollingTouchSlop(): bad argument constant "
                        + slopConstant + "; using default value");
        }
        super.setScrollingTouchSlop(slopConstant);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
        boolean canScrollVertically = getLayoutManager().canScrollVertically();

        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = e.getPointerId(0);
                // Adding 0.5 before truncating rounds a non-negative coordinate to the nearest
                // pixel, so 12.6 becomes 13.
                mInitialTouchX = (int) (e.getX() + 0.5f);
                mInitialTouchY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_POINTER_DOWN:
                // The new finger takes over: its id becomes the tracked one and its position the
                // new origin for slop checks.
                final int actionIndex = e.getActionIndex();
                mScrollPointerId = e.getPointerId(actionIndex);
                mInitialTouchX = (int) (e.getX(actionIndex) + 0.5f);
                mInitialTouchY = (int) (e.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_MOVE: {
                final int index = e.findPointerIndex(mScrollPointerId);
                // The tracked pointer is absent from this event, so the gesture is not intercepted
                // and RecyclerView is not consulted.
                if (index < 0) {
                    Log.e(RecyclerView.class.getSimpleName(), "Error processing scroll; pointer index for id "
                            + mScrollPointerId + " not found. Did any MotionEvents get skipped?");
                    return false;
                }

                final int x = (int) (e.getX(index) + 0.5f);
                final int y = (int) (e.getY(index) + 0.5f);
                // The slop decision is made here only before a drag starts. Once RecyclerView is
                // dragging, it judges the rest of the gesture.
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;
                    // Either axis test can set startScroll. The return below short-circuits, so
                    // RecyclerView's own interception sees this move only when startScroll is
                    // true.
                    boolean startScroll = false;
                    // With a slop of 8, dx 20 and dy 5, a horizontal layout intercepts. A vertical
                    // one does not, because 5 is under the slop. Equal |dx| and |dy| never start a
                    // scroll.
                    if (canScrollHorizontally && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                        startScroll = true;
                    }

                    // Only intercept once the drag exceeds the slop along a scrollable axis
                    return startScroll && super.onInterceptTouchEvent(e);
                }
                return super.onInterceptTouchEvent(e);
            }
        }
        // Up, cancel, pointer-up and any other actions go straight to RecyclerView.
        return super.onInterceptTouchEvent(e);
    }
}

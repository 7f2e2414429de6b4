// Stand-in for UltimateRecyclerView (com.marshalchen.ultimaterecyclerview): a row whose top (last) child slides aside to show the menu (first child) under it.
package com.marshalchen.ultimaterecyclerview.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    /**
     * This stub has only Left and Right. The library's DragEdge also has Top and Bottom.
     */
    public enum DragEdge {
        Left, Right
    }

    public enum ShowMode {
        LayDown, PullOut
    }

    /** Told when this row has opened. */
    public interface OnOpenListener {
        void onOpen(SwipeLayout layout);
    }

    private DragEdge dragEdge = DragEdge.Right;
    private ShowMode showMode = ShowMode.PullOut;
    private float offset; // how far the surface has moved, 0..menu width
    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;
    private final int touchSlop;
    private OnOpenListener onOpenListener;
    private ValueAnimator animator;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
        requestLayout();
    }

    public void setShowMode(ShowMode showMode) {
        this.showMode = showMode;
        requestLayout();
    }

    public void setOnOpenListener(OnOpenListener listener) {
        onOpenListener = listener;
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View menu() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int menuWidth() {
        View menu = menu();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    public boolean isOpen() {
        return menuWidth() > 0 && offset >= menuWidth();
    }

    public void open() {
        animateTo(menuWidth());
    }

    public void close() {
        animateTo(0);
    }

    public void close(boolean smooth) {
        if (smooth) {
            close();
        } else {
            if (animator != null) animator.cancel();
            offset = 0;
            requestLayout();
        }
    }

    private void animateTo(float target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            requestLayout();
        });
        animator.start();
        if (target > 0 && onOpenListener != null) onOpenListener.onOpen(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View menu = menu();
        if (menu != null) {
            menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left;
        int h = bottom - top;
        int shift = (int) Math.min(offset, menuWidth());
        int dir = dragEdge == DragEdge.Right ? -1 : 1;
        View surface = surface();
        if (surface != null) surface.layout(dir * shift, 0, w + dir * shift, h);
        View menu = menu();
        if (menu != null) {
            int mw = menu.getMeasuredWidth();
            if (dragEdge == DragEdge.Right) {
                int l = showMode == ShowMode.PullOut ? w - shift : w - mw;
                menu.layout(l, 0, l + mw, h);
            } else {
                int l = showMode == ShowMode.PullOut ? shift - mw : 0;
                menu.layout(l, 0, l + mw, h);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = offset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startOffset = offset;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float moved = dragEdge == DragEdge.Right ? -dx : dx;
                offset = Math.max(0, Math.min(menuWidth(), startOffset + moved));
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset > menuWidth() / 2f) open();
                else close();
                return true;
        }
        return super.onTouchEvent(ev);
    }
}

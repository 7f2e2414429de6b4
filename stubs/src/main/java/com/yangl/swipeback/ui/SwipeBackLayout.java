// Stand-in for yangl swipeback (com.yangl.swipeback.ui): wraps a page so dragging it from an edge slides it away and finishes the activity.
package com.yangl.swipeback.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    /** Drag directions: the page follows the finger away from this edge. */
    public static final int FROM_LEFT = 0;
    public static final int FROM_TOP = 1;
    public static final int FROM_RIGHT = 2;
    public static final int FROM_BOTTOM = 3;

    private final Activity activity;
    private final int touchSlop;
    private int orientation = FROM_LEFT;
    private float sensitivity = 0.5f;
    private int speed = 200;
    private int scrimColor = 0x99000000;
    private float downX;
    private float downY;
    private boolean dragging;
    private float offset;

    public SwipeBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setSwipeOrientation(int orientation) {
        this.orientation = orientation;
    }

    /** 0..1: higher starts a drag with less movement. */
    public void setSwipeSensitivity(float sensitivity) {
        this.sensitivity = Math.max(0f, Math.min(1f, sensitivity));
    }

    /** Duration in ms of the slide after the finger lifts. */
    public void setSwipeSpeed(int speed) {
        this.speed = Math.max(0, speed);
    }

    public void setSwipeScrimColor(int color) {
        scrimColor = color;
        invalidate();
    }

    private boolean vertical() {
        return orientation == FROM_TOP || orientation == FROM_BOTTOM;
    }

    private int sign() {
        return orientation == FROM_LEFT || orientation == FROM_TOP ? 1 : -1;
    }

    private int extent() {
        return vertical() ? getHeight() : getWidth();
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Content must be at its start (not scrollable back) for a vertical drag to begin. */
    private boolean canStart(float dx, float dy) {
        float along = vertical() ? dy : dx;
        float across = vertical() ? dx : dy;
        float slop = touchSlop * (2.25f - 2f * sensitivity);
        if (along * sign() <= slop || Math.abs(along) <= Math.abs(across)) return false;
        View content = content();
        return content == null || !(vertical() ? canScroll(content, -sign(), true) : canScroll(content, -sign(), false));
    }

    private static boolean canScroll(View v, int direction, boolean vertical) {
        if (vertical ? v.canScrollVertically(direction) : v.canScrollHorizontally(direction)) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (c.getVisibility() == VISIBLE && canScroll(c, direction, vertical)) return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canStart(ev.getX() - downX, ev.getY() - downY)) dragging = true;
                return dragging;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return super.onTouchEvent(ev);
        float along = vertical() ? ev.getY() - downY : ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                move(Math.max(0, along * sign()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                settle(offset > extent() * 0.3f);
                return true;
        }
        return true;
    }

    private void move(float distance) {
        offset = distance;
        View content = content();
        if (content != null) {
            if (vertical()) content.setTranslationY(distance * sign());
            else content.setTranslationX(distance * sign());
        }
        invalidate();
    }

    private void settle(boolean close) {
        ValueAnimator animator = ValueAnimator.ofFloat(offset, close ? extent() : 0);
        animator.setDuration(speed);
        animator.addUpdateListener(a -> move((float) a.getAnimatedValue()));
        if (close) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            });
        }
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (offset > 0 && extent() > 0 && (scrimColor >>> 24) != 0) {
            int alpha = (int) (((scrimColor >>> 24) & 0xFF) * (1f - offset / extent()));
            canvas.drawColor((alpha << 24) | (scrimColor & 0xFFFFFF));
        }
        super.dispatchDraw(canvas);
    }
}

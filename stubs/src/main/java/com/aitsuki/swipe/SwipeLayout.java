// Stand-in for aitsuki SwipeRecyclerView (com.aitsuki.swipe): a row whose widest child (the content) slides left to show the other children (menus) on its right.
package com.aitsuki.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    private final int touchSlop;
    private float offset;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View content() {
        View widest = null;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (widest == null || c.getMeasuredWidth() > widest.getMeasuredWidth()) widest = c;
        }
        return widest;
    }

    private int menuWidth() {
        View content = content();
        int w = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != content && c.getVisibility() != GONE) w += c.getMeasuredWidth();
        }
        return w;
    }

    public boolean isMenuOpen() {
        return offset > 0;
    }

    public void openMenu() {
        animateTo(menuWidth());
    }

    public void closeMenu() {
        animateTo(0);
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
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = content();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c == content) continue;
            c.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left, h = bottom - top;
        int shift = (int) Math.min(offset, menuWidth());
        View content = content();
        if (content == null) return;
        content.layout(-shift, 0, w - shift, h);
        int x = w - shift;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c == content || c.getVisibility() == GONE) continue;
            c.layout(x, 0, x + c.getMeasuredWidth(), h);
            x += c.getMeasuredWidth();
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
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, Math.min(menuWidth(), startOffset - (ev.getX() - downX)));
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset > menuWidth() / 2f) openMenu();
                else closeMenu();
                return true;
        }
        return super.onTouchEvent(ev);
    }
}

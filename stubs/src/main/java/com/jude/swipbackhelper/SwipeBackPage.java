// Stand-in for SwipeBackHelper (com.jude.swipbackhelper): wraps an activity's content so a drag from the left edge slides it away and finishes the activity.
package com.jude.swipbackhelper;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeBackPage {
    final Activity activity;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private final SwipeBackLayout layout;
    private boolean enable = true;
    private float edgePercent = 0.1f;
    private float sensitivity = 0.5f;
    private float closePercent = 0.4f;
    private int scrimColor = 0x99000000;
    private boolean disallowIntercept;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
        layout = new SwipeBackLayout(activity);
    }

    /** Moves the activity's content into the swipe layout (once). */
    void attach() {
        if (layout.getParent() != null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.getChildCount() == 0) return;
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View content = decor.getChildAt(0);
        decor.removeView(content);
        layout.addView(content);
        decor.addView(layout);
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public SwipeBackPage setSwipeEdgePercent(float percent) {
        edgePercent = percent;
        return this;
    }

    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        this.sensitivity = Math.max(0f, Math.min(1f, sensitivity));
        return this;
    }

    public SwipeBackPage setClosePercent(float percent) {
        closePercent = percent;
        return this;
    }

    public SwipeBackPage setScrimColor(int color) {
        scrimColor = color;
        return this;
    }

    /** Moving the previous page along is not done here; the setting is accepted. */
    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        return this;
    }

    /**
     * The offset is ignored here as well; in the library it sets how far the previous page shifts
     * during the swipe.
     */
    public SwipeBackPage setSwipeRelateOffset(int offset) {
        return this;
    }

    public SwipeBackPage setDisallowInterceptTouchEvent(boolean disallow) {
        disallowIntercept = disallow;
        return this;
    }

    public SwipeBackPage addListener(SwipeListener listener) {
        listeners.add(listener);
        return this;
    }

    public SwipeBackPage removeListener(SwipeListener listener) {
        listeners.remove(listener);
        return this;
    }

    public void scrollToFinishActivity() {
        layout.settle(true);
    }

    private class SwipeBackLayout extends FrameLayout {
        private final int touchSlop;
        private float downX;
        private float downY;
        private boolean dragging;
        private boolean fromEdge;

        SwipeBackLayout(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            setWillNotDraw(false);
        }

        private View content() {
            return getChildCount() > 0 ? getChildAt(0) : null;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!enable || disallowIntercept || content() == null) return false;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    dragging = false;
                    fromEdge = downX <= getWidth() * edgePercent;
                    if (fromEdge) for (SwipeListener l : listeners) l.onEdgeTouch();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX;
                    float slop = touchSlop * (2f - 2f * sensitivity + 0.25f);
                    if (fromEdge && dx > slop && dx > Math.abs(ev.getY() - downY)) dragging = true;
                    return dragging;
            }
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            View content = content();
            if (!dragging || content == null) return fromEdge && enable;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    move(Math.max(0, ev.getX() - downX));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    settle(content.getTranslationX() > getWidth() * closePercent);
                    return true;
            }
            return true;
        }

        private void move(float x) {
            View content = content();
            if (content == null) return;
            content.setTranslationX(x);
            float percent = getWidth() == 0 ? 0 : x / getWidth();
            for (SwipeListener l : listeners) l.onScroll(percent, (int) x);
            invalidate();
        }

        void settle(boolean close) {
            View content = content();
            if (content == null) {
                if (close) activity.finish();
                return;
            }
            ValueAnimator animator = ValueAnimator.ofFloat(content.getTranslationX(), close ? getWidth() : 0);
            animator.setDuration(200);
            animator.addUpdateListener(a -> move((float) a.getAnimatedValue()));
            if (close) {
                animator.addListener(new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(android.animation.Animator animation) {
                        for (SwipeListener l : listeners) l.onScrollToClose();
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                });
            }
            animator.start();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            View content = content();
            if (content != null && content.getTranslationX() > 0 && getWidth() > 0) {
                float left = 1f - content.getTranslationX() / getWidth();
                int alpha = (int) (((scrimColor >>> 24) & 0xFF) * left);
                canvas.save();
                canvas.clipRect(0, 0, content.getTranslationX(), getHeight());
                canvas.drawColor((alpha << 24) | (scrimColor & 0xFFFFFF));
                canvas.restore();
            }
            super.dispatchDraw(canvas);
        }
    }
}

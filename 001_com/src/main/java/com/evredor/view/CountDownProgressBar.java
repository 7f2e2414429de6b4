/*
 * Drains a horizontal progress bar from full to empty over a given time using a linear
 * ValueAnimator. setDuration cancels any running countdown, builds a new animator and starts it on
 * a later UI-thread pass. The listener hears onStartCount when the animator starts, and
 * onFinishCount only if the countdown ran out rather than being stopped.
 */
package com.evredor.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

/**
 * Horizontal bar that empties over the given time: setDuration starts the countdown, the listener
 * hears when it starts and when it runs out; stop ends it without the finish call.
 */
public class CountDownProgressBar extends ProgressBar {

    public interface CountDownTimerListener {
        void onStartCount();

        void onFinishCount();
    }

    private CountDownTimerListener listener;
    private ValueAnimator animator;

    public CountDownProgressBar(Context context) {
        this(context, null);
    }

    public CountDownProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        // 1000 steps give smooth motion; the animator counts from getMax() down to 0.
        setMax(1000);
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }

    public void setDuration(int duration) {
        // Cancelling the previous animator first keeps its end from calling onFinishCount.
        stop();
        animator = ValueAnimator.ofInt(getMax(), 0);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> setProgress((int) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            // cancel() calls onAnimationCancel and then onAnimationEnd, so this flag is what tells
            // a stop apart from a finish.
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onStartCount();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.onFinishCount();
                }
            }
        });
        final ValueAnimator posted = animator;
        post(() -> {
            // If stop or another setDuration ran before this post executed, animator no longer
            // matches, and the stale animator is never started.
            if (posted == animator) {
                posted.start();
            }
        });
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}

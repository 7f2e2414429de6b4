/*
 * A ProgressBar that counts down: start runs a linear ValueAnimator from 1000 to 0 over duration
 * milliseconds. Each frame stores the value, updates the bar and records the remaining time. A
 * listener hears onStartCount after the animator starts and onFinishCount when it ends.
 * setDuration must come before start, because start reads duration when it builds the animator.
 */
package com.evredor.component.countdown;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

public class LineProgressBar extends ProgressBar {

    private int progress;

    private int duration;

    private ValueAnimator animator;

    private long leftTime;//剩余时间

    private CountDownTimerListener listener;

    public LineProgressBar(Context context) {
        this(context, null);
    }

    public LineProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void start() {
        // A second start() cancels the previous animator quietly before building a new one.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        reset();
        // Progress falls from 1000 to 0, so progress is in thousandths of the full time.
        animator = ValueAnimator.ofInt(1000, 0);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            //当前的进度值
            progress = (int) animation.getAnimatedValue();
            //剩余的时间
            leftTime = duration - animation.getCurrentPlayTime();
            //设置进度值
            setProgress(progress);
        });
        // ValueAnimator also calls onAnimationEnd after cancel, so stop() still reaches
        // onFinishCount.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                reset();
                if (listener != null) {
                    listener.onFinishCount();
                }
            }
        });
        animator.start();
        if (listener != null) {
            listener.onStartCount();
        }
    }

    private void reset() {
        progress = 0;
        leftTime = 0L;
    }

    public void stop() {
        if (animator != null && animator.isStarted()) {
            animator.cancel();
            reset();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the countdown when the view leaves the window, so the animator does not keep
        // running for a detached view.
        stop();
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }

    public long getLeftTime() {
        // Clamps to zero in case play time passes duration.
        return leftTime < 0 ? 0 : leftTime;
    }

    public interface CountDownTimerListener {

        /**
         * 倒计时开始
         */
        void onStartCount();

        /**
         * 倒计时结束
         */
        void onFinishCount();
    }
}

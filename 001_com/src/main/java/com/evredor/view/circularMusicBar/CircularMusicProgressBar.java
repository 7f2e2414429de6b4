/*
 * Draws a faint full ring and over it an arc from the top that grows clockwise as fraction goes
 * from 0 to 1. start runs a linear animator over the set duration that feeds fraction and redraws.
 * When a run ends, the ring is reset to empty, and the listener is told only if the run was not
 * cancelled. stop cancels the run and empties the ring at once.
 */
package com.evredor.view.circularMusicBar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Ring around a sound button that fills once over the sound's duration (setmDuration, ms) after
 * start; stop empties it. The listener hears the start and the end of a full run.
 */
public class CircularMusicProgressBar extends View {

    public interface CountDownTimerListener {
        void onStartCount();

        void onFinishCount();
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int duration = 1000;
    private float fraction;
    private ValueAnimator animator;
    private CountDownTimerListener listener;

    public CircularMusicProgressBar(Context context) {
        this(context, null);
    }

    public CircularMusicProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke of 3 dp, so at density 2.0 it is 6 px wide.
        float stroke = 3 * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0x33000000);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF2A9FE4);
    }

    public void setmDuration(int duration) {
        // Clamped to at least 1 ms, so zero or negative durations still give a run.
        this.duration = Math.max(1, duration);
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Cancels any earlier run first, so only one animator feeds fraction; the old run's end
        // callback sees its own cancelled flag and reports no finish.
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Flag kept per run, because cancel is followed by an end callback, and this stops a
            // stopped run from being reported as finished.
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
                fraction = 0;
                invalidate();
                if (!cancelled && listener != null) {
                    listener.onFinishCount();
                }
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        fraction = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the oval by half the stroke so the whole stroke stays inside the view; -90
        // degrees starts the arc at the top, and fraction 0.25 sweeps 90 degrees.
        float half = progressPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        canvas.drawArc(oval, -90, 360 * fraction, false, progressPaint);
    }
}

/*
 * Drives the count with a Runnable posted on a main-looper Handler, so onTick and onFinish run on
 * the main thread whichever thread calls start. On each tick the time left is recomputed from the
 * wall-clock end time rather than by subtracting intervals, so late posts do not add up to drift.
 */
package com.evredor.course.ui.view;

import android.os.Handler;
import android.os.Looper;

/**
 * Count-down that can be paused: start() begins or resumes, stop() pauses and keeps the time left,
 * cancel() drops it. onTick gets the time left every interval; onFinish runs when it reaches 0.
 */
public abstract class CustomCountDownTimer {

    private final long millisInFuture;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long millisLeft;
    private long endTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Covers a tick that still runs after stop or cancel has cleared the flag.
            if (!running) return;
            // Example: a start with 10000 ms left at time T sets endTime to T+10000, and a tick at
            // T+3005 gives 6995 ms.
            millisLeft = endTime - System.currentTimeMillis();
            if (millisLeft <= 0) {
                running = false;
                millisLeft = 0;
                onFinish(0);
            } else {
                onTick(millisLeft);
                // Shortens the last wait: with a 1000 ms interval and 400 ms left, the next tick
                // comes after 400 ms, so onFinish fires close to the true end.
                handler.postDelayed(this, Math.min(interval, millisLeft));
            }
        }
    };

    public CustomCountDownTimer(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
        this.millisLeft = millisInFuture;
    }

    public synchronized void start() {
        if (running) return;
        // A finished count with 0 left restarts from the full length; a paused one resumes from
        // what stop saved.
        if (millisLeft <= 0) millisLeft = millisInFuture;
        running = true;
        endTime = System.currentTimeMillis() + millisLeft;
        handler.post(tick);
    }

    public synchronized void stop() {
        if (!running) return;
        running = false;
        handler.removeCallbacks(tick);
        millisLeft = Math.max(0, endTime - System.currentTimeMillis());
    }

    public synchronized void cancel() {
        running = false;
        handler.removeCallbacks(tick);
        millisLeft = millisInFuture;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish(long millisUntilFinished);
}

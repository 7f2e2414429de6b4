package com.evredor.utils.countdown;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main thread that ticks every interval with the time left and how much of the
 * whole has passed (0-100), then finishes once.
 */
public abstract class AdvancedCountdownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    /**
     * Ticks always run on the main thread, whichever thread calls start().
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTime;
    private boolean cancelled;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            // Time left is measured on elapsed time, so changing the clock does not shift the end.
            long left = stopTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                onFinish();
                return;
            }
            // Example: 10,000 ms in all with 2,500 left gives 75. A total of zero or less counts
            // as fully passed.
            int percent = millisInFuture <= 0 ? 100 : (int) ((millisInFuture - left) * 100 / millisInFuture);
            onTick(left, percent);
            // The last wait is shortened so the next run lands on the end time and finishes.
            long delay = Math.min(countDownInterval, left);
            handler.postDelayed(this, delay);
        }
    };

    public AdvancedCountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public final void start() {
        cancelled = false;
        stopTime = SystemClock.elapsedRealtime() + millisInFuture;
        // A pending tick is dropped first, so restarting never leaves two tick chains running.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, Math.min(countDownInterval, Math.max(0, millisInFuture)));
    }

    public final void cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }

    /** millisUntilFinished: time left; percent: share of the whole already passed. */
    public abstract void onTick(long millisUntilFinished, int percent);

    public abstract void onFinish();
}

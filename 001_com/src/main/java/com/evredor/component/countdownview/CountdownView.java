/*
 * A CountDownTimer that fires every 1000 ms stores the time left in remainTime and redraws, and
 * onDraw centres text() in the view. Only one timer exists at a time: start, stop, pause and
 * allShowZero each cancel the current one first, and detaching from the window cancels it too.
 */
package com.evredor.component.countdownview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Locale;

/**
 * Shows the time left as "HH:mm:ss" ("mm:ss" under an hour) and counts it down each second; the
 * listener hears when it reaches zero. pause() keeps the time left for restart().
 */
public class CountdownView extends View {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CountDownTimer timer;
    /**
     * Milliseconds left. It is kept after stop or pause so restart can go on from it.
     */
    private long remainTime;
    private OnCountdownEndListener listener;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.listener = listener;
    }

    /** Starts counting down from millis. */
    public void start(long millis) {
        stopTimer();
        // A negative value counts as zero. Zero is drawn and the method returns without a timer,
        // so the listener is not called.
        remainTime = Math.max(0, millis);
        invalidate();
        if (remainTime == 0) {
            return;
        }
        // Ticks every 1000 ms from the time left, and each tick supplies the remaining
        // milliseconds.
        timer = new CountDownTimer(remainTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainTime = millisUntilFinished;
                invalidate();
            }

            @Override
            public void onFinish() {
                remainTime = 0;
                // The timer is cleared before the listener runs, so the listener may call start
                // again.
                timer = null;
                invalidate();
                if (listener != null) {
                    listener.onEnd(CountdownView.this);
                }
            }
        };
        timer.start();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /** Stops counting; the time shown stays. */
    public void stop() {
        stopTimer();
    }

    /**
     * Does the same as stop; remainTime is kept for restart.
     */
    public void pause() {
        stopTimer();
    }

    /** Goes on from the time left when it was paused. */
    public void restart() {
        // After the countdown has reached zero, this only redraws zero and starts no timer.
        start(remainTime);
    }

    /** Stops and shows zero. */
    public void allShowZero() {
        stopTimer();
        remainTime = 0;
        invalidate();
    }

    public long getRemainTime() {
        return remainTime;
    }

    String text() {
        // Rounds up to whole seconds: 1,500 ms shows "00:02" and 59,001 ms shows "01:00".
        // 3,661,000 ms is 1 h 1 m 1 s and shows "01:01:01".
        long seconds = (remainTime + 999) / 1000;
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.ENGLISH, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.ENGLISH, "%02d:%02d", m, s);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Width is measured for the longest form, "00:00:00", so the view keeps its width when the
        // hour field drops away.
        int w = (int) paint.measureText("00:00:00") + getPaddingLeft() + getPaddingRight();
        int h = (int) (fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Places the baseline so the text's ascent and descent centre on the middle of the view.
        float y = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text(), getWidth() / 2f, y, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the timer when the view leaves the window, so the detached view stops being
        // updated.
        stopTimer();
    }
}

/*
 * A text view that counts down whole seconds as mm:ss. initTime stores the start value and shows
 * it, and start runs a one-second CountDownTimer from it. reset cancels any running timer and
 * shows the stored value again.
 */
package com.evredor.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Countdown label: initTime sets the seconds, start counts them down once a second as mm:ss,
 * reset stops and shows the initial time again.
 */
public class Anticlockwise extends AppCompatTextView {

    private long seconds;
    private CountDownTimer timer;

    public Anticlockwise(Context context) {
        this(context, null);
    }

    public Anticlockwise(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initTime(long seconds) {
        this.seconds = seconds;
        show(seconds);
    }

    private void show(long s) {
        // Minutes and seconds are split by 60, so 125 shows as 02:05.
        setText(String.format(Locale.US, "%02d:%02d", s / 60, s % 60));
    }

    public void start() {
        // Cancels any earlier timer first, so two timers never tick into the same label.
        reset();
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 4,300 ms left shows 00:05 rather than 00:04.
                show((millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                show(0);
            }
        }.start();
    }

    public void reset() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        show(seconds);
    }
}

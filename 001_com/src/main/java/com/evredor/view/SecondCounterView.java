/*
 * Each Chronometer tick lowers mNextTime by one and rewrites the text as that number followed by a
 * double quote. mTime keeps the starting value for reset and reStart.
 */
package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

// 因为主要是显示s,所以计数方式为从大到小,与Android系统自带的从小到到显示不同,所以重写Chronometer
public class SecondCounterView extends Chronometer {

    private long mNextTime;
    private long mTime;
    OnChronometerTickListener listener;

    public SecondCounterView(Context context) {
        this(context, null);
    }

    public SecondCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnChronometerTickListener(listener = new OnChronometerTickListener() {

            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Zero stays on screen for one tick before the reset; for example, initTime(3)
                // shows 3, the ticks then show 2, 1 and 0, and the next tick stops the counter and
                // shows 3 again.
                if (mNextTime == 0) {
                    reset();
                    return;
                }
                mNextTime--;
                updateTimeText();
            }
        });
    }

    public void reStart() {
        mNextTime = mTime;
        start();
    }

    public void reset() {
        stop();
        mNextTime = mTime;
        updateTimeText();
    }

    /**
     * Continues from the current count, unlike reStart, which first restores mTime.
     */
    public void onResume() {
        start();
    }

    public void onPause() {
        stop();
    }

    public void initTime(long time) {
        mNextTime = time;
        mTime = time;
        updateTimeText();
    }

    private void updateTimeText() {

        setText( mNextTime + "\"");
    }
}

/*
 * Countdown display built on Chronometer's once-per-second tick. initTime sets the total seconds,
 * and each tick lowers the remaining count and redraws it. Reaching zero stops the clock and
 * restores the total. reStart begins a fresh run, while onResume and onPause start and stop it
 * without touching the remaining count.
 */
package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TalkHomeSecondCounterView extends Chronometer {

    private long mTime;
    private long mNextTime;

    public TalkHomeSecondCounterView(Context context) {
        this(context, null);
    }

    public TalkHomeSecondCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnChronometerTickListener(listener);
    }

    /**
     * Field initialisers run before the constructor body, so this is non-null when it is
     * registered. With initTime(3) the ticks show 2, 1 and 0, and the fourth tick resets the
     * display to 3 and stops.
     */
    OnChronometerTickListener listener = new OnChronometerTickListener() {

        @Override
        public void onChronometerTick(Chronometer chronometer) {
            if (mNextTime == 0) {
                reset();
                return;
            }
            mNextTime--;
            updateTimeText();
        }
    };

    public void reStart() {
        this.mNextTime = this.mTime;
        start();
    }

    public void reset() {
        stop();
        this.mNextTime = this.mTime;
        updateTimeText();
    }

    public void onResume() {
        start();
    }

    public void onPause() {
        stop();
    }

    public void initTime(long mTimeLong) {
        this.mNextTime = mTimeLong;
        this.mTime = mTimeLong;
        updateTimeText();
    }


    /**
     * Only the minute and second fields are shown, as M'SS'' with zero padding, so values below
     * 3600 display fully; for example, 75 gives 01'15''.
     */
    private void updateTimeText() {
        // UTC so that the time zone offset does not shift the remaining minutes
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTime(new Date(mNextTime * 1000));

        if (calendar.get(Calendar.MINUTE) < 10) {
            if (calendar.get(Calendar.SECOND) < 10) {
                setText("0" + calendar.get(Calendar.MINUTE) + "'" + "0" + calendar.get(Calendar.SECOND) + "''");
            } else {
                setText("0" + calendar.get(Calendar.MINUTE) + "'" + calendar.get(Calendar.SECOND) + "''");
            }
        } else {
            if (calendar.get(Calendar.SECOND) < 10) {
                setText(calendar.get(Calendar.MINUTE) + "'" + "0" + calendar.get(Calendar.SECOND) + "''");
            } else {
                setText(calendar.get(Calendar.MINUTE) + "'" + calendar.get(Calendar.SECOND) + "''");
            }
        }
    }
}

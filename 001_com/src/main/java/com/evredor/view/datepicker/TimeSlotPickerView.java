package com.evredor.view.datepicker;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time span picker sheet: start hour and minute, end hour and minute (minutes in steps of 5);
 * confirm reports "HH:mm-HH:mm", or "" when the end is not after the start.
 */
public class TimeSlotPickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(String timeSlot);
    }

    /**
     * Wheel value i shows i * 5 minutes: "00", "05", … "55".
     */
    private static final String[] MINUTES = new String[12];

    static {
        for (int i = 0; i < 12; i++) {
            MINUTES[i] = String.format(Locale.US, "%02d", i * 5);
        }
    }

    private final NumberPicker startHour;
    private final NumberPicker startMinute;
    private final NumberPicker endHour;
    private final NumberPicker endMinute;
    private OnTimeSelectListener listener;

    public TimeSlotPickerView(Context context, TimePickerView.Type type) {
        super(context);
        startHour = addWheel(0, 23, null);
        startMinute = addWheel(0, 11, MINUTES);
        endHour = addWheel(0, 23, null);
        endMinute = addWheel(0, 11, MINUTES);
    }

    /** Years do not apply to a time span; kept for the callers' common picker set-up. */
    public void setRange(int startYear, int endYear) {
    }

    /** Starts the span at the date's hour, one hour long. */
    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        // Only the hours follow the date; the minute wheels keep their values.
        startHour.setValue(c.get(Calendar.HOUR_OF_DAY));
        // Wraps 23 to 0, which makes the span end before it starts, so confirming unchanged
        // reports "".
        endHour.setValue((c.get(Calendar.HOUR_OF_DAY) + 1) % 24);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirm() {
        if (listener == null) {
            return;
        }
        // Minutes since midnight; for example, hour 9 with minute value 6 gives 570 (09:30).
        int start = startHour.getValue() * 60 + startMinute.getValue() * 5;
        int end = endHour.getValue() * 60 + endMinute.getValue() * 5;
        // A zero-length span or one crossing midnight is reported as "".
        listener.onTimeSelect(end <= start ? "" : String.format(Locale.US, "%02d:%02d-%02d:%02d",
                start / 60, start % 60, end / 60, end % 60));
    }
}

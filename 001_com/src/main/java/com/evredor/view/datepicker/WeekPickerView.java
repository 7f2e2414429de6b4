/*
 * The constructor walks seven consecutive days from the start date, or from today when it is null,
 * keeping each Date with a localised "MM-dd EEE" label. The wheel value indexes that array, and
 * confirm formats the chosen Date.
 */
package com.evredor.view.datepicker;

import android.content.Context;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Picker of one of the seven days from a start date (shown as "MM-dd EEE"); confirm reports the
 * day as "yyyy-MM-dd".
 */
public class WeekPickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(String timeSlot);
    }

    private final Date[] days = new Date[7];
    private final NumberPicker day;
    private OnTimeSelectListener listener;

    public WeekPickerView(Context context, TimePickerView.Type type, Date start) {
        super(context);
        Calendar c = Calendar.getInstance();
        if (start != null) {
            c.setTime(start);
        }
        SimpleDateFormat label = new SimpleDateFormat("MM-dd EEE", Locale.getDefault());
        String[] labels = new String[7];
        for (int i = 0; i < 7; i++) {
            days[i] = c.getTime();
            labels[i] = label.format(days[i]);
            // Adding by DAY_OF_MONTH rolls over month and year ends, from 30 June to 1 July.
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        day = addWheel(0, 6, labels);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            // Locale.US keeps the digits ASCII whatever the device locale.
            listener.onTimeSelect(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(days[day.getValue()]));
        }
    }
}

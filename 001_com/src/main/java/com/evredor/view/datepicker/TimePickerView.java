/*
 * Three wheels hold year, month (1-12) and day. Changing the year or month recomputes the month's
 * length and clamps the day to it. setRange and setTime adjust the year span and then rerun that
 * update, and onConfirm builds a Date at local midnight of the chosen day.
 */
package com.evredor.view.datepicker;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker sheet: year, month and day wheels (days follow the chosen month); confirm reports
 * the date.
 */
public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH_DAY, TIMR_SLOT
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        super(context);
        Calendar now = Calendar.getInstance();
        // The year wheel starts at the current year and spans ten more.
        year = addWheel(now.get(Calendar.YEAR), now.get(Calendar.YEAR) + 10, null);
        month = addWheel(1, 12, null);
        day = addWheel(1, 31, null);
        NumberPicker.OnValueChangeListener update = (p, o, n) -> updateDays();
        year.setOnValueChangedListener(update);
        month.setOnValueChangedListener(update);
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Calendar months start at 0, hence month minus 1.
        c.set(year.getValue(), month.getValue() - 1, 1);
        int value = day.getValue();
        // February 2024 gives 29, so a chosen 31 drops to 29.
        setValues(day, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), null);
        day.setValue(Math.min(value, day.getMaxValue()));
    }

    public void setRange(int startYear, int endYear) {
        int value = year.getValue();
        setValues(year, startYear, endYear, null);
        // The shown year is clamped into the new span: with 2000-2010 and 2030 shown, 2010 is
        // picked.
        year.setValue(Math.max(startYear, Math.min(endYear, value)));
        updateDays();
    }

    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        if (c.get(Calendar.YEAR) < year.getMinValue() || c.get(Calendar.YEAR) > year.getMaxValue()) {
            // Widens the span to include the date's year rather than clamping it away.
            setValues(year, Math.min(year.getMinValue(), c.get(Calendar.YEAR)), Math.max(year.getMaxValue(), c.get(Calendar.YEAR)), null);
        }
        year.setValue(c.get(Calendar.YEAR));
        month.setValue(c.get(Calendar.MONTH) + 1);
        // Days are updated before the day is set so the month's length is already known.
        updateDays();
        day.setValue(c.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year.getValue(), month.getValue() - 1, day.getValue());
            listener.onTimeSelect(c.getTime());
        }
    }
}

// Stand-in for pickerview (com.bigkoo.pickerview): a date/time picker with year, month, day, hour, minute and second wheels.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;
    private final WheelView[] w = new WheelView[6];
    private final int[] min = new int[6];
    private Calendar start;
    private Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options, new String[]{"year", "month", "day", "hour", "min", "second"});
        for (int i = 0; i < 6; i++) {
            w[i] = wheels.get(i);
            if (w[i] == null) continue;
            w[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            w[i].setLabel(options.labels[i]);
            final int field = i;
            w[i].setOnItemSelectedListener(index -> {
                if (field < 2) refresh(field + 1);
            });
        }
        setRange(options.startDate, options.endDate);
        setDate(options.date);
    }

    private void setRange(Calendar startDate, Calendar endDate) {
        start = startDate;
        end = endDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.clear();
            start.set(DEFAULT_START_YEAR, 0, 1);
        }
        if (end == null) {
            end = Calendar.getInstance();
            end.clear();
            end.set(DEFAULT_END_YEAR, 11, 31, 23, 59, 59);
        }
    }

    /** Selects the given date (today when null), kept inside the range. */
    public void setDate(Calendar date) {
        Calendar c = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        if (c.before(start)) c = (Calendar) start.clone();
        if (c.after(end)) c = (Calendar) end.clone();
        int[] v = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
        min[0] = start.get(Calendar.YEAR);
        set(0, min[0], end.get(Calendar.YEAR), v[0]);
        refreshWith(1, v[1], v[2]);
        set(3, 0, 23, v[3]);
        set(4, 0, 59, v[4]);
        set(5, 0, 59, v[5]);
    }

    private int value(int field) {
        return w[field] == null ? (field == 0 ? start.get(Calendar.YEAR) : field < 3 ? 1 : 0) : min[field] + w[field].getCurrentItem();
    }

    private void set(int field, int from, int to, int value) {
        min[field] = from;
        if (w[field] == null) return;
        w[field].setAdapter(new NumericWheelAdapter(from, to));
        w[field].setCurrentItem(Math.max(from, Math.min(value, to)) - from);
    }

    /** Rebuilds the month (1) or day (2) wheel after a change above it, keeping its value where it fits. */
    private void refresh(int field) {
        refreshWith(field, value(1), value(2));
    }

    private void refreshWith(int field, int month, int day) {
        int year = value(0);
        if (field <= 1) {
            int from = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
            int to = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
            set(1, from, to, month);
        }
        int m = value(1);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, m - 1, 1);
        int from = year == start.get(Calendar.YEAR) && m == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int to = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == end.get(Calendar.YEAR) && m == end.get(Calendar.MONTH) + 1) to = Math.min(to, end.get(Calendar.DAY_OF_MONTH));
        set(2, from, to, day);
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        options.timeSelectListener.onTimeSelect(c.getTime(), clickView);
    }
}

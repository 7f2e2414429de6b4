/*
 * Defines the month-view calendar, which plugs a month-based pager adapter into the base calendar
 * and counts and steps between pages in whole months.
 */
package com.evredor.component.view.calendar.calendar;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;

import com.evredor.component.view.calendar.adapter.BasePagerAdapter;
import com.evredor.component.view.calendar.adapter.MonthPagerAdapter;
import com.evredor.component.view.calendar.utils.CalendarUtil;

import org.joda.time.LocalDate;

/**
 * 月视图日历
 */
public class MonthCalendar extends BaseCalendar {

    public MonthCalendar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BasePagerAdapter getPagerAdapter(Context context, BaseCalendar calendar) {
        return new MonthPagerAdapter(context, calendar);
    }

    @Override
    protected int getTwoDateCount(LocalDate startDate, LocalDate endDate, int type) {
        // The type argument is not used here; the page count is the number of months between the
        // two dates.
        return CalendarUtil.getIntervalMonths(startDate, endDate);
    }

    @Override
    protected LocalDate getIntervalDate(LocalDate date, int position) {
        // Page position n maps to the date n months after the given date.
        return date.plusMonths(position);
    }
}

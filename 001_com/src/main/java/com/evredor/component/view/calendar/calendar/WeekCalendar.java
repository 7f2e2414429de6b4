/*
 * Week-paged calendar: the distance between dates is counted in Sunday-started weeks, page dates
 * step by whole weeks, and each page draws as a WEEK CalendarView.
 */
package com.evredor.component.view.calendar.calendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.component.view.calendar.adapter.BasePagerAdapter;
import com.evredor.component.view.calendar.enumeration.CalendarType;
import com.evredor.component.view.calendar.utils.CalendarUtil;

import org.joda.time.LocalDate;

/**
 * 周视图日历
 */
public class WeekCalendar extends BaseCalendar {

    public WeekCalendar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BasePagerAdapter getPagerAdapter(Context context, BaseCalendar calendar) {
        return new BasePagerAdapter(context, calendar) {
            @Override
            protected LocalDate getPageInitializeDate(int position) {
                // Pages are offsets from the current index: position 3 with a current index of 5
                // shows the initial date minus 2 weeks.
                return getInitializeDate().plusWeeks(position - getPageCurrIndex());
            }

            @Override
            protected CalendarType getCalendarType() {
                return CalendarType.WEEK;
            }
        };
    }

    @Override
    protected int getTwoDateCount(LocalDate startDate, LocalDate endDate, int type) {
        // The type argument is ignored; the count is always in Sunday-started weeks, rounded, so
        // partial weeks never add one.
        return CalendarUtil.getIntervalWeek(startDate, endDate);
    }

    @Override
    protected LocalDate getIntervalDate(LocalDate date, int position) {
        // Steps whole weeks from date, so a negative position goes back in time.
        return date.plusWeeks(position);
    }
}

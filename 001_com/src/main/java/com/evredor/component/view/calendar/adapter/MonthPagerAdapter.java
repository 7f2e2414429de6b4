/*
 * Supplies the month view's pager pages: each pager position maps to a start date offset in whole
 * months from the calendar's initial date, and the adapter identifies itself as the month type.
 */
package com.evredor.component.view.calendar.adapter;

import android.content.Context;

import com.evredor.component.view.calendar.calendar.BaseCalendar;
import com.evredor.component.view.calendar.enumeration.CalendarType;

import org.joda.time.LocalDate;

public class MonthPagerAdapter extends BasePagerAdapter{

    public MonthPagerAdapter(Context context, BaseCalendar initializeCalendar) {
        super(context, initializeCalendar);
    }

    @Override
    protected LocalDate getPageInitializeDate(int position) {
        // Offsets are relative to the current page index; if getPageCurrIndex() returns 100,
        // position 98 yields the initial date minus two months.
        return getInitializeDate().plusMonths(position - getPageCurrIndex());
    }

    @Override
    protected CalendarType getCalendarType() {
        return CalendarType.MONTH;
    }
}

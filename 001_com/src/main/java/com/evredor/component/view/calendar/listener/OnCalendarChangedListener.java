package com.evredor.component.view.calendar.listener;

import com.evredor.component.view.calendar.calendar.BaseCalendar;
import com.evredor.component.view.calendar.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

/**
 * Told when the page shown or the checked day changes: the year and month (1-12) shown, and the
 * checked day (null when none).
 */
public interface OnCalendarChangedListener {
    /**
     * localDate is the checked day, while year and month may come from the page shown instead.
     */
    void onCalendarChange(BaseCalendar calendar, int year, int month, LocalDate localDate, DateChangeBehavior behavior);
}

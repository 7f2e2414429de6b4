package com.evredor.component.view.calendar.enumeration;

/**
 * Whether a folding calendar shows the whole month or one week.
 */
public enum CalendarState {
    /**
     * The state that NCalendar settles into after a drag.
     */
    MONTH, WEEK
}

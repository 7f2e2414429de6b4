package com.evredor.component.view.calendar.enumeration;

/**
 * What one page of a calendar shows.
 */
public enum CalendarType {
    /**
     * Passed to each page so that it lays out a month or a week.
     */
    MONTH, WEEK
}

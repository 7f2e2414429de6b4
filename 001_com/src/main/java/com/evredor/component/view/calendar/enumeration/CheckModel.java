package com.evredor.component.view.calendar.enumeration;

/**
 * How days are checked: SINGLE_DEFAULT_CHECKED always keeps one day checked (today at first, then
 * the same place on each page turned to); SINGLE_DEFAULT_UNCHECKED checks a day only when tapped.
 */
public enum CheckModel {
    /**
     * BaseCalendar starts with SINGLE_DEFAULT_UNCHECKED until setCheckMode changes it.
     */
    SINGLE_DEFAULT_CHECKED, SINGLE_DEFAULT_UNCHECKED
}

package com.evredor.component.view.calendar.enumeration;

/**
 * What changed the calendar's date: the first display, turning a page or tapping a day.
 */
public enum DateChangeBehavior {
    /**
     * Sent as the behavior argument of OnCalendarChangedListener.
     */
    INITIALIZE, PAGE, CLICK
}

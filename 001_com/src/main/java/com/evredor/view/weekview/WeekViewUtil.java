/*
 * Returns a new Calendar for the current date in the default time zone, with hour, minute, second
 * and millisecond set to zero.
 */
package com.evredor.view.weekview;

import java.util.Calendar;

/**
 * Date helpers of the week views.
 */
public class WeekViewUtil {

    /** Today at 00:00. */
    public static Calendar today() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }
}

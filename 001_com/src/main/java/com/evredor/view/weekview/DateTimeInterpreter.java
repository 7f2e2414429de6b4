package com.evredor.view.weekview;

import java.util.Calendar;

/**
 * Labels of a week view: the day headers and the hour labels.
 */
public interface DateTimeInterpreter {
    /**
     * Called once per day column; the result is drawn as that column's header.
     */
    String interpretDate(Calendar date);

    String interpretTime(int hour);
}

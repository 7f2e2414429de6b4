package com.evredor.view.weekview;

/**
 * Month paging of a week view.
 */
public class MonthLoader {

    /** Told when the first shown day moves into another month (month 1-12). */
    public interface MonthChangeListener {
        /**
         * Months here run 1-12, unlike Calendar.MONTH, which counts from 0.
         */
        void onMonthChange(int newYear, int newMonth);
    }
}

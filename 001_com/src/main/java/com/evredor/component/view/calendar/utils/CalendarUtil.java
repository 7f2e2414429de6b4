package com.evredor.component.view.calendar.utils;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Date arithmetic of the calendar pages (weeks start on Sunday).
 */
public class CalendarUtil {

    /** Months from start's month to end's month, e.g. Jan 31 to Feb 1 is 1. */
    public static int getIntervalMonths(LocalDate start, LocalDate end) {
        return (end.getYear() - start.getYear()) * 12 + end.getMonthOfYear() - start.getMonthOfYear();
    }

    /** The Sunday that starts date's week. */
    public static LocalDate getSunFirstDayOfWeek(LocalDate date) {
        // Joda numbers Monday 1 to Sunday 7. Subtracting the day number lands on the Sunday
        // before, e.g. Wednesday (3) minus 3 days. Sunday needs the check because minus 7 would go
        // back a whole week.
        return date.getDayOfWeek() == DateTimeConstants.SUNDAY ? date : date.minusDays(date.getDayOfWeek());
    }

    /** Weeks from start's week to end's week. */
    public static int getIntervalWeek(LocalDate start, LocalDate end) {
        LocalDate a = getSunFirstDayOfWeek(start);
        LocalDate b = getSunFirstDayOfWeek(end);
        // The days are converted at local midnight, so a daylight-saving change can make a week
        // 167 or 169 hours long. Rounding absorbs this, e.g. 167/168 = 0.994 becomes 1.
        return (int) Math.round((b.toDate().getTime() - a.toDate().getTime()) / (7 * 86400000.0));
    }

    /** The 7 days of date's week, Sunday first. */
    public static List<LocalDate> getWeekDates(LocalDate date) {
        List<LocalDate> dates = new ArrayList<>();
        LocalDate first = getSunFirstDayOfWeek(date);
        for (int i = 0; i < 7; i++) {
            dates.add(first.plusDays(i));
        }
        return dates;
    }

    /** The 42 days (6 weeks) that show date's month, starting on the Sunday before its 1st. */
    public static List<LocalDate> getMonthDates(LocalDate date) {
        List<LocalDate> dates = new ArrayList<>();
        LocalDate first = getSunFirstDayOfWeek(date.withDayOfMonth(1));
        for (int i = 0; i < 42; i++) {
            dates.add(first.plusDays(i));
        }
        return dates;
    }
}

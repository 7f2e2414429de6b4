/*
 * Turns a millisecond timestamp into a short display string relative to a server time.
 * getFormatTime first asks getDayBeginTime for midnight of the server's day in a fixed UTC+8
 * offset. Times inside that day print as hour and minute. Other times fall back to the two shared
 * formatters, month-day or full date, depending on a cut-off near the start of the current year.
 */
package com.evredor.utils.im;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class YWTimeFormatUtils {
    private static SimpleDateFormat dateDf = new SimpleDateFormat("MM-dd", Locale.getDefault());
    private static SimpleDateFormat yearDf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Returns an empty string when time is 0 or negative.
     */
    public static String getFormatTime(long time, long serverTime) {
        String timeStr = "";
        if (time > 0) {
            long timeDiff = getDayBeginTime(serverTime) - time;
            // True only for times in the 24 hours from that midnight; e.g. day begin plus 9 h 5
            // min gives "9:05", and hours get no leading zero.
            if(timeDiff <= 0 && timeDiff > -1 * 24 * 60 * 60 * 1000) {
                long hours = ((8 * 60 * 60 * 1000) + time) % (24 * 60 * 60 *1000) / (60 * 60 * 1000);
                long minutes = ((8 * 60 * 60 * 1000) + time) % (60 * 60 *1000) / (60 * 1000);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(hours).append(":");
                if(minutes < 10){
                    stringBuilder.append("0").append(minutes);
                }else{
                    stringBuilder.append(minutes);
                }
                timeStr = stringBuilder.toString();
            } else {
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
                if(calendar != null){
                    // With Calendar's lenient handling, day 0 of January resolves to the last day
                    // of the previous year in GMT, at the current time of day. That instant
                    // replaces serverTime as the cut-off between month-day and full-date output.
                    calendar.set(Calendar.DAY_OF_MONTH, 0);
                    calendar.set(Calendar.MONTH, 0);
                    serverTime = calendar.getTimeInMillis();
                }
                Date today = new Date(time);
                if ((serverTime - time) < 0) {
                    timeStr = dateDf.format(today);
                } else {
                    timeStr = yearDf.format(today);
                }
            }
        }
        return timeStr;
    }

    /**
     * Shifts day by 8 h and strips the hour, minute and second remainders, then shifts back. The
     * millisecond remainder is not stripped, so the result is UTC+8 midnight plus day % 1000 ms.
     */
    private static long getDayBeginTime(long day) {
        long localDay = day + 8 * 60 * 60 * 1000;
        long hours = localDay % (24 * 60 * 60 *1000) / (60 * 60 * 1000);
        long minutes = localDay % (60 * 60 *1000) / (60 * 1000);
        long seconds = localDay % (60 * 1000) / 1000;
        return localDay - hours * 60* 60 * 1000 - minutes * 60 * 1000 - seconds * 1000 - 8 * 60 * 60 * 1000;
    }
}

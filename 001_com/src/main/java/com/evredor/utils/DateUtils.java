package com.evredor.utils;

import android.content.Context;

import com.evredor.member.model.VoucherInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date formatting and day arithmetic. Server times given as a long are in seconds unless the name
 * or parameter says millis; dates follow the app language (Chinese or English patterns).
 */
public class DateUtils {

    /**
     * One day in millis, in long arithmetic. It is a fixed 24 hours, not a calendar day.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Builds a new formatter on every call, because SimpleDateFormat is not thread-safe. Uses the
     * default locale and time zone.
     */
    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static String format(String pattern, long millis) {
        return format(pattern, new Date(millis));
    }

    /**
     * The English locale keeps month names in English whatever the device language is.
     */
    private static String formatEn(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }

    /**
     * Unreadable text and null text both give null, never an exception.
     */
    private static Date parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    private static boolean zh() {
        return SysUtils.isSysLangZh();
    }

    /** Millis of a server time given as text: digits are seconds, else "yyyy-MM-dd HH:mm:ss". */
    private static long toMillis(String time) {
        // Null or blank text gives 0, so the formatters that use this method print the epoch day.
        if (time == null || time.trim().isEmpty()) {
            return 0;
        }
        // A text of digits only is taken as seconds, e.g. "90" gives 90000.
        if (time.trim().matches("\\d+")) {
            return Long.parseLong(time.trim()) * 1000;
        }
        return getTimeStampByDate(time);
    }

    /** Midnight of the day holding millis. */
    private static long dayStart(long millis) {
        // Calendar uses the default time zone, so this is local midnight.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getDetailTime() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    /** A live's start in seconds as "MM-dd HH:mm". */
    public static String getDetailTime(long seconds) {
        return format("MM-dd HH:mm", seconds * 1000);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getNowDate() {
        return format("yyyy-MM-dd", new Date());
    }

    /** Now as "yyyy-MM-dd HH:mm:ss", the record's creation time. */
    public static String getNowDate2() {
        return getDetailTime();
    }

    public static String getToday() {
        return getNowDate();
    }

    public static String getDateStr(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static Date getDate(String date, String pattern) {
        return parse(pattern, date);
    }

    public static String getDateFormat2(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static Date getDateFormat2(String date) {
        return parse("yyyy-MM-dd", date);
    }

    /** A "yyyy-MM-dd" date (a birthday) as a Date; now when it cannot be read. */
    public static Date getDateFormat(String date) {
        Date d = parse("yyyy-MM-dd", date);
        return d == null ? new Date() : d;
    }

    /** A date with its month, e.g. "2024年05月01日" or "May 01, 2024". */
    public static String getDateFormatM(Date date) {
        return zh() ? format("yyyy年MM月dd日", date) : formatEn("MMM dd, yyyy", date.getTime());
    }

    /** The month of a date, e.g. "2024年05月" or "May 2024". */
    public static String getMonthFormat(Date date) {
        return zh() ? format("yyyy年MM月", date) : formatEn("MMMM yyyy", date.getTime());
    }

    /** The sign-in key of a day: "yyyy-MM-dd". */
    public static String getSignFormat(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /** The sign-in key of a day given in seconds. */
    public static String getTimeFormat(long seconds) {
        return format("yyyy-MM-dd", seconds * 1000);
    }

    /** The month name of a day given in millis, e.g. "5月" or "May". */
    public static String getSignMonth(Context context, long millis) {
        return zh() ? format("M月", millis) : formatEn("MMMM", millis);
    }

    /** A birthday picked in the date picker as "yyyy-MM-dd". */
    public static String getTimeWithDate(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static String getTimeWithDateTime(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    /** {year, month} of today, the month counted from 1. */
    public static int[] getCurrentMonth() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1.
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1};
    }

    /** {year, month} of a day given in seconds. */
    public static int[] getCurrentMonth(long seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1};
    }

    /** Midnight of today in millis: one value per day. */
    public static long getDayTimeInMillis() {
        return dayStart(System.currentTimeMillis());
    }

    public static long getTodayZeroInMillis() {
        return getDayTimeInMillis();
    }

    /** Today, the first day a picker offers. */
    public static Date getSpecifiedDay() {
        return new Date();
    }

    /** Age in whole years of someone born at birthMillis. */
    public static int getAge(long birthMillis) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthMillis);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // The age is one less while today's day of the year is still before the birthday's.
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        // A birth time in the future gives 0, not a negative age.
        return Math.max(age, 0);
    }

    /** A date in seconds by language: "yyyy-MM-dd" or "MM-dd-yyyy". */
    public static String getTimeByLan(long seconds) {
        return format(zh() ? TimeUtils.TIME_FORMAT_CHINA : TimeUtils.TIME_FORMAT, seconds * 1000);
    }

    public static String getTimeByLan(String time) {
        return getTimeByLan(toMillis(time) / 1000);
    }

    /** A date and time in seconds by language. */
    public static String getDetailTimeByLan(long seconds) {
        return format(zh() ? TimeUtils.CH_FORMAT_H_M : TimeUtils.TIME_FORMAT_H_M, seconds * 1000);
    }

    /** A comment time in seconds: within a day "HH:mm", else the date by language. */
    public static String getTimeByLimit(long seconds) {
        long millis = seconds * 1000;
        // "Within a day" means since local midnight today, not within the last 24 hours. Later
        // times also show as "HH:mm".
        if (millis >= dayStart(System.currentTimeMillis())) {
            return format("HH:mm", millis);
        }
        return getTimeByLan(seconds);
    }

    /** A month and day of a server time, e.g. "05.01". */
    public static String formatMonth(String time) {
        return format("MM.dd", toMillis(time));
    }

    /** The hour of millis, e.g. "09:00". */
    public static String formatHour(long millis) {
        return format("HH:00", millis);
    }

    /** A server time by the given pattern. */
    public static String getHeralddate(String time, String pattern) {
        return format(pattern, toMillis(time));
    }

    /** A next-live date as "MM-dd HH:mm". */
    public static String getHeralddate(String time) {
        return getHeralddate(time, "MM-dd HH:mm");
    }

    /** "HH:mm" of a server time (seconds, or a date text). */
    public static String getHourMinutes(String time) {
        return format("HH:mm", toMillis(time));
    }

    public static String TimeToHourMinutes(String time) {
        return format("HH:mm", toMillis(time));
    }

    /** Today, tomorrow or the date, with the time, of a server time (seconds, or a date text): "Tomorrow 19:45". */
    public static String descriptiveData(Context context, String time) {
        long millis = toMillis(time);
        long day = dayStart(millis);
        long today = dayStart(System.currentTimeMillis());
        String hourMinutes = " " + format("HH:mm", millis);
        if (day == today) {
            return (zh() ? "今天" : "Today") + hourMinutes;
        } else if (day == today + DAY) {
            return (zh() ? "明天" : "Tomorrow") + hourMinutes;
        }
        return format(zh() ? "MM月dd日" : "MM-dd", millis) + hourMinutes;
    }

    /** How long ago a server time was, in minutes, hours or days. */
    public static String getDisplayTime(String time) {
        long seconds = toMillis(time) / 1000;
        // A time in the future is clamped to 0. Anything under a minute shows as 1 minute, e.g.
        // 7300 s ago shows "2 h ago".
        long diff = Math.max(0, System.currentTimeMillis() / 1000 - seconds);
        boolean zh = zh();
        if (diff < 3600) {
            return Math.max(1, diff / 60) + (zh ? "分钟前" : " min ago");
        } else if (diff < 24 * 3600) {
            return diff / 3600 + (zh ? "小时前" : " h ago");
        }
        return diff / (24 * 3600) + (zh ? "天前" : " d ago");
    }

    /** Live time: the start as date and time, in seconds. */
    public static String getLiveTime(String start) {
        return format("MM-dd HH:mm", toMillis(start));
    }

    /** Live span "HH:mm-HH:mm". */
    public static String getLiveTime(String start, String end) {
        return format("HH:mm", toMillis(start)) + "-" + format("HH:mm", toMillis(end));
    }

    /** The day of a live, e.g. "05/01". */
    public static String getSimpleLiveTime(String start) {
        return format("MM/dd", toMillis(start));
    }

    /** Date and time of a time in seconds, "yyyy-MM-dd HH:mm". */
    public static String getDetailDay(long seconds) {
        return format("yyyy-MM-dd HH:mm", seconds * 1000);
    }

    /** A time in seconds as "yyyy-MM-dd". */
    public static String getTimeStamp(long seconds) {
        return format("yyyy-MM-dd", seconds * 1000);
    }

    public static String getTimeStamp(String time) {
        return format("yyyy-MM-dd", toMillis(time));
    }

    /** A server time as "yyyy.MM.dd". */
    public static String getPackageReceivedDate(String time) {
        return format("yyyy.MM.dd", toMillis(time));
    }

    /** Millis of the start of the hour holding a time in seconds. */
    public static long getTimeStampForHour(long seconds) {
        // Truncates on the epoch's hour grid, e.g. 5400 s gives 3600000 ms. The int product
        // 3600000 fits without overflow.
        return seconds * 1000 / (3600 * 1000) * (3600 * 1000);
    }

    public static long getTimeStampForHour(String time) {
        return getTimeStampForHour(toMillis(time) / 1000);
    }

    /** Millis of a stored time: values below 10^11 are seconds, larger ones millis. */
    public static long getTimeStampByDate(long time) {
        // Example: 1700 gives 1700000, while 200000000000 stays as it is.
        return time < 100000000000L ? time * 1000 : time;
    }

    /** Millis of a "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") time; 0 if unreadable. */
    public static long getTimeStampByDate(String date) {
        // The full pattern is tried first. A date-only text fails it and falls back to midnight of
        // that day.
        Date d = parse("yyyy-MM-dd HH:mm:ss", date);
        if (d == null) {
            d = parse("yyyy-MM-dd", date);
        }
        return d == null ? 0 : d.getTime();
    }

    public static boolean isToday(long millis) {
        return dayStart(millis) == dayStart(System.currentTimeMillis());
    }

    /** Whether an expiry time in seconds has passed. */
    public static boolean isTimeout(long expireSeconds) {
        // An expiry equal to now does not count as passed.
        return expireSeconds * 1000 < System.currentTimeMillis();
    }

    /** Time left to an expiry given in seconds. */
    public static String getTimeRemaining(long expireSeconds) {
        return getTimeRemaining(String.valueOf(expireSeconds));
    }

    /** Time left to an expiry, in days (or hours within the last day). */
    public static String getTimeRemaining(String expire) {
        // A passed expiry gives "0 hours". Example: 50 h left shows "2 days", and 5 h left shows
        // "5 hours".
        long left = Math.max(0, toMillis(expire) - System.currentTimeMillis());
        boolean zh = zh();
        if (left >= DAY) {
            return left / DAY + (zh ? "天" : " days");
        }
        return left / 3600000 + (zh ? "小时" : " hours");
    }

    /** A voucher's last valid day, "yyyy.MM.dd". */
    public static String getDeadlineToShow(VoucherInfo item) {
        return format(TimeUtils.TIME_FORMAT_WITH_DOT, item.getExpireDateTo());
    }

    /** Whole days from one time to another (seconds or millis, see getTimeStampByDate). */
    public static int getDayNum(long from, long to) {
        // Truncates toward zero, e.g. 36 h gives 1. The result is negative when `to` is before
        // `from`.
        return (int) ((getTimeStampByDate(to) - getTimeStampByDate(from)) / DAY);
    }

    /** Days, rounded up, left from now (or from a later start) to the end of a span. */
    public static int getDayCount(long from, long to) {
        // Counting starts at whichever is later, now or `from`.
        long start = Math.max(getTimeStampByDate(from), System.currentTimeMillis());
        long left = getTimeStampByDate(to) - start;
        // Rounds up, e.g. 25 h left gives 2. A span already ended gives 0.
        return left <= 0 ? 0 : (int) ((left + DAY - 1) / DAY);
    }

    /** A validity span, "yyyy.MM.dd-yyyy.MM.dd". */
    public static String formatLimitDate(long from, long to) {
        return format("yyyy.MM.dd", getTimeStampByDate(from)) + "-" + format("yyyy.MM.dd", getTimeStampByDate(to));
    }

    /** Each day from start to end ("yyyy-MM-dd"), both included. */
    public static List<String> getDayBetween(String startDate, String endDate) {
        List<String> days = new ArrayList<>();
        Date start = parse("yyyy-MM-dd", startDate);
        Date end = parse("yyyy-MM-dd", endDate);
        // An unreadable start or end gives an empty list.
        if (start == null || end == null) {
            return days;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(start);
        // Both ends are included. An end before the start gives an empty list.
        while (!c.getTime().after(end)) {
            days.add(format("yyyy-MM-dd", c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** Today as "yyyy-MM-dd", or the day of a time in seconds. */
    public static String stampToDateWithoutHour() {
        return getNowDate();
    }

    public static String stampToDateWithoutHour(long seconds) {
        return format("yyyy-MM-dd", seconds * 1000);
    }

    /** Millis as "HH:mm", a time slot. */
    public static String stampToDate(long millis) {
        return format("HH:mm", millis);
    }

    /** Millis of a "yyyy-MM-dd HH:mm" time; 0 if unreadable. */
    public static long dateToStamp(String date) {
        Date d = parse("yyyy-MM-dd HH:mm", date);
        return d == null ? 0 : d.getTime();
    }

    /** Seconds of a "yyyy-MM-dd" day; 0 if unreadable. */
    public static long dateToStampWithoutHour(String date) {
        Date d = parse("yyyy-MM-dd", date);
        return d == null ? 0 : d.getTime() / 1000;
    }

    /** The same for a server time given as text. */
    public static String timeStampToDateTag(String time) {
        return timeStampToDateTag(toMillis(time) / 1000);
    }

    /** A lesson time in seconds as "date_time_weekday", e.g. "05-01_09:00_周三". */
    public static String timeStampToDateTag(long seconds) {
        long millis = seconds * 1000;
        // A time of 0 or less, such as an unreadable server time, gives an empty tag.
        if (millis <= 0) {
            return "";
        }
        return format("MM-dd", millis) + "_" + format("HH:mm", millis) + "_" + TimeUtils.getWeek(new Date(millis));
    }

    /** A duration in seconds as "m:ss", e.g. 75 becomes "1:15". */
    public static String FormatSecond(long seconds) {
        // Minutes are not capped at 59, e.g. 3725 gives "62:05".
        return String.format(Locale.ENGLISH, "%d:%02d", seconds / 60, seconds % 60);
    }
}

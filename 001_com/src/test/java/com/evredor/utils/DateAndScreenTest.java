/*
 * Robolectric tests that pin the date helpers, dp/px conversion at a fixed screen density, and the
 * double-tap window of the click check. Several cases depend on the clock at run time: today, age,
 * "Tomorrow", and the timeout check. The last test moves the clock itself with SystemClock.sleep.
 * The date test also sets the static app language, and that value stays set after the test ends.
 */
package com.evredor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;

/** Date arithmetic and formats, density conversion and the double-tap window. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateAndScreenTest {

    @Test
    public void datesAreFormattedAndCounted() {
        // 75 seconds is one minute and fifteen seconds; the minutes part carries no leading zero.
        assertEquals("1:15", DateUtils.FormatSecond(75));
        // Both ends are included, and the range crosses the leap day, so three dates come back.
        assertEquals(Arrays.asList("2024-02-28", "2024-02-29", "2024-03-01"), DateUtils.getDayBetween("2024-02-28", "2024-03-01"));
        // The result is handled as milliseconds below: stampToDate and getDayNum take it as is,
        // while stampToDateWithoutHour and getCurrentMonth get it divided by 1000.
        long stamp = DateUtils.dateToStamp("2024-05-01 09:30");
        assertEquals("09:30", DateUtils.stampToDate(stamp));
        assertEquals("2024-05-01", DateUtils.stampToDateWithoutHour(stamp / 1000));
        // seconds and millis give the same instant
        assertEquals(stamp, DateUtils.getTimeStampByDate(stamp / 1000));
        assertEquals(stamp, DateUtils.getTimeStampByDate(stamp));
        // Exactly 3 × 24 × 3600 × 1000 = 259,200,000 ms apart counts as 3 days.
        assertEquals(3, DateUtils.getDayNum(stamp, stamp + 3L * 24 * 3600 * 1000));
        assertTrue(DateUtils.isToday(System.currentTimeMillis()));
        // The argument is in seconds; a moment 60 s in the future has not timed out.
        assertFalse(DateUtils.isTimeout(System.currentTimeMillis() / 1000 + 60));

        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -20);
        birth.add(Calendar.DAY_OF_YEAR, 1);
        // The twentieth birthday is still one day away, so the age is 19, not 20.
        assertEquals(19, DateUtils.getAge(birth.getTimeInMillis()));
        assertEquals(2, DateUtils.getCurrentMonth(stamp / 1000).length);
        // Index 1 is 5 for a May date, so months are counted from 1 here.
        assertEquals(5, DateUtils.getCurrentMonth(stamp / 1000)[1]);

        // an announced start (seconds), as the tutor card tells it in English: the day with its time
        com.evredor.KuyuApplication.AppLanguage = "en";
        // Only hour and minute are set; seconds and milliseconds keep the current values, which a
        // minute-level text does not show.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_YEAR, 1);
        start.set(Calendar.HOUR_OF_DAY, 19);
        start.set(Calendar.MINUTE, 45);
        // descriptiveData takes seconds as a String, hence the division by 1000 and
        // String.valueOf.
        assertEquals("Tomorrow 19:45", DateUtils.descriptiveData(RuntimeEnvironment.getApplication(), String.valueOf(start.getTimeInMillis() / 1000)));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpAreConvertedByDensity() {
        Context context = RuntimeEnvironment.getApplication();
        // xhdpi has density 2.0: 10 dp gives 20 px, 10 px gives 5 dp, and 1.5 dp gives 3 px.
        assertEquals(20, DensityUtils.dip2px(context, 10));
        assertEquals(5, DensityUtils.px2dip(context, 10));
        assertEquals(3, DensityUtils.dip2px(context, 1.5f));
    }

    @Test
    public void aSecondTapWithinTheWindowIsIgnored() {
        // Under Robolectric this advances the clock at once, so the first check below lands well
        // outside any 500 ms window.
        SystemClock.sleep(10_000);
        assertFalse(ClickCheckUtils.isFastClick(500));
        assertFalse(ClickCheckUtils.isFastClick(500)); // the same tap checked again in the same instant
        SystemClock.sleep(200);
        // Only 200 ms have passed since the accepted tap, which is under 500, so this tap counts
        // as fast.
        assertTrue(ClickCheckUtils.isFastClick(500));
        SystemClock.sleep(400);
        // This gives false, so the window runs from the last accepted tap: 200 + 400 = 600 ms, not
        // 400 ms from the rejected one.
        assertFalse(ClickCheckUtils.isFastClick(500));
    }
}

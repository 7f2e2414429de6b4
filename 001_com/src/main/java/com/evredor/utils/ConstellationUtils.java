/*
 * Maps a yyyy-MM-dd birthday to a localized zodiac sign name, reading the names from string
 * resources through the application context on each call.
 */
package com.evredor.utils;

import com.evredor.KuyuApplication;
import com.evredor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ConstellationUtils {

    private static String getString(int id) {
        return KuyuApplication.getContext().getString(id);
    }

    public static String getConstellation(String birthday) {
        String[] constellationArray = {getString(R.string.aquarius), getString(R.string.pisces),
                getString(R.string.aries), getString(R.string.taurus),
                getString(R.string.gemini), getString(R.string.cancer),
                getString(R.string.leo), getString(R.string.virgo),
                getString(R.string.libra), getString(R.string.scorpio),
                getString(R.string.sagittarius), getString(R.string.capricornus)}; // 星座数组
        // Entry i is the first day of the sign at index i within month i, and Date.getMonth counts
        // January as 0. For example, 2000-03-25 gives month 2, and since 25 is not below 21 the
        // result is Aries.
        int[] constellationEdgeDay = {20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22}; //星座相应时间节点
        Date date;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd"); // 日期格式化
        try {
            date = formatter.parse(birthday);
            int month = date.getMonth();
            int day = date.getDate();
            // 早于当月节点日则属于上一个星座，一月的上一个星座为摩羯座
            if (day < constellationEdgeDay[month]) {
                month--;
            }
            if (month >= 0) {
                return constellationArray[month];
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached when the day falls before January's edge day, which makes month -1, or when
        // parsing fails; both give Capricorn, as 2000-01-10 does.
        return constellationArray[11];
    }

}

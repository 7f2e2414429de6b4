// Stand-in for Alibaba OpenIM's IMPrefsTools: values in the IM kit's SharedPreferences file.
package com.alibaba.wxlib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class IMPrefsTools {
    private static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences("ywPrefsTools", Context.MODE_PRIVATE);
    }

    public static boolean getBooleanPrefs(Context c, String key) {
        return prefs(c).getBoolean(key, false);
    }

    public static boolean getBooleanPrefs(Context c, String key, boolean def) {
        return prefs(c).getBoolean(key, def);
    }

    public static void setBooleanPrefs(Context c, String key, boolean value) {
        prefs(c).edit().putBoolean(key, value).apply();
    }

    public static String getStringPrefs(Context c, String key) {
        return prefs(c).getString(key, "");
    }

    public static String getStringPrefs(Context c, String key, String def) {
        return prefs(c).getString(key, def);
    }

    public static void setStringPrefs(Context c, String key, String value) {
        prefs(c).edit().putString(key, value).apply();
    }

    public static int getIntPrefs(Context c, String key) {
        return prefs(c).getInt(key, 0);
    }

    public static int getIntPrefs(Context c, String key, int def) {
        return prefs(c).getInt(key, def);
    }

    public static void setIntPrefs(Context c, String key, int value) {
        prefs(c).edit().putInt(key, value).apply();
    }

    public static long getLongPrefs(Context c, String key) {
        return prefs(c).getLong(key, 0L);
    }

    public static long getLongPrefs(Context c, String key, long def) {
        return prefs(c).getLong(key, def);
    }

    public static void setLongPrefs(Context c, String key, long value) {
        prefs(c).edit().putLong(key, value).apply();
    }

    public static void removePrefs(Context c, String key) {
        prefs(c).edit().remove(key).apply();
    }
}

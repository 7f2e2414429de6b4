/*
 * Wraps the app's default SharedPreferences in static methods that read and write strings, ints,
 * longs and booleans by key. init() must run before any other method, because they all use
 * mSharedPreferences and would throw while it is null. Later init calls keep the first instance.
 */
package com.evredor.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evredor.KuyuApplication;

/**
 * Preference工具类
 */
public class PreferenceUtil {
    /**
     * These are key names that callers pass to the get and commit methods.
     */
    public static final String COLLECT_NUN = "collect_num";
    public static final String SHOWED_NOVICE_GIFT = "ShowedNoviceGift";
    public static final String NOVICE_GIFT_BANNER = "NoviceGiftBanner";

    public static final String VERSION_CODE = "versionCode";

    private static SharedPreferences.Editor mEditor;
    private static SharedPreferences mSharedPreferences;

    public static void init() {
        if (mSharedPreferences == null) {
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(KuyuApplication.application);
        }
    }

    /**
     * Each commit method takes a new editor, writes one key and commits synchronously on the
     * calling thread, so the value is stored when the call returns. mEditor only holds the latest
     * editor.
     */
    public static void commitString(String sKey, String sValue) {
        mEditor = mSharedPreferences.edit();
        mEditor.putString(sKey, sValue);
        mEditor.commit();
    }

    /**
     * Each getter returns the given default when the key is absent.
     */
    public static String getString(String sKey, String sDefValue) {
        return mSharedPreferences.getString(sKey, sDefValue);
    }

    public static void commitInt(String sKey, int iVal) {
        mEditor = mSharedPreferences.edit();
        mEditor.putInt(sKey, iVal);
        mEditor.commit();
    }

    public static int getInt(String sKey, int iDefaultValue) {
        return mSharedPreferences.getInt(sKey, iDefaultValue);
    }

    public static void commitLong(String sKey, long sValue) {
        mEditor = mSharedPreferences.edit();
        mEditor.putLong(sKey, sValue);
        mEditor.commit();
    }

    public static long getLong(String sKey, long lDefaultValue) {
        return mSharedPreferences.getLong(sKey, lDefaultValue);
    }

    public static void commitBoolean(String sKey, boolean bValue) {
        mEditor = mSharedPreferences.edit();
        mEditor.putBoolean(sKey, bValue);
        mEditor.commit();
    }

    /**
     * The primitive result is boxed as a Boolean and is never null.
     */
    public static Boolean getBoolean(String sKey, boolean bDefaultValue) {
        Boolean bValue = mSharedPreferences.getBoolean(sKey, bDefaultValue);
        return bValue;
    }
}

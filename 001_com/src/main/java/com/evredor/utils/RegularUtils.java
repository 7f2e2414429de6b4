package com.evredor.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Format checks for user input.
 */
public class RegularUtils {

    /** A mainland mobile number: 11 digits starting with 1. */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Scheme in any case; no whitespace anywhere after "://".
     */
    private static final Pattern URL = Pattern.compile("^(https?)://\\S+$", Pattern.CASE_INSENSITIVE);

    public static boolean isPhone(String text) {
        // e.g. "13812345678" passes; a "+86" prefix or spaces fail.
        return !TextUtils.isEmpty(text) && PHONE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text).matches();
    }

    /** An http or https address. */
    public static boolean isUrl(String text) {
        return !TextUtils.isEmpty(text) && URL.matcher(text).matches();
    }
}

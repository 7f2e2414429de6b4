package com.evredor.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Password rules and the one-way form sent to the server.
 */
public class Password {

    /** 6 to 20 printable ASCII characters, no spaces. */
    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7E]{6,20}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean checkPassword(String password) {
        // Spaces and non-ASCII characters fail.
        return !TextUtils.isEmpty(password) && PASSWORD.matcher(password).matches();
    }

    public static boolean checkEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }

    /** The MD5 hex of the password; the plain text never leaves the device. */
    public static String encrypt(String password) {
        // A null password is hashed as the empty string.
        return MD5.md5Encode(password == null ? "" : password);
    }
}

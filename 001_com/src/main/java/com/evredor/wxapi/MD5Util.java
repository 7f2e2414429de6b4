/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters, two per byte. A
 * null input gives null, and if encoding fails, such as on an unknown charset name, the unhashed
 * input is returned.
 */
package com.evredor.wxapi;

import android.text.TextUtils;

import java.security.MessageDigest;

public class MD5Util {

    private static final String[] hexDigits = { "0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

    private static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++){
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    private static String byteToHexString(byte b) {
        int n = b;
        // Bytes are signed, so -1 becomes 255 and prints as ff.
        if (n < 0)
            n = 256 + n;
        // For 171 (0xAB), d1 is 10 and d2 is 11, giving ab.
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    /*
     * 返回小写MD5
     */
    public static String MD5Encode(String origin, String charsetname) {
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null or empty charset name falls back to the platform default encoding.
            if (TextUtils.isEmpty(charsetname)) {
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes()));
            } else {
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes(charsetname)));
            }
        } catch (Exception e){
            // No stack trace when catch an exception
        }

        return resultString;
    }

}

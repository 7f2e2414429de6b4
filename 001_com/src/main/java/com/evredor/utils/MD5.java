package com.evredor.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests, used to name uploaded and cached files after their source.
 */
public class MD5 {

    /** The MD5 of the UTF-8 text as 32 lowercase hex digits. */
    public static String md5Encode(String text) {
        try {
            // A null text throws NullPointerException before any digest is taken.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // High half of the byte then low; forDigit keeps the leading zero, so 0x05 gives
                // "05" and 16 bytes give 32 digits.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected in practice.
            throw new IllegalStateException(e);
        }
    }
}

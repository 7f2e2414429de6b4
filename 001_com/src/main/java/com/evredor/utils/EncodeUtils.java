package com.evredor.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests used to name files.
 */
public class EncodeUtils {

    /** The SHA-1 of the UTF-8 text as 40 lowercase hex digits. */
    public static String getSha1(String text) {
        try {
            // A null text throws NullPointerException before any digest is taken.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(40);
            for (byte b : digest) {
                // High half of the byte then low; forDigit keeps the leading zero, so 0x0A gives
                // "0a" and 20 bytes give 40 digits.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this is not expected in practice.
            throw new IllegalStateException(e);
        }
    }
}

package com.evredor.ifly.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Audio buffer helpers for feeding the speech engine.
 */
public class FucUtil {

    /**
     * The first length bytes of buffer cut into chunks of spsize bytes (the last one shorter);
     * one chunk with everything when spsize is not positive.
     */
    public static List<byte[]> splitBuffer(byte[] buffer, int length, int spsize) {
        List<byte[]> chunks = new ArrayList<>();
        // Bounded by the array too: a length of 10 on an 8-byte buffer yields 8 bytes.
        int end = Math.min(length, buffer.length);
        if (spsize <= 0) {
            chunks.add(Arrays.copyOf(buffer, end));
            return chunks;
        }
        // 10 bytes with spsize 4 give chunks of 4, 4 and 2.
        for (int from = 0; from < end; from += spsize) {
            chunks.add(Arrays.copyOfRange(buffer, from, Math.min(end, from + spsize)));
        }
        return chunks;
    }
}

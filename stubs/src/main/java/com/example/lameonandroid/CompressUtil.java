// Stand-in for the LAME MP3 encoder wrapper: the native encoder is not present, so nothing is encoded
// and callers keep their WAV input (they treat an output of 10 bytes or less as a failed conversion).
package com.example.lameonandroid;

public class CompressUtil {
    /** Whether the native encoder could be loaded on this CPU; never, here. */
    public static boolean isCpuSupport = false;
    private static final CompressUtil INSTANCE = new CompressUtil();

    public static CompressUtil getInstance() {
        return INSTANCE;
    }

    /** Returns false: the output file is left as it was. */
    public boolean convertToMp3(String wavPath, String mp3Path) {
        return false;
    }
}

/*
 * Turns a buffer of 16-bit little-endian PCM bytes into a rough loudness value on a logarithmic
 * scale, clamped to 0..50.
 */
package com.evredor.component.recorder.utils;

public class CalculateVolumeUtils {

    public static int calculateVolume(byte[] data) {
        if (data == null || data.length == 0) {
            return 0;
        }

        double mean = 0.0;
        double volume = 0.0;
        double level = 0.0;

        try {
            int lo = 0;
            int hi = 0;
            int v = 0;

            // 16位小端PCM采样：低字节在前，高字节在后
            for (int i = 0; i < data.length; i += 2) {
                lo = data[i] & 0xFF;
                // An odd length makes this read past the end; the catch then leaves volume at 0.
                hi = data[i + 1] & 0xFF;
                v = lo + (hi << 8);
                // Values of 32768 and above are negative samples, and 65535 - v turns them into a
                // magnitude, so 0xFFFF becomes 0.
                if (v >= 32768) {
                    v = 65535 - v;
                }
                mean += Math.abs(v);
            }

            // This divides by the byte count, not the sample count. If every sample is 1000, mean
            // is 500, level is 250 and volume is 10*log10(251) ≈ 24.
            mean = mean / data.length;
            level = mean / 2;
            volume = 10 * Math.log10(1 + level);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return (volume > 50 ? 50 : (int) volume);
    }
}

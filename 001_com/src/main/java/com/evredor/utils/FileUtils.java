package com.evredor.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;

import com.evredor.common.AppConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * File helpers for the app's cache folder (AppConfiguration.cacheDir).
 */
public class FileUtils {

    /**
     * A binary megabyte, 1,048,576 bytes; a double, so the divisions keep their fraction.
     */
    private static final double MB = 1024d * 1024d;

    /**
     * Deletes a file, or empties a folder (the folder itself stays, so later writes into it work).
     */
    public static void delete(File file) {
        // A null or missing file is a no-op.
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // deleteAll, not delete, so subfolders go along with their contents.
                    deleteAll(child);
                }
            }
        } else {
            file.delete();
        }
    }

    /** Deletes a file or a folder with everything in it. */
    public static void deleteAll(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Empty it first: File.delete removes a folder only when it is empty.
        delete(file);
        file.delete();
    }

    /**
     * Recursive sum of file lengths; missing files and folders that cannot be listed count 0.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /** The size of the cache folder, e.g. "12.5 M" ("0.0 M" when empty). */
    public static String formatFileSize() {
        // No configured cache folder reads as 0; e.g. 13,107,200 bytes gives "12.5 M".
        long size = AppConfiguration.cacheDir == null ? 0 : sizeOf(new File(AppConfiguration.cacheDir));
        // Locale.ENGLISH keeps "." as the decimal mark whatever the device language.
        return String.format(Locale.ENGLISH, "%.1f M", size / MB);
    }

    /** Bytes as whole megabytes. */
    public static long formatFileSize(long bytes) {
        // Truncates: 1,572,864 bytes (1.5 MB) gives 1.
        return (long) (bytes / MB);
    }

    /** Free bytes on the external storage. */
    public static long getAvailableExternalMemorySize() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes();
    }

    /** Saves the bitmap as a PNG in the cache folder; its path, or "" when it failed. */
    public static String saveBitmap(Bitmap bitmap) {
        if (bitmap == null || AppConfiguration.cacheDir == null) {
            return "";
        }
        File dir = new File(AppConfiguration.cacheDir, "share");
        // exists is checked first because mkdirs returns false for a folder that is already there.
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // The quality 100 has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The whole file, or null when it cannot be read. */
    public static byte[] toByteArray(String path) {
        // A null path throws NullPointerException from the File constructor.
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        // Sized from the length at this moment; the int cast expects a file under 2 GB.
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            // read may return fewer bytes than asked, so keep reading until the array is full.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                // An early end of file returns the array with the unread tail left as zeros.
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return data;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}

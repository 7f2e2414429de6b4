/*
 * Creates a new image entry in the media store and writes the given bytes into it, returning
 * whether that worked.
 */
package com.evredor.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes files the user keeps.
 */
public class FileIOUtils {

    /** Saves JPEG bytes as a new picture in the gallery; false when nothing was written. */
    public static boolean saveImageToGallery(Context context, byte[] jpeg) {
        if (jpeg == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        // The name carries the current time in millis, so saves made in different milliseconds get
        // different names.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert gives null when no entry could be created, and then nothing is written.
        if (uri == null) {
            return false;
        }
        // try-with-resources closes the stream on success or failure, and an IOException is
        // printed and reported as false.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                return false;
            }
            out.write(jpeg);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}

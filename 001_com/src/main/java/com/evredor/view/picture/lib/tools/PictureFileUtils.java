package com.evredor.view.picture.lib.tools;

import android.content.Context;

import java.io.File;

/**
 * Files of the picture picker.
 */
public class PictureFileUtils {

    /** Deletes the picked/compressed/cropped copies the picker left in the app's external pictures cache. */
    public static void deleteCacheDirFile(Context context) {
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                }
            }
        }
    }
}

package com.evredor.utils;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its files.
 */
public class StorageUtils {

    /** The app's external files folder, or its internal one when no external storage is mounted. */
    public static File getFileDirectory(Context context) {
        // Falls back to the internal folder when no external storage is available. Missing parent
        // folders are created as well.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}

/*
 * Turns a Uri into a File. A file-scheme Uri maps straight to its path. A content-scheme Uri is
 * resolved through the provider's data column, then the Uri's own path, then a file in the
 * external cache named after the last path segment. Null inputs, a missing scheme or any other
 * scheme give null, and no returned File is checked for existence.
 */
package com.evredor.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

public class UriToFileUtil {

    public static File uriToFile(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            return new File(uri.getPath());
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return getFileFromContentUri(context, uri);
        }
        return null;
    }


    private static File getFileFromContentUri(Context context, Uri uri) {
        File resultFile = null;

        // Try to retrieve the file path from the content provider's data column
        String[] projection = {MediaStore.Images.Media.DATA};
        // The query may return null; that case goes to the fallbacks below.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null) {
            try {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // getColumnIndex gives -1 when the provider has no such column, and only the first
                // row is read.
                if (columnIndex >= 0 && cursor.moveToFirst()) {
                    String filePath = cursor.getString(columnIndex);
                    if (!TextUtils.isEmpty(filePath)) {
                        resultFile = new File(filePath);
                    }
                }
            } finally {
                // Closing in finally releases the cursor even when reading a row throws.
                cursor.close();
            }
        }

        // If the path couldn't be retrieved from the provider, use the Uri path
        if (resultFile == null) {
            // For a content Uri this path belongs to the provider and may not exist on disk.
            String filePath = uri.getPath();
            if (!TextUtils.isEmpty(filePath)) {
                resultFile = new File(filePath);
            }
        }

        // Otherwise fall back to a file named after the last path segment in the external cache dir
        if (resultFile == null) {
            File cacheDir = context.getExternalCacheDir();
            if (cacheDir != null) {
                String fileName = uri.getLastPathSegment();
                if (!TextUtils.isEmpty(fileName)) {
                    resultFile = new File(cacheDir, fileName);
                }
            }
        }

        return resultFile;
    }


}

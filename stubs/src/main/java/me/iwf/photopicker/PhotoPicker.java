// Stand-in for PhotoPicker (me.iwf.photopicker): picks up to N pictures with the system picker and returns their file paths (kept picks first).
package me.iwf.photopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PhotoPicker {
    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    private PhotoPicker() {
    }

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private int photoCount = 9;
        private ArrayList<String> selected = new ArrayList<>();

        public PhotoPickerBuilder setPhotoCount(int count) {
            photoCount = count;
            return this;
        }

        /** The system picker offers its own camera entry, if any. */
        public PhotoPickerBuilder setShowCamera(boolean show) {
            return this;
        }

        /**
         * Ignores its argument in this stub; in the PhotoPicker library it decides whether tapping
         * a grid photo opens the preview.
         */
        public PhotoPickerBuilder setPreviewEnabled(boolean enabled) {
            return this;
        }

        public PhotoPickerBuilder setSelected(List<String> photos) {
            selected = photos == null ? new ArrayList<>() : new ArrayList<>(photos);
            return this;
        }

        public void start(Activity activity) {
            start(activity, REQUEST_CODE);
        }

        /**
         * The system chooser replaces the library's own photo grid, so photoCount is applied only
         * after picking: with 9 allowed and 7 kept, choosing 5 returns the 7 plus the first 2 new
         * paths.
         */
        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, photoCount - selected.size() > 1);
            final Context context = activity.getApplicationContext();
            final ArrayList<String> kept = selected;
            final int max = photoCount;
            PickerResultFragment.start(activity, intent, requestCode, (resultCode, data) -> {
                if (resultCode != Activity.RESULT_OK || data == null) return null;
                ArrayList<String> result = new ArrayList<>(kept);
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
                else if (data.getData() != null) uris.add(data.getData());
                for (Uri uri : uris) {
                    if (result.size() >= max) break;
                    String path = localPath(context, uri);
                    if (path != null && !result.contains(path)) result.add(path);
                }
                return new Intent().putStringArrayListExtra(KEY_SELECTED_PHOTOS, result);
            });
        }
    }

    /** A readable file path for picked content: its media path, or a copy in the cache. */
    static String localPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                String path = c.getString(0);
                if (path != null && new File(path).canRead()) return path;
            }
        } catch (RuntimeException ignored) {
            // fall back to copying
        }
        File copy = new File(context.getCacheDir(), "photo_" + System.nanoTime() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return copy.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}

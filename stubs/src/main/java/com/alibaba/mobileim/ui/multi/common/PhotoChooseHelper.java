// Stand-in for Alibaba OpenIM's PhotoChooseHelper: the device's pictures from MediaStore, newest first.
package com.alibaba.mobileim.ui.multi.common;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.alibaba.mobileim.channel.IMChannel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PhotoChooseHelper {
    private static final PhotoChooseHelper INSTANCE = new PhotoChooseHelper();
    private Context context;
    private final List<ImageItem> items = new ArrayList<>();

    public static PhotoChooseHelper getHelper() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    private final androidx.collection.LruCache<String, android.graphics.Bitmap> imageCache =
            new androidx.collection.LruCache<String, android.graphics.Bitmap>(8 * 1024 * 1024) {
                @Override
                protected int sizeOf(String key, android.graphics.Bitmap value) {
                    return value.getByteCount();
                }
            };

    public androidx.collection.LruCache<String, android.graphics.Bitmap> getImageCache() {
        return imageCache;
    }

    /** Reads the gallery (again when refresh is true) and returns the pictures grouped by folder. */
    public synchronized Map<String, List<ImageItem>> getImagesBucketList(boolean refresh) {
        if (context == null) context = IMChannel.getApplication();
        if ((refresh || items.isEmpty()) && context != null) load();
        Map<String, List<ImageItem>> buckets = new LinkedHashMap<>();
        for (ImageItem i : items) {
            String dir = i.getImagePath() == null ? "" : new java.io.File(i.getImagePath()).getParent();
            buckets.computeIfAbsent(dir, k -> new ArrayList<>()).add(i);
        }
        return buckets;
    }

    private void load() {
        items.clear();
        String[] cols = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.ORIENTATION};
        try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cols, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                items.add(new ImageItem(c.getString(0), c.getString(1), c.getString(2), c.getInt(3)));
            }
        } catch (RuntimeException e) {
            // no permission or no media provider: the gallery is empty
        }
    }

    public synchronized List<ImageItem> getImageItemList() {
        return new ArrayList<>(items);
    }
}

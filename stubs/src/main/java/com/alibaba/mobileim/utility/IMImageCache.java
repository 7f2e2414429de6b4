// Stand-in for Alibaba OpenIM's IMImageCache: an in-memory bitmap cache per cache directory.
package com.alibaba.mobileim.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.HashMap;
import java.util.Map;

public class IMImageCache {
    private static final Map<String, IMImageCache> caches = new HashMap<>();
    private final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static synchronized IMImageCache findOrCreateCache(Context context, String dir) {
        IMImageCache c = caches.get(dir);
        if (c == null) {
            c = new IMImageCache();
            caches.put(dir, c);
        }
        return c;
    }

    public void putBitmap(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) memory.put(key, bitmap);
    }

    public Bitmap getBitmap(String key) {
        return key == null ? null : memory.get(key);
    }
}

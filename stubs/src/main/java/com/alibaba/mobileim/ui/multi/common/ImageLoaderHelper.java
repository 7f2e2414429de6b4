// Stand-in for Alibaba OpenIM's ImageLoaderHelper: decodes a downscaled, rotated picture off the main
// thread and shows it, caching it.
package com.alibaba.mobileim.ui.multi.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;


import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoaderHelper {
    public interface LoadListener {
        void onStart();

        void onEnd();
    }

    private static ImageLoaderHelper instance;
    private final ExecutorService pool = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized ImageLoaderHelper getHelper(Context context) {
        if (instance == null) instance = new ImageLoaderHelper();
        return instance;
    }

    public void loadBitmap(final String path, final ImageView view, final androidx.collection.LruCache<String, Bitmap> cache, final int orientation,
                           final LoadListener listener) {
        if (listener != null) listener.onStart();
        Bitmap cached = cache == null ? null : cache.get(path);
        if (cached != null) {
            view.setImageBitmap(cached);
            if (listener != null) listener.onEnd();
            return;
        }
        pool.execute(() -> {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            int size = Math.max(o.outWidth, o.outHeight);
            o.inJustDecodeBounds = false;
            o.inSampleSize = 1;
            while (size / (o.inSampleSize * 2) >= 400) o.inSampleSize *= 2;
            Bitmap b = BitmapFactory.decodeFile(path, o);
            if (b != null && orientation != 0) {
                Matrix m = new Matrix();
                m.postRotate(orientation);
                b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
            }
            final Bitmap result = b;
            if (cache != null && result != null) cache.put(path, result);
            main.post(() -> {
                if (result != null) view.setImageBitmap(result);
                if (listener != null) listener.onEnd();
            });
        });
    }
}

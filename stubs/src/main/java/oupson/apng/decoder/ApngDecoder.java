// Stand-in for oupson apng (oupson.apng.decoder): loads an (animated) PNG from a URL or path into an ImageView off the main thread; animation is handed to the served penfeizhou APNG drawable.
package oupson.apng.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.FileLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApngDecoder {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The last URL asked for per view, so a late result for an older URL is dropped. */
    private static final Map<ImageView, String> LATEST = Collections.synchronizedMap(new WeakHashMap<>());

    private ApngDecoder() {
    }

    /**
     * Fetches the image (a String or Uri with http(s)/file://, a path, a File or a URL), decodes it
     * and sets it on the view; failures leave the view as it was.
     */
    public static void decodeApngAsyncInto(Context context, Object source, ImageView imageView) {
        if (source == null || imageView == null) return;
        final String url = source instanceof File ? ((File) source).getAbsolutePath() : source.toString();
        if (url.isEmpty()) return;
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final WeakReference<ImageView> target = new WeakReference<>(imageView);
        LATEST.put(imageView, url);
        EXECUTOR.execute(() -> {
            try {
                File file = fetch(app, url);
                final Drawable drawable = decode(app, file);
                if (drawable == null) return;
                MAIN.post(() -> {
                    ImageView view = target.get();
                    if (view != null && url.equals(LATEST.get(view))) view.setImageDrawable(drawable);
                });
            } catch (IOException e) {
                // Left unchanged: the view keeps its placeholder.
            }
        });
    }

    private static File fetch(Context context, String url) throws IOException {
        if (url.startsWith("file://")) return new File(url.substring(7));
        if (!url.startsWith("http://") && !url.startsWith("https://")) return new File(url);
        File dir = new File(context.getCacheDir(), "apng");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("no cache dir");
        File file = new File(dir, Integer.toHexString(url.hashCode()) + ".png");
        if (file.length() > 0) return file;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        File tmp = new File(dir, file.getName() + ".tmp");
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } finally {
            connection.disconnect();
        }
        if (!tmp.renameTo(file)) throw new IOException("cannot store " + file);
        return file;
    }

    /** Animated PNGs (with an acTL chunk before the image data) animate; other images show still. */
    private static Drawable decode(Context context, File file) throws IOException {
        if (isAnimated(file)) return new APNGDrawable(new FileLoader(file.getAbsolutePath()));
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        return bitmap == null ? null : new android.graphics.drawable.BitmapDrawable(context.getResources(), bitmap);
    }

    private static boolean isAnimated(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] head = new byte[8];
            if (in.read(head) != 8 || head[1] != 'P' || head[2] != 'N' || head[3] != 'G') return false;
            byte[] chunk = new byte[8];
            while (in.read(chunk) == 8) {
                int length = ((chunk[0] & 0xFF) << 24) | ((chunk[1] & 0xFF) << 16) | ((chunk[2] & 0xFF) << 8) | (chunk[3] & 0xFF);
                String type = new String(chunk, 4, 4, "US-ASCII");
                if (type.equals("acTL")) return true;
                if (type.equals("IDAT") || type.equals("IEND")) return false;
                long skip = length + 4L;
                while (skip > 0) {
                    long s = in.skip(skip);
                    if (s <= 0) return false;
                    skip -= s;
                }
            }
            return false;
        }
    }
}

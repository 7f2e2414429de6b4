// Stand-in for videocache (com.danikula.videocache): caches media files on disk; a URL already cached is played from the file, others are played from the network while a copy downloads in the background (no local proxy server).
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, List<CacheListener>> listeners = new ConcurrentHashMap<>();
    private final Set<String> loading = ConcurrentHashMap.newKeySet();

    public HttpProxyCacheServer(Context context) {
        cacheRoot = new File(context.getCacheDir(), "video-cache");
    }

    private File cacheFile(String url) {
        // The file is named by the URL's String hash code in hex rather than the library's MD5, so
        // two URLs with the same hash share one file.
        String name = Integer.toHexString(url.hashCode());
        String last = Uri.parse(url).getLastPathSegment();
        int dot = last == null ? -1 : last.lastIndexOf('.');
        if (dot >= 0 && last.length() - dot <= 5) name += last.substring(dot);
        return new File(cacheRoot, name);
    }

    public boolean isCached(String url) {
        return url != null && cacheFile(url).isFile();
    }

    /** The cached file's URI when complete; otherwise the URL itself (and caching starts). */
    public String getProxyUrl(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) return url;
        File file = cacheFile(url);
        if (file.isFile()) return Uri.fromFile(file).toString();
        if (loading.add(url)) executor.execute(() -> download(url, file));
        return url;
    }

    public void registerCacheListener(CacheListener listener, String url) {
        if (listener == null || url == null) return;
        listeners.computeIfAbsent(url, k -> new CopyOnWriteArrayList<>()).add(listener);
        File file = cacheFile(url);
        if (file.isFile()) main.post(() -> listener.onCacheAvailable(file, url, 100));
    }

    public void unregisterCacheListener(CacheListener listener) {
        for (List<CacheListener> l : listeners.values()) l.remove(listener);
    }

    public void shutdown() {
        executor.shutdownNow();
    }

    private void download(String url, File file) {
        File partial = new File(file.getPath() + ".download");
        HttpURLConnection connection = null;
        try {
            if (!cacheRoot.isDirectory() && !cacheRoot.mkdirs()) throw new IOException("no cache dir");
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            long total = connection.getContentLengthLong();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != lastPercent && percent < 100) {
                        lastPercent = percent;
                        notifyListeners(partial, url, percent);
                    }
                }
            }
            if (!partial.renameTo(file)) throw new IOException("cannot store " + file);
            notifyListeners(file, url, 100);
        } catch (IOException e) {
            partial.delete();
        } finally {
            if (connection != null) connection.disconnect();
            loading.remove(url);
        }
    }

    private void notifyListeners(File file, String url, int percent) {
        List<CacheListener> l = listeners.get(url);
        if (l == null) return;
        main.post(() -> {
            for (CacheListener listener : l) listener.onCacheAvailable(file, url, percent);
        });
    }
}

// Stand-in for Qiniu short video's PLShortVideoTranscoder: without the vendor's codec engine the stream is written to the destination (its folder made if missing) unchanged.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PLShortVideoTranscoder {
    public static final int ERROR_IO = -1;
    private final String srcPath;
    private final String destPath;
    private volatile boolean cancelled;
    private volatile boolean running;

    public PLShortVideoTranscoder(Context context, String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    /** Returns false when a transcode is already running or the source is missing. */
    public synchronized boolean transcode(int width, int height, int bitrate, final PLVideoSaveListener listener) {
        final File src = new File(srcPath);
        if (running || !src.isFile()) return false;
        // keyFrame is ignored here, so the count is always of all frames as the container metadata
        // gives it, whereas Qiniu's PLMediaFile counts only key frames when it is true.
        running = true;
        cancelled = false;
        new Thread(() -> copy(src, listener), "PLShortVideoTranscoder").start();
        return true;
    }

    private void copy(File src, PLVideoSaveListener listener) {
        File dest = new File(destPath);
        dest.getParentFile().mkdirs();
        boolean ok = false;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            long total = Math.max(1, src.length()), done = 0;
            byte[] buf = new byte[64 * 1024];
            int n;
            while (!cancelled && (n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                done += n;
                listener.onProgressUpdate(done / (float) total);
            }
            ok = !cancelled;
        } catch (Exception e) {
            ok = false;
        }
        running = false;
        if (cancelled) {
            dest.delete();
            listener.onSaveVideoCanceled();
        } else if (ok) {
            listener.onSaveVideoSuccess(destPath);
        } else {
            listener.onSaveVideoFailed(ERROR_IO);
        }
    }

    public void cancelTranscode() {
        cancelled = true;
    }
}

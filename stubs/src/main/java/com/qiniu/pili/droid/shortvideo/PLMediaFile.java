// Stand-in for Qiniu short video's PLMediaFile: reads a video's size, bitrate and frames with MediaMetadataRetriever.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class PLMediaFile {
    private MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private boolean opened;

    public PLMediaFile(String path) {
        try {
            retriever.setDataSource(path);
            opened = true;
        } catch (RuntimeException e) {
            opened = false;
        }
    }

    private int intMeta(int key) {
        if (!opened) return 0;
        try {
            String v = retriever.extractMetadata(key);
            return v == null ? 0 : Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private boolean rotated() {
        int r = intMeta(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        return r == 90 || r == 270;
    }

    /** Display width, i.e. after the rotation in the file's metadata. */
    public int getVideoWidth() {
        return intMeta(rotated() ? MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT : MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    public int getVideoHeight() {
        return intMeta(rotated() ? MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH : MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    public int getVideoBitrate() {
        return intMeta(MediaMetadataRetriever.METADATA_KEY_BITRATE);
    }

    public long getDurationMs() {
        return intMeta(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    /**
     * keyFrame is ignored here, so the count is always of all frames, whereas Qiniu's PLMediaFile
     * counts only key frames when it is true.
     */
    public int getVideoFrameCount(boolean keyFrame) {
        return intMeta(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
    }

    public PLVideoFrame getVideoFrameByIndex(int index, boolean keyFrame, int width, int height) {
        if (!opened) return null;
        Bitmap frame;
        try {
            frame = retriever.getFrameAtIndex(index);
        } catch (RuntimeException e) {
            frame = null;
        }
        if (frame == null) return null;
        if (width > 0 && height > 0 && (frame.getWidth() != width || frame.getHeight() != height)) {
            frame = Bitmap.createScaledBitmap(frame, width, height, true);
        }
        return new PLVideoFrame(frame);
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
        opened = false;
    }
}

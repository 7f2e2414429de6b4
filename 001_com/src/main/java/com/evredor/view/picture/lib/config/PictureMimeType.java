package com.evredor.view.picture.lib.config;

/**
 * Media kinds of the picture picker (all, image, video, audio) and their mapping from MIME types.
 */
public final class PictureMimeType {

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /** Kind of a MIME type ("image/jpeg" → ofImage(), "video/mp4" → ofVideo(), "audio/…" → ofAudio()). */
    public static int isPictureType(String mimeType) {
        if (mimeType == null) {
            return ofImage();
        }
        if (mimeType.startsWith("video")) {
            return ofVideo();
        }
        if (mimeType.startsWith("audio")) {
            return ofAudio();
        }
        return ofImage();
    }

    /** Same mapping as isPictureType, used where a picked item is checked for being a video. */
    public static int pictureToVideo(String mimeType) {
        return isPictureType(mimeType);
    }
}

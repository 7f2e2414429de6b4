package com.evredor.host;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * The host's part for a device's video decoder: Robolectric's MediaMetadataRetriever decodes no
 * frame by index, so each video shows the picture a test gives as its frames.
 */
@Implements(MediaMetadataRetriever.class)
public class ShadowVideoFrames extends ShadowMediaMetadataRetriever {

    /**
     * Shared by every instance and every test: null until a test sets it, and then each frame
     * index returns this same bitmap.
     */
    public static Bitmap frame;

    @Implementation
    protected Bitmap getFrameAtIndex(int frameIndex) {
        return frame;
    }
}

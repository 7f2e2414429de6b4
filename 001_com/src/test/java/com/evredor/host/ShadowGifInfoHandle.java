package com.evredor.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for the GIF decoder (pl.droidsonroids.gif): its decoding is native code, which
 * the JVM cannot load, so a GIF shows as a one-pixel, one-frame still.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    @Implementation
    protected static void __staticInitializer__() {
    }

    /**
     * A size of 1 by 1 lets a bitmap be made for the GIF; a size of 0 could not give one.
     */
    @Implementation
    protected int getWidth() {
        return 1;
    }

    @Implementation
    protected int getHeight() {
        return 1;
    }

    /**
     * With one frame, the GIF never moves on, so no animation is scheduled.
     */
    @Implementation
    protected int getNumberOfFrames() {
        return 1;
    }
}

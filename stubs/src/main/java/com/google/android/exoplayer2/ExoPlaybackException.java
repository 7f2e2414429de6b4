// Stand-in for ExoPlayer 2 (old API, com.google.android.exoplayer2): a playback failure.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }

    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}

// Stand-in for ExoPlayer 2 (old API, com.google.android.exoplayer2): the available tracks reported to listeners.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();
}

// Stand-in for ExoPlayer 2 (old API, com.google.android.exoplayer2): the media timeline reported to listeners (a single item here).
package com.google.android.exoplayer2;

public abstract class Timeline {
    public static final Timeline EMPTY = new Timeline() {
    };
}

// Stand-in for ExoPlayer 2 (old API, com.google.android.exoplayer2): picks tracks; single-track audio needs no choice here.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
}

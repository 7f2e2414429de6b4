// Stand-in for ExoPlayer 2 (old API, com.google.android.exoplayer2): the selected tracks reported to listeners.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}

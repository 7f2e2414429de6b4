// Stand-in for ExoPlayer 2 (old API, com.google.android.exoplayer2): something a player can prepare: here, a URI to play.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {
    /**
     * ExoPlayer's MediaSource has no getUri; this stub adds it.
     */
    Uri getUri();
}

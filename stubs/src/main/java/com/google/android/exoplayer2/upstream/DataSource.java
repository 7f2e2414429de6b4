// Stand-in for ExoPlayer 2 (old API, com.google.android.exoplayer2): a readable source of media data.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;

/**
 * Lacks ExoPlayer's read method, so no bytes can be read.
 */
public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }

    /** Opens the data; returns its length in bytes, or -1 when unknown. */
    long open(DataSpec dataSpec) throws IOException;

    Uri getUri();

    void close() throws IOException;
}

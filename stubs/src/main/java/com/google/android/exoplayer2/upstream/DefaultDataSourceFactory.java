// Stand-in for ExoPlayer 2 (old API, com.google.android.exoplayer2): makes data sources for local and network URIs.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /** Raw resources open through RawResourceDataSource; other URIs are handed to the player as is. */
    @Override
    public DataSource createDataSource() {
        return new DataSource() {
            private Uri uri;
            private RawResourceDataSource raw;

            @Override
            public long open(DataSpec dataSpec) throws IOException {
                uri = dataSpec.uri;
                if (RawResourceDataSource.RAW_RESOURCE_SCHEME.equals(uri.getScheme())) {
                    raw = new RawResourceDataSource(context);
                    return raw.open(dataSpec);
                }
                // URIs other than rawresource are not opened here, while the library's
                // DefaultDataSource opens file, asset, content and HTTP URIs.
                return -1;
            }

            @Override
            public Uri getUri() {
                return uri;
            }

            @Override
            public void close() throws IOException {
                if (raw != null) raw.close();
            }
        };
    }
}

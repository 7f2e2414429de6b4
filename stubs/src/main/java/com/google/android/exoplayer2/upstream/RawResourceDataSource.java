// Stand-in for ExoPlayer 2 (old API, com.google.android.exoplayer2): reads an app raw resource addressed as rawresource:///id.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import java.io.IOException;

public final class RawResourceDataSource implements DataSource {
    public static final String RAW_RESOURCE_SCHEME = "rawresource";

    private final Context context;
    private Uri uri;
    private AssetFileDescriptor descriptor;

    public RawResourceDataSource(Context context) {
        this.context = context;
    }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse(RAW_RESOURCE_SCHEME + ":///" + rawResourceId);
    }

    /** The resource id in a rawresource URI. */
    public static int resourceId(Uri uri) throws IOException {
        try {
            return Integer.parseInt(uri.getLastPathSegment());
        } catch (NumberFormatException | NullPointerException e) {
            throw new IOException("Resource identifier must be an integer: " + uri);
        }
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        // Failures throw a plain IOException here; the library throws its
        // RawResourceDataSourceException subclass.
        if (!RAW_RESOURCE_SCHEME.equals(uri.getScheme())) throw new IOException("URI must use scheme " + RAW_RESOURCE_SCHEME);
        try {
            descriptor = context.getResources().openRawResourceFd(resourceId(uri));
        } catch (Resources.NotFoundException e) {
            throw new IOException(e);
        }
        if (descriptor == null) throw new IOException("Resource is compressed: " + uri);
        // No stream is opened and no read is offered; the whole resource length is returned.
        return descriptor.getLength();
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        if (descriptor != null) descriptor.close();
        descriptor = null;
    }
}

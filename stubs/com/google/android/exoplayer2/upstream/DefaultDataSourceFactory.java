package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in: ExoPlayer's DefaultDataSourceFactory(context, listener, baseFactory): HTTP(S) through the HTTP factory, every other URI (file, content, resource) through the
 * content resolver.
 */
public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final DefaultHttpDataSourceFactory httpDataSourceFactory;

    public DefaultDataSourceFactory(Context context, DefaultBandwidthMeter listener, DefaultHttpDataSourceFactory httpDataSourceFactory) {
        this.context = context.getApplicationContext();
        this.httpDataSourceFactory = httpDataSourceFactory;
    }

    /**
     * Unlike ExoPlayer's factory, which only creates a DataSource to open later, this stub opens
     * the stream at once.
     */
    @Override
    public InputStream open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return httpDataSourceFactory.open(uri);
        }
        InputStream stream = context.getContentResolver().openInputStream(uri);
        if (stream == null) {
            throw new IOException("Unable to open " + uri);
        }
        return stream;
    }
}

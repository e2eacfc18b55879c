package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import com.google.android.exoplayer2.upstream.DataSource;

/** Stand-in: ExoPlayer's HlsDataSourceFactory: it opens through upstream. */
public final class HlsDataSourceFactory implements DataSource.Factory {
    private final DataSource.Factory upstream;

    public HlsDataSourceFactory(DataSource.Factory upstream) {
        this.upstream = upstream;
    }

    @Override
    public InputStream open(Uri uri) throws IOException {
        // Opens upstream directly; ExoPlayer's HlsDataSourceFactory is an interface instead.
        return upstream.open(uri);
    }
}

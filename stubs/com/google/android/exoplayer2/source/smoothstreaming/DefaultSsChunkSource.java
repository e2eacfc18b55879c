package com.google.android.exoplayer2.source.smoothstreaming;

import upstream.DataSourceFactory;

/** Stand-in: ExoPlayer's DefaultSsChunkSource; the stand-in player loads no chunks. */
public final class DefaultSsChunkSource {
    private DefaultSsChunkSource() {
    }

    public static final class Factory {
        public Factory(DataSourceFactory dataSourceFactory) {
        }
    }
}

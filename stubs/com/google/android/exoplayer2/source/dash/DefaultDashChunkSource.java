package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.upstream.DataSource;

/** Stand-in: ExoPlayer's DefaultDashChunkSource; the stand-in player loads no chunks. */
public final class DefaultDashChunkSource {
    private DefaultDashChunkSource() {
    }

    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
        }
    }
}

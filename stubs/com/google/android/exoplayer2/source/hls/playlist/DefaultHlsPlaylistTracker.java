package com.google.android.exoplayer2.source.hls.playlist;

import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/**
 * Stand-in: ExoPlayer's DefaultHlsPlaylistTracker. The stand-in HLS source
 * loads only the first playlist, so the tracker follows none.
 */
public final class DefaultHlsPlaylistTracker {
    public DefaultHlsPlaylistTracker(HlsDataSourceFactory dataSourceFactory, LoadErrorHandlingPolicy policy,
            HlsPlaylistParserFactory parserFactory) {
    }
}

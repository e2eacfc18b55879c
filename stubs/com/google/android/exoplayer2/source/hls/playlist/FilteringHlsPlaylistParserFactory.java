package com.google.android.exoplayer2.source.hls.playlist;

import java.util.List;

import com.google.android.exoplayer2.offline.StreamKey;

/** Stand-in: ExoPlayer's FilteringHlsPlaylistParserFactory. */
public final class FilteringHlsPlaylistParserFactory extends HlsPlaylistParserFactory {
    /**
     * Creates no parsers, unlike ExoPlayer's, which wraps each in a stream-key filter.
     */
    public final HlsPlaylistParserFactory parserFactory;
    public final List<StreamKey> streamKeys;

    public FilteringHlsPlaylistParserFactory(HlsPlaylistParserFactory parserFactory, List<StreamKey> streamKeys) {
        this.parserFactory = parserFactory;
        this.streamKeys = streamKeys;
    }
}

package com.google.android.exoplayer2.source.hls;

import java.util.Collections;
import java.util.List;

import drm.DrmManager;
import extractor.CompositeLoaderFactory;
import extractor.DrmManagerProvider;
import extractor.PlaybackSource;
import item.MediaEntry;
import offline.TrackKey;
import playlist.DefaultPlaylistTracker;
import playlist.PlaylistParserFactory;
import segment.SegmentExtractorFactory;
import segment.SegmentSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/**
 * Stand-in: ExoPlayer's HlsMediaSource (2.12) with the shrunk members that the app reads.
 * Preparing it opens the playlist; nothing is parsed.
 */
public final class HlsMediaSource extends PlaybackSource {
    public HlsMediaSource(MediaEntry item, SegmentSourceFactory dataSourceFactory, SegmentExtractorFactory extractorFactory,
            CompositeLoaderFactory loaderFactory, DrmManager drm, LoadErrorHandlingPolicy policy, DefaultPlaylistTracker tracker,
            int metadataType) {
        super(item, dataSourceFactory);
    }

    /**
     * a data source factory, b drm helper, c extractor factory, d playlist parser factory, e the
     * playlist tracker type, f loader factory, g load error policy, h metadata type (1, ID3), i
     * stream keys.
     */
    public static final class Factory {
        public final SegmentSourceFactory a;
        public final DrmManagerProvider b = new DrmManagerProvider();
        public final SegmentExtractorFactory c = new SegmentExtractorFactory();
        public final PlaylistParserFactory d = new PlaylistParserFactory();
        public final Class<DefaultPlaylistTracker> e = DefaultPlaylistTracker.class;
        public final CompositeLoaderFactory f = new CompositeLoaderFactory();
        public final LoadErrorHandlingPolicy g = new DefaultLoadErrorHandlingPolicy();
        public final int h = 1;
        public final List<TrackKey> i = Collections.emptyList();

        public Factory(DataSource.Factory dataSourceFactory) {
            a = new SegmentSourceFactory(dataSourceFactory);
        }
    }
}

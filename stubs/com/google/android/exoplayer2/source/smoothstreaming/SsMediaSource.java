package com.google.android.exoplayer2.source.smoothstreaming;

import java.util.Collections;
import java.util.List;

import drm.DrmManager;
import extractor.CompositeLoaderFactory;
import extractor.DrmManagerProvider;
import extractor.PlaybackSource;
import item.MediaEntry;
import offline.TrackKey;
import upstream.DataSourceFactory;
import upstream.LoadErrorPolicy;
import upstream.ParsedLoad;

/**
 * Stand-in: ExoPlayer's SsMediaSource with the shrunk members that the app reads. Preparing
 * it opens the manifest; nothing is parsed.
 */
public final class SsMediaSource extends PlaybackSource {
    public SsMediaSource(MediaEntry item, DataSourceFactory manifestDataSourceFactory, ParsedLoad.Parser manifestParser,
            DefaultSsChunkSource.Factory chunkSourceFactory, CompositeLoaderFactory loaderFactory, DrmManager drm,
            LoadErrorPolicy policy, long livePresentationDelayMs) {
        super(item, manifestDataSourceFactory);
    }

    /** b drm helper, d loader factory, e load error policy, f live presentation delay, g stream keys. */
    public static final class Factory {
        public final DrmManagerProvider b = new DrmManagerProvider();
        public final CompositeLoaderFactory d = new CompositeLoaderFactory();
        public final LoadErrorPolicy e = new LoadErrorPolicy();
        public final long f = 30000L;
        public final List<TrackKey> g = Collections.emptyList();

        public Factory(DefaultSsChunkSource.Factory chunkSourceFactory, DataSourceFactory manifestDataSourceFactory) {
        }
    }
}

package com.google.android.exoplayer2.source.smoothstreaming;

import java.util.Collections;
import java.util.List;

import drm.DrmManager;
import extractor.CompositeLoaderFactory;
import extractor.DrmManagerProvider;
import extractor.PlaybackSource;
import item.MediaEntry;
import offline.TrackKey;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

/**
 * Stand-in: ExoPlayer's SsMediaSource with the shrunk members that the app reads. Preparing
 * it opens the manifest; nothing is parsed.
 */
public final class SsMediaSource extends PlaybackSource {
    public SsMediaSource(MediaEntry item, DataSource.Factory manifestDataSourceFactory, ParsingLoadable.Parser manifestParser,
            DefaultSsChunkSource.Factory chunkSourceFactory, CompositeLoaderFactory loaderFactory, DrmManager drm,
            LoadErrorHandlingPolicy policy, long livePresentationDelayMs) {
        super(item, manifestDataSourceFactory);
    }

    /** b drm helper, d loader factory, e load error policy, f live presentation delay, g stream keys. */
    public static final class Factory {
        public final DrmManagerProvider b = new DrmManagerProvider();
        public final CompositeLoaderFactory d = new CompositeLoaderFactory();
        public final LoadErrorHandlingPolicy e = new DefaultLoadErrorHandlingPolicy();
        public final long f = 30000L;
        public final List<TrackKey> g = Collections.emptyList();

        public Factory(DefaultSsChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
        }
    }
}

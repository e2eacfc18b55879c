package com.google.android.exoplayer2.source.dash;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceDrmHelper;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

/**
 * Stand-in: ExoPlayer's DashMediaSource (2.12) with the members that the app reads. Preparing
 * it opens the manifest; nothing is parsed.
 */
public final class DashMediaSource extends MediaSource {
    public DashMediaSource(MediaItem item, DataSource.Factory manifestDataSourceFactory, ParsingLoadable.Parser manifestParser,
            DefaultDashChunkSource.Factory chunkSourceFactory, CompositeSequenceableLoaderFactory loaderFactory, DrmSessionManager drm,
            LoadErrorHandlingPolicy policy, long livePresentationDelayMs) {
        // Keeps only the item and the manifest factory, unlike ExoPlayer's source, which also uses
        // the other arguments.
        super(item, manifestDataSourceFactory);
    }

    public static final class Factory {
        public final MediaSourceDrmHelper mediaSourceDrmHelper = new MediaSourceDrmHelper();
        public final CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory = new CompositeSequenceableLoaderFactory();
        public final LoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        public final long livePresentationDelayMs = 30000L;
        public final List<StreamKey> streamKeys = Collections.emptyList();

        /**
         * Both arguments are dropped, unlike ExoPlayer's Factory, which keeps them to build
         * sources.
         */
        public Factory(DefaultDashChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
        }
    }
}

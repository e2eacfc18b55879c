package com.google.android.exoplayer2.source.hls;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceDrmHelper;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/**
 * Stand-in: ExoPlayer's HlsMediaSource (2.12) with the members that the app reads.
 * Preparing it opens the playlist; nothing is parsed.
 */
public final class HlsMediaSource extends MediaSource {
    public HlsMediaSource(MediaItem item, HlsDataSourceFactory dataSourceFactory, HlsExtractorFactory extractorFactory,
            CompositeSequenceableLoaderFactory loaderFactory, DrmSessionManager drm, LoadErrorHandlingPolicy policy, DefaultHlsPlaylistTracker tracker,
            int metadataType) {
        // Keeps only the item and the data source factory, unlike ExoPlayer's source, which uses
        // the other arguments too.
        super(item, dataSourceFactory);
    }

    /** playlistTrackerFactory is the tracker's type; metadataType 1 is ID3. */
    public static final class Factory {
        public final HlsDataSourceFactory hlsDataSourceFactory;
        public final MediaSourceDrmHelper mediaSourceDrmHelper = new MediaSourceDrmHelper();
        public final HlsExtractorFactory extractorFactory = new HlsExtractorFactory();
        public final HlsPlaylistParserFactory playlistParserFactory = new HlsPlaylistParserFactory();
        public final Class<DefaultHlsPlaylistTracker> playlistTrackerFactory = DefaultHlsPlaylistTracker.class;
        public final CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory = new CompositeSequenceableLoaderFactory();
        public final LoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        public final int metadataType = 1;
        public final List<StreamKey> streamKeys = Collections.emptyList();

        /**
         * ExoPlayer's Factory has setters for these fields, but here they are fixed and final.
         */
        public Factory(DataSource.Factory dataSourceFactory) {
            hlsDataSourceFactory = new HlsDataSourceFactory(dataSourceFactory);
        }
    }
}

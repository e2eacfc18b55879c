package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/** Stand-in: ExoPlayer's ProgressiveMediaSource. */
public final class ProgressiveMediaSource extends MediaSource {
    public ProgressiveMediaSource(MediaItem item, DataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractors,
            DrmSessionManager drm, LoadErrorHandlingPolicy policy, int continueLoadingCheckIntervalBytes) {
        // Ignores the extractors, DRM, error policy and interval, which ExoPlayer's source uses.
        super(item, dataSourceFactory);
    }
}

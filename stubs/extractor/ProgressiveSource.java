package extractor;

import drm.DrmManager;
import extraction.DefaultExtractorSet;
import item.MediaEntry;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/** Stand-in: ExoPlayer's ProgressiveMediaSource under an invented name. */
public final class ProgressiveSource extends PlaybackSource {
    public ProgressiveSource(MediaEntry item, DataSource.Factory dataSourceFactory, DefaultExtractorSet extractors,
            DrmManager drm, LoadErrorHandlingPolicy policy, int continueLoadingCheckIntervalBytes) {
        super(item, dataSourceFactory);
    }
}

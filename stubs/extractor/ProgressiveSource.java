package extractor;

import drm.DrmManager;
import extraction.DefaultExtractorSet;
import item.MediaEntry;
import upstream.DataSourceFactory;
import upstream.LoadErrorPolicy;

/** Stand-in: ExoPlayer's ProgressiveMediaSource under an invented name. */
public final class ProgressiveSource extends PlaybackSource {
    public ProgressiveSource(MediaEntry item, DataSourceFactory dataSourceFactory, DefaultExtractorSet extractors,
            DrmManager drm, LoadErrorPolicy policy, int continueLoadingCheckIntervalBytes) {
        super(item, dataSourceFactory);
    }
}

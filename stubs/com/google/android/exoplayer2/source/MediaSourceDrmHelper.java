package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;

/** Stand-in: ExoPlayer's MediaSourceDrmHelper. */
public final class MediaSourceDrmHelper {
    /**
     * Gives a new manager each call and ignores the item's DRM settings.
     */
    public DrmSessionManager create(MediaItem item) {
        return new DrmSessionManager();
    }
}

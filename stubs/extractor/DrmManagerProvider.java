package extractor;

import drm.DrmManager;
import item.MediaEntry;

/** Stand-in: ExoPlayer's MediaSourceDrmHelper under an invented name. get = create(mediaItem). */
public final class DrmManagerProvider {
    public DrmManager get(MediaEntry item) {
        return new DrmManager();
    }
}

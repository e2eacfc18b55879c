package drm;

/**
 * Stand-in: ExoPlayer's DrmSessionManager under an invented name. The stand-in player plays no
 * protected media, so the manager opens no sessions.
 */
public final class DrmManager {
}

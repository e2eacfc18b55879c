package com.google.android.exoplayer2.drm;

/**
 * Stand-in: ExoPlayer's DrmSessionManager. The stand-in player plays no
 * protected media, so the manager opens no sessions.
 */
public final class DrmSessionManager {
}

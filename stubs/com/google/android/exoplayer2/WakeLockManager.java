package com.google.android.exoplayer2;

/** Stand-in: ExoPlayer's WakeLockManager; it holds no lock. */
public final class WakeLockManager {
    public boolean stayAwake;
}

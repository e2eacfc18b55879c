package com.google.android.exoplayer2;

/** Stand-in: ExoPlayer's WifiLockManager; it holds no lock. */
public final class WifiLockManager {
    public boolean stayAwake;
}

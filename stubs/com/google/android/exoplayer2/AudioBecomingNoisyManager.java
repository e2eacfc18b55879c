package com.google.android.exoplayer2;

/**
 * Stand-in: ExoPlayer's AudioBecomingNoisyManager; disable() is setEnabled(false), whose argument
 * the shrinker fixed. The stand-in plays no sound, so it never listens for headphones being
 * unplugged.
 */
public final class AudioBecomingNoisyManager {
    public void disable() {
    }
}

package com.google.android.exoplayer2;

/** Stand-in: ExoPlayer's PlaybackParameters; the speed never changes. */
public final class PlaybackParameters {
}

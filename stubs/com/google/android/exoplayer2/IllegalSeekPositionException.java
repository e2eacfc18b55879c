package com.google.android.exoplayer2;

/** Stand-in: ExoPlayer's IllegalSeekPositionException. */
public final class IllegalSeekPositionException extends IllegalStateException {
}

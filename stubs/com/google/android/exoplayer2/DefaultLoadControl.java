package com.google.android.exoplayer2;

/** Stand-in: ExoPlayer's DefaultLoadControl; the stand-in buffers nothing. */
public final class DefaultLoadControl {
}

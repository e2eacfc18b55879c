package com.google.android.exoplayer2.util;

/** Stand-in: ExoPlayer's SystemClock, the default Clock. */
public final class SystemClock implements Clock {
}

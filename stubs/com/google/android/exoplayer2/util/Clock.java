package com.google.android.exoplayer2.util;

/** Stand-in: ExoPlayer's Clock; nothing reads the time through it here. */
public interface Clock {
    Clock DEFAULT = new SystemClock();
}

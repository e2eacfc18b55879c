package com.google.android.exoplayer2.offline;

/** Stand-in: ExoPlayer's StreamKey. Nothing in the app builds one. */
public final class StreamKey {
}

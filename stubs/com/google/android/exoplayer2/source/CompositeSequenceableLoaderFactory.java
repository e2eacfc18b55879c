package com.google.android.exoplayer2.source;

/** Stand-in: ExoPlayer's CompositeSequenceableLoaderFactory. */
public final class CompositeSequenceableLoaderFactory {
}

package com.google.android.exoplayer2.source.hls;

/** Stand-in: ExoPlayer's HlsExtractorFactory; nothing is extracted. */
public final class HlsExtractorFactory {
}

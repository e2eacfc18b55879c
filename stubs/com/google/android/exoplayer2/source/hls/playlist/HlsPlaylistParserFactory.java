package com.google.android.exoplayer2.source.hls.playlist;

/** Stand-in: ExoPlayer's HlsPlaylistParserFactory; it parses nothing. */
public class HlsPlaylistParserFactory {
}

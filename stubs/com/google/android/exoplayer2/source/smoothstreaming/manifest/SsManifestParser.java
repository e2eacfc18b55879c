package com.google.android.exoplayer2.source.smoothstreaming.manifest;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

/** Stand-in: ExoPlayer's SsManifestParser; it parses nothing. */
public final class SsManifestParser implements ParsingLoadable.Parser {
}

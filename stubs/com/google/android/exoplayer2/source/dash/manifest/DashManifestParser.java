package com.google.android.exoplayer2.source.dash.manifest;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

/** Stand-in: ExoPlayer's DashManifestParser; it parses nothing. */
public final class DashManifestParser implements ParsingLoadable.Parser {
}

package ssmanifest;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

/** Stand-in: ExoPlayer's SsManifestParser under an invented name; it parses nothing. */
public final class SsManifestReader implements ParsingLoadable.Parser {
}

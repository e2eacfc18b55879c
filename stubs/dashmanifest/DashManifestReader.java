package dashmanifest;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

/** Stand-in: ExoPlayer's DashManifestParser under an invented name; it parses nothing. */
public final class DashManifestReader implements ParsingLoadable.Parser {
}

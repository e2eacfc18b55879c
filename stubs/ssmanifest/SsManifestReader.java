package ssmanifest;

import upstream.ParsedLoad;

/** Stand-in: ExoPlayer's SsManifestParser under an invented name; it parses nothing. */
public final class SsManifestReader implements ParsedLoad.Parser {
}

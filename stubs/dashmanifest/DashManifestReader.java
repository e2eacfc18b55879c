package dashmanifest;

import upstream.ParsedLoad;

/** Stand-in: ExoPlayer's DashManifestParser under an invented name; it parses nothing. */
public final class DashManifestReader implements ParsedLoad.Parser {
}

package playlist;

/** Stand-in: ExoPlayer's HLS playlist parser factory under an invented name; it parses nothing. */
public class PlaylistParserFactory {
}

package playlist;

import segment.SegmentSourceFactory;
import upstream.LoadErrorPolicy;

/**
 * Stand-in: ExoPlayer's DefaultHlsPlaylistTracker under an invented name. The stand-in HLS source
 * loads only the first playlist, so the tracker follows none.
 */
public final class DefaultPlaylistTracker {
    public DefaultPlaylistTracker(SegmentSourceFactory dataSourceFactory, LoadErrorPolicy policy,
            PlaylistParserFactory parserFactory) {
    }
}

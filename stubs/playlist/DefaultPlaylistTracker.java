package playlist;

import segment.SegmentSourceFactory;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/**
 * Stand-in: ExoPlayer's DefaultHlsPlaylistTracker under an invented name. The stand-in HLS source
 * loads only the first playlist, so the tracker follows none.
 */
public final class DefaultPlaylistTracker {
    public DefaultPlaylistTracker(SegmentSourceFactory dataSourceFactory, LoadErrorHandlingPolicy policy,
            PlaylistParserFactory parserFactory) {
    }
}

package playlist;

import java.util.List;

import offline.TrackKey;

/** Stand-in: ExoPlayer's FilteringHlsPlaylistParserFactory under an invented name. */
public final class FilteringPlaylistParserFactory extends PlaylistParserFactory {
    public final PlaylistParserFactory parserFactory;
    public final List<TrackKey> trackKeys;

    public FilteringPlaylistParserFactory(PlaylistParserFactory parserFactory, List<TrackKey> trackKeys) {
        this.parserFactory = parserFactory;
        this.trackKeys = trackKeys;
    }
}

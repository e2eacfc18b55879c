package extractor;

import item.MediaEntry;
import upstream.DataSourceFactory;

/** Stand-in: ExoPlayer's MediaSource under an invented name, the same type as a6.q_2. */
public abstract class PlaybackSource extends a6.q_2 {
    protected PlaybackSource(MediaEntry item, DataSourceFactory dataSourceFactory) {
        super(item, dataSourceFactory);
    }
}

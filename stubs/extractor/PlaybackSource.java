package extractor;

import item.MediaEntry;
import com.google.android.exoplayer2.upstream.DataSource;

/** Stand-in: ExoPlayer's MediaSource under an invented name, the same type as a6.q_2. */
public abstract class PlaybackSource extends a6.q_2 {
    protected PlaybackSource(MediaEntry item, DataSource.Factory dataSourceFactory) {
        super(item, dataSourceFactory);
    }
}

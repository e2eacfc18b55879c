package a6;

import java.io.IOException;
import java.io.InputStream;

import a5.d1_2;
import item.MediaEntry;
import upstream.DataSourceFactory;

/**
 * Stand-in: ExoPlayer's MediaSource under its shrunk name. It decodes nothing: preparing it opens
 * its item's stream through its data source and reads the first byte, so that an unreachable or
 * missing stream fails as it would in the real player.
 */
public abstract class q_2 {
    public final MediaEntry item;
    public final DataSourceFactory dataSourceFactory;
    /** The source's timeline: one window, as the real source's placeholder before it is prepared. */
    public final d1_2 Q = new d1_2(1);

    protected q_2(MediaEntry item, DataSourceFactory dataSourceFactory) {
        this.item = item;
        this.dataSourceFactory = dataSourceFactory;
    }

    public void prepare() throws IOException {
        try (InputStream stream = dataSourceFactory.open(item.properties.uri)) {
            stream.read();
        }
    }
}

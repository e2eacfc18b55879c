package segment;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import upstream.DataSourceFactory;

/** Stand-in: ExoPlayer's HlsDataSourceFactory under an invented name: it opens through upstream. */
public final class SegmentSourceFactory implements DataSourceFactory {
    private final DataSourceFactory upstream;

    public SegmentSourceFactory(DataSourceFactory upstream) {
        this.upstream = upstream;
    }

    @Override
    public InputStream open(Uri uri) throws IOException {
        return upstream.open(uri);
    }
}

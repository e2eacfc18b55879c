package segment;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import com.google.android.exoplayer2.upstream.DataSource;

/** Stand-in: ExoPlayer's HlsDataSourceFactory under an invented name: it opens through upstream. */
public final class SegmentSourceFactory implements DataSource.Factory {
    private final DataSource.Factory upstream;

    public SegmentSourceFactory(DataSource.Factory upstream) {
        this.upstream = upstream;
    }

    @Override
    public InputStream open(Uri uri) throws IOException {
        return upstream.open(uri);
    }
}

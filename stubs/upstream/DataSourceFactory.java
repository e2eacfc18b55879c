package upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in: ExoPlayer's DataSource.Factory under an invented name. It opens the stream that a
 * media source plays from; the stand-in player reads no more than its first bytes.
 */
public interface DataSourceFactory {
    InputStream open(Uri uri) throws IOException;
}

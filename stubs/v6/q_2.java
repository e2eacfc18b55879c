package v6;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import upstream.DataSourceFactory;

/**
 * Stand-in: ExoPlayer's DefaultDataSourceFactory(context, listener, baseFactory) under its shrunk
 * name: HTTP(S) through the HTTP factory, every other URI (file, content, resource) through the
 * content resolver.
 */
public final class q_2 implements DataSourceFactory {
    private final Context context;
    private final s_2 httpDataSourceFactory;

    public q_2(Context context, o_2 listener, s_2 httpDataSourceFactory) {
        this.context = context.getApplicationContext();
        this.httpDataSourceFactory = httpDataSourceFactory;
    }

    @Override
    public InputStream open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return httpDataSourceFactory.open(uri);
        }
        InputStream stream = context.getContentResolver().openInputStream(uri);
        if (stream == null) {
            throw new IOException("Unable to open " + uri);
        }
        return stream;
    }
}

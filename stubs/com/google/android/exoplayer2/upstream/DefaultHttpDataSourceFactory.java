package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in: ExoPlayer's DefaultHttpDataSourceFactory(userAgent, listener). It opens HTTP(S)
 * streams with HttpURLConnection; a failure or a status outside 2xx is an HttpDataSourceException.
 */
public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    private final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent, DefaultBandwidthMeter listener) {
        this.userAgent = userAgent;
    }

    /**
     * Unlike ExoPlayer's factory, which only creates a data source, this stub connects at once,
     * and a non-2xx status gives a plain HttpDataSourceException rather than ExoPlayer's
     * InvalidResponseCodeException.
     */
    @Override
    public InputStream open(Uri uri) throws HttpDataSource.HttpDataSourceException {
        int status;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setRequestProperty("User-Agent", userAgent);
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            status = connection.getResponseCode();
            if (status / 100 == 2) {
                return connection.getInputStream();
            }
            connection.disconnect();
        } catch (IOException | RuntimeException exception) {
            throw new HttpDataSource.HttpDataSourceException("Unable to connect to " + uri, exception);
        }
        throw new HttpDataSource.HttpDataSourceException("Response code: " + status, null);
    }
}

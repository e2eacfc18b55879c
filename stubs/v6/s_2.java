package v6;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import upstream.DataSourceFactory;

/**
 * Stand-in: ExoPlayer's DefaultHttpDataSourceFactory(userAgent, listener) under its shrunk name. It
 * opens HTTP(S) streams with HttpURLConnection; a failure or a status outside 2xx is a v_2.c_2.
 */
public final class s_2 implements DataSourceFactory {
    private final String userAgent;

    public s_2(String userAgent, o_2 listener) {
        this.userAgent = userAgent;
    }

    @Override
    public InputStream open(Uri uri) throws v_2.c_2 {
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
            throw new v_2.c_2("Unable to connect to " + uri, exception);
        }
        throw new v_2.c_2("Response code: " + status, null);
    }
}

package com.google.firebase.storage.network;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.storage.ObjectUri;

import com.google.firebase.FirebaseApp;

/**
 * Stand-in: Firebase Storage's NetworkRequest: a GET of one storage object, sent with its headers
 * and query parameters.
 */
public abstract class NetworkRequest {
    /** The storage server's base address; a setting (tests point it at 127.0.0.1). */
    public static Uri PROD_BASE_URL = Uri.parse("https://firebasestorage.googleapis.com/v0");

    public final Map<String, String> headers = new HashMap<>();
    public final ObjectUri uri;
    public final FirebaseApp app;

    public NetworkRequest(ObjectUri uri, FirebaseApp app) {
        this.uri = uri;
        this.app = app;
    }

    public abstract void configure();

    public Map<String, String> getQueryParameters() {
        return Collections.emptyMap();
    }

    /** Sends the request and returns the connection, whose response is ready to read. */
    public HttpURLConnection performRequest() throws IOException {
        configure();
        Uri.Builder url = uri.uri.buildUpon();
        for (Map.Entry<String, String> parameter : getQueryParameters().entrySet()) {
            url.appendQueryParameter(parameter.getKey(), parameter.getValue());
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.build().toString()).openConnection();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        connection.connect();
        return connection;
    }
}

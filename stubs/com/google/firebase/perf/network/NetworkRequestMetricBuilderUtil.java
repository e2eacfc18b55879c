package com.google.firebase.perf.network;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;

/** Stand-in: Firebase Performance's NetworkRequestMetricBuilderUtil. */
public final class NetworkRequestMetricBuilderUtil {
    private NetworkRequestMetricBuilderUtil() {
    }

    /** A failure that left no status is a client error; the metric is built either way. */
    public static void logError(NetworkRequestMetricBuilder builder) {
        if (builder.httpResponseCode == -1) {
            builder.setNetworkClientErrorReason();
        }
        builder.build();
    }

    /** The Content-Length header, or null when it is missing or not a number. */
    public static Long getApacheHttpMessageContentLength(HttpResponse response) {
        Header header = response.getFirstHeader("content-length");
        try {
            return header == null ? null : Long.parseLong(header.getValue());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String getApacheHttpResponseContentType(HttpResponse response) {
        Header header = response.getFirstHeader("content-type");
        return header == null ? null : header.getValue();
    }
}

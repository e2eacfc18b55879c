package network;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

import ic.d_2;

/** Stand-in: Firebase Performance's NetworkRequestMetricBuilderUtil under an invented name. */
public final class MetricsUtils {
    private MetricsUtils() {
    }

    /** A failure that left no status is a client error; the metric is built either way. */
    public static void logFailure(d_2 builder) {
        if (builder.httpResponseCode == -1) {
            builder.setNetworkClientErrorReason();
        }
        builder.b();
    }

    /** The Content-Length header, or null when it is missing or not a number. */
    public static Long getContentLength(HttpResponse response) {
        Header header = response.getFirstHeader("content-length");
        try {
            return header == null ? null : Long.parseLong(header.getValue());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String getContentType(HttpResponse response) {
        Header header = response.getFirstHeader("content-type");
        return header == null ? null : header.getValue();
    }
}

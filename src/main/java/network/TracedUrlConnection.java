/*
 * Wraps an HttpURLConnection so that each call passes through to it while filling a shared network
 * metric builder with the URL, method, timings, status, content type and size. The first call that
 * touches the request resets the timer and records the start time. Response-code and
 * response-message calls record when the response began. Stream getters hand back instrumented
 * streams that carry the same builder and timer onward. An IOException from the wrapped connection
 * is recorded with its elapsed time and logged as an error, then rethrown so the caller still sees
 * the failure.
 */
package network;

import android.os.Build;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.network.InstrHttpInputStream;
import com.google.firebase.perf.network.InstrHttpOutputStream;
import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil;
import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.security.Permission;

public final class TracedUrlConnection {
    public static final AndroidLogger logger = AndroidLogger.getInstance();
    public final HttpURLConnection connection;
    public final NetworkRequestMetricBuilder metricsBuilder;
    /**
     * A value of -1 means no start time has been taken yet. Once set, it holds the timer's
     * absolute micros.
     */
    public long requestStartTime = -1;
    /**
     * Stays -1 until the first response-code or response-message call. Once set, it holds the
     * micros elapsed since the timer reset, not an absolute time.
     */
    public long responseStartTime = -1;
    public final Timer timer;

    public TracedUrlConnection(HttpURLConnection connection, Timer timer, NetworkRequestMetricBuilder metrics) {
        this.connection = connection;
        this.metricsBuilder = metrics;
        this.timer = timer;
        // The URL is recorded at construction, so the metric carries it even if the request fails
        // before connecting.
        metrics.setUrl(connection.getURL().toString());
    }

    /**
     * Only the first call resets the timer, so later calls never move the start time. The HTTP
     * method is set on every call and falls back to POST when output is enabled, otherwise GET.
     */
    public void recordRequestStart() {
        if (this.requestStartTime == -1) {
            this.timer.reset();
            this.requestStartTime = this.timer.getMicros();
            this.metricsBuilder.setRequestStartTimeMicros(this.requestStartTime);
        }
        String method = getRequestMethod();
        if (method != null) {
            this.metricsBuilder.setHttpMethod(method);
        } else if (isDoOutput()) {
            this.metricsBuilder.setHttpMethod("POST");
        } else {
            this.metricsBuilder.setHttpMethod("GET");
        }
    }

    public void finishAndDisconnect() {
        // Completion is measured from the timer reset, and the metric is built before the
        // connection is closed.
        this.metricsBuilder.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
        this.metricsBuilder.build();
        this.connection.disconnect();
    }

    public void connect() throws IOException {
        // Uses the same start-time guard as recordRequestStart, but does not set the HTTP method.
        if (this.requestStartTime == -1) {
            this.timer.reset();
            this.requestStartTime = this.timer.getMicros();
            this.metricsBuilder.setRequestStartTimeMicros(this.requestStartTime);
        }
        try {
            this.connection.connect();
        } catch (IOException e) {
            // The elapsed time is stored before logging, so the error metric carries how long the
            // attempt ran.
            this.metricsBuilder.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(this.metricsBuilder);
            throw e;
        }
    }

    public Object getContent() throws IOException {
        recordRequestStart();
        // The status is read before the body, so it is recorded even when getContent then fails.
        this.metricsBuilder.setHttpResponseCode(this.connection.getResponseCode());
        Object content;
        try {
            content = this.connection.getContent();
        } catch (IOException e) {
            this.metricsBuilder.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(this.metricsBuilder);
            throw e;
        }
        // Only non-stream content gets the length and closing builder calls here. An InputStream
        // is instead wrapped in InstrHttpInputStream with the same builder and timer.
        if (content instanceof InputStream) {
            this.metricsBuilder.setResponseContentType(this.connection.getContentType());
            content = new InstrHttpInputStream((InputStream) content, this.metricsBuilder, this.timer);
        } else {
            this.metricsBuilder.setResponseContentType(this.connection.getContentType());
            this.metricsBuilder.setResponsePayloadBytes(this.connection.getContentLength());
            this.metricsBuilder.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            this.metricsBuilder.build();
        }
        return content;
    }

    /**
     * Follows the same flow as getContent(), with the type list passed through to the wrapped
     * call.
     */
    public Object getContent(Class[] types) throws IOException {
        recordRequestStart();
        this.metricsBuilder.setHttpResponseCode(this.connection.getResponseCode());
        Object content;
        try {
            content = this.connection.getContent(types);
        } catch (IOException e) {
            this.metricsBuilder.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(this.metricsBuilder);
            throw e;
        }
        if (content instanceof InputStream) {
            this.metricsBuilder.setResponseContentType(this.connection.getContentType());
            content = new InstrHttpInputStream((InputStream) content, this.metricsBuilder, this.timer);
        } else {
            this.metricsBuilder.setResponseContentType(this.connection.getContentType());
            this.metricsBuilder.setResponsePayloadBytes(this.connection.getContentLength());
            this.metricsBuilder.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            this.metricsBuilder.build();
        }
        return content;
    }

    public long getContentLength() {
        recordRequestStart();
        // Below API 24 the long-sized length is not requested, and 0 is returned.
        if (Build.VERSION.SDK_INT >= 24) {
            return this.connection.getContentLengthLong();
        }
        return 0L;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashCode both defer to the wrapped connection.
        return this.connection.equals(obj);
    }

    public boolean isDoOutput() {
        return this.connection.getDoOutput();
    }

    public InputStream getErrorStream() {
        recordRequestStart();
        try {
            // A failed status read is logged at debug level and swallowed, so the error stream is
            // still fetched.
            this.metricsBuilder.setHttpResponseCode(this.connection.getResponseCode());
        } catch (IOException e) {
            logger.debug("IOException thrown trying to obtain the response code");
        }
        InputStream errorStream = this.connection.getErrorStream();
        // A null error stream is returned unwrapped, as happens when the connection has no error
        // body.
        if (errorStream != null) {
            return new InstrHttpInputStream(errorStream, this.metricsBuilder, this.timer);
        }
        return errorStream;
    }

    /**
     * Below API 24 this returns 0, not defaultValue.
     */
    public long getHeaderFieldLong(String name, long defaultValue) {
        recordRequestStart();
        if (Build.VERSION.SDK_INT >= 24) {
            return this.connection.getHeaderFieldLong(name, defaultValue);
        }
        return 0L;
    }

    @Override
    public int hashCode() {
        return this.connection.hashCode();
    }

    public InputStream getInputStream() throws IOException {
        recordRequestStart();
        // Status and content type are recorded before the stream is opened. An IOException from
        // getResponseCode here escapes without the error logging below, which covers only
        // getInputStream.
        this.metricsBuilder.setHttpResponseCode(this.connection.getResponseCode());
        this.metricsBuilder.setResponseContentType(this.connection.getContentType());
        try {
            InputStream in = this.connection.getInputStream();
            if (in != null) {
                return new InstrHttpInputStream(in, this.metricsBuilder, this.timer);
            }
            return in;
        } catch (IOException e) {
            this.metricsBuilder.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(this.metricsBuilder);
            throw e;
        }
    }

    public OutputStream getOutputStream() throws IOException {
        try {
            // No start time is recorded here. The output stream wrapper receives the shared
            // builder and timer as they stand.
            OutputStream out = this.connection.getOutputStream();
            if (out == null) {
                return out;
            }
            return new InstrHttpOutputStream(out, this.metricsBuilder, this.timer);
        } catch (IOException e) {
            this.metricsBuilder.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(this.metricsBuilder);
            throw e;
        }
    }

    public Permission getPermission() throws IOException {
        try {
            return this.connection.getPermission();
        } catch (IOException e) {
            this.metricsBuilder.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(this.metricsBuilder);
            throw e;
        }
    }

    public String getRequestMethod() {
        return this.connection.getRequestMethod();
    }

    public int getResponseCode() throws IOException {
        recordRequestStart();
        // Example: if the timer was reset at request start and the first status call comes 1500
        // micros later, 1500 is stored as the response-initiated time, and later calls leave it
        // unchanged.
        if (this.responseStartTime == -1) {
            this.responseStartTime = this.timer.getDurationMicros();
            this.metricsBuilder.setTimeToResponseInitiatedMicros(this.responseStartTime);
        }
        try {
            int code = this.connection.getResponseCode();
            this.metricsBuilder.setHttpResponseCode(code);
            return code;
        } catch (IOException e) {
            this.metricsBuilder.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(this.metricsBuilder);
            throw e;
        }
    }

    public String getResponseMessage() throws IOException {
        recordRequestStart();
        if (this.responseStartTime == -1) {
            this.responseStartTime = this.timer.getDurationMicros();
            this.metricsBuilder.setTimeToResponseInitiatedMicros(this.responseStartTime);
        }
        try {
            String message = this.connection.getResponseMessage();
            // The status code is read after the message and recorded as well, so either call on
            // its own fills it in.
            this.metricsBuilder.setHttpResponseCode(this.connection.getResponseCode());
            return message;
        } catch (IOException e) {
            this.metricsBuilder.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(this.metricsBuilder);
            throw e;
        }
    }

    @Override
    public String toString() {
        return this.connection.toString();
    }
}

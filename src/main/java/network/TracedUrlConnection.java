package network;

import android.os.Build;

import hc.a_2;

import ic.d_2;

import oc.g_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.security.Permission;

/**
 * Wraps an HttpURLConnection, forwards each call to it and feeds timing, method, status and
 * content details into metricsBuilder. Every IOException path makes the same builder calls, logs
 * the failure and rethrows the original exception.
 */
public final class TracedUrlConnection {
    public static final a_2 logger = a_2.d();
    public final HttpURLConnection connection;
    public final d_2 metricsBuilder;
    /**
     * -1 means not yet set. requestStartTime and responseStartTime are each assigned only once, so
     * repeated calls keep the first value.
     */
    public long requestStartTime = -1;
    public long responseStartTime = -1;
    public final g_2 timer;

    public TracedUrlConnection(HttpURLConnection connection, g_2 timer, d_2 metrics) {
        this.connection = connection;
        this.metricsBuilder = metrics;
        this.timer = timer;
        // The URL is handed to the builder once, here, before any request call.
        metrics.m(connection.getURL().toString());
    }

    /**
     * The start is taken only on the first call, but the method is passed again on every call. A
     * null request method falls back to POST when output is enabled, otherwise GET.
     */
    public void recordRequestStart() {
        if (this.requestStartTime == -1) {
            this.timer.c();
            this.requestStartTime = this.timer.D;
            this.metricsBuilder.g(this.requestStartTime);
        }
        String method = getRequestMethod();
        if (method != null) {
            this.metricsBuilder.c(method);
        } else if (isDoOutput()) {
            this.metricsBuilder.c("POST");
        } else {
            this.metricsBuilder.c("GET");
        }
    }

    public void finishAndDisconnect() {
        this.metricsBuilder.k(this.timer.a());
        this.metricsBuilder.b();
        this.connection.disconnect();
    }

    /**
     * Same one-time start as recordRequestStart, but no method is passed.
     */
    public void connect() throws IOException {
        if (this.requestStartTime == -1) {
            this.timer.c();
            this.requestStartTime = this.timer.D;
            this.metricsBuilder.g(this.requestStartTime);
        }
        try {
            this.connection.connect();
        } catch (IOException e) {
            this.metricsBuilder.k(this.timer.a());
            MetricsUtils.logFailure(this.metricsBuilder);
            throw e;
        }
    }

    public Object getContent() throws IOException {
        recordRequestStart();
        this.metricsBuilder.e(this.connection.getResponseCode());
        Object content;
        try {
            content = this.connection.getContent();
        } catch (IOException e) {
            this.metricsBuilder.k(this.timer.a());
            MetricsUtils.logFailure(this.metricsBuilder);
            throw e;
        }
        // Only non-stream content gets the length and closing builder calls here. An InputStream
        // is instead wrapped in InstrumentedInputStream with the same builder and timer.
        if (content instanceof InputStream) {
            this.metricsBuilder.h(this.connection.getContentType());
            content = new InstrumentedInputStream((InputStream) content, this.metricsBuilder, this.timer);
        } else {
            this.metricsBuilder.h(this.connection.getContentType());
            this.metricsBuilder.i(this.connection.getContentLength());
            this.metricsBuilder.k(this.timer.a());
            this.metricsBuilder.b();
        }
        return content;
    }

    public Object getContent(Class[] types) throws IOException {
        recordRequestStart();
        this.metricsBuilder.e(this.connection.getResponseCode());
        Object content;
        try {
            content = this.connection.getContent(types);
        } catch (IOException e) {
            this.metricsBuilder.k(this.timer.a());
            MetricsUtils.logFailure(this.metricsBuilder);
            throw e;
        }
        // Same split between stream and non-stream content as in getContent().
        if (content instanceof InputStream) {
            this.metricsBuilder.h(this.connection.getContentType());
            content = new InstrumentedInputStream((InputStream) content, this.metricsBuilder, this.timer);
        } else {
            this.metricsBuilder.h(this.connection.getContentType());
            this.metricsBuilder.i(this.connection.getContentLength());
            this.metricsBuilder.k(this.timer.a());
            this.metricsBuilder.b();
        }
        return content;
    }

    /**
     * getContentLengthLong is only called on API 24 and above; older versions get 0 here.
     */
    public long getContentLength() {
        recordRequestStart();
        if (Build.VERSION.SDK_INT >= 24) {
            return this.connection.getContentLengthLong();
        }
        return 0L;
    }

    @Override
    public boolean equals(Object obj) {
        return this.connection.equals(obj);
    }

    public boolean isDoOutput() {
        return this.connection.getDoOutput();
    }

    /**
     * A failure to read the response code is only logged, so the error stream is still returned. A
     * null error stream is returned as is, not wrapped.
     */
    public InputStream getErrorStream() {
        recordRequestStart();
        try {
            this.metricsBuilder.e(this.connection.getResponseCode());
        } catch (IOException e) {
            logger.a("IOException thrown trying to obtain the response code");
        }
        InputStream eStream = this.connection.getErrorStream();
        if (eStream != null) {
            return new InstrumentedInputStream(eStream, this.metricsBuilder, this.timer);
        }
        return eStream;
    }

    /**
     * Below API 24 this returns 0, not Default.
     */
    public long getHeaderFieldLong(String name, long Default) {
        recordRequestStart();
        if (Build.VERSION.SDK_INT >= 24) {
            return this.connection.getHeaderFieldLong(name, Default);
        }
        return 0L;
    }

    @Override
    public int hashCode() {
        return this.connection.hashCode();
    }

    /**
     * Status and content type go to the builder before the stream is opened. A null stream comes
     * back unwrapped.
     */
    public InputStream getInputStream() throws IOException {
        recordRequestStart();
        this.metricsBuilder.e(this.connection.getResponseCode());
        this.metricsBuilder.h(this.connection.getContentType());
        try {
            InputStream in = this.connection.getInputStream();
            if (in != null) {
                return new InstrumentedInputStream(in, this.metricsBuilder, this.timer);
            }
            return in;
        } catch (IOException e) {
            this.metricsBuilder.k(this.timer.a());
            MetricsUtils.logFailure(this.metricsBuilder);
            throw e;
        }
    }

    public OutputStream getOutputStream() throws IOException {
        try {
            OutputStream out = this.connection.getOutputStream();
            if (out == null) {
                return out;
            }
            InstrumentedOutputStream instrumented = new InstrumentedOutputStream(out, this.metricsBuilder, this.timer);
            return instrumented;
        } catch (IOException e) {
            this.metricsBuilder.k(this.timer.a());
            MetricsUtils.logFailure(this.metricsBuilder);
            throw e;
        }
    }

    public Permission getPermission() throws IOException {
        try {
            return this.connection.getPermission();
        } catch (IOException e) {
            this.metricsBuilder.k(this.timer.a());
            MetricsUtils.logFailure(this.metricsBuilder);
            throw e;
        }
    }

    public String getRequestMethod() {
        return this.connection.getRequestMethod();
    }

    /**
     * The response start is stamped before the status is fetched, and only the first time.
     */
    public int getResponseCode() throws IOException {
        recordRequestStart();
        if (this.responseStartTime == -1) {
            this.responseStartTime = this.timer.a();
            this.metricsBuilder.l(this.responseStartTime);
        }
        try {
            int code = this.connection.getResponseCode();
            this.metricsBuilder.e(code);
            return code;
        } catch (IOException e) {
            this.metricsBuilder.k(this.timer.a());
            MetricsUtils.logFailure(this.metricsBuilder);
            throw e;
        }
    }

    public String getResponseMessage() throws IOException {
        recordRequestStart();
        if (this.responseStartTime == -1) {
            this.responseStartTime = this.timer.a();
            this.metricsBuilder.l(this.responseStartTime);
        }
        try {
            String message = this.connection.getResponseMessage();
            // The status is fetched after the message.
            this.metricsBuilder.e(this.connection.getResponseCode());
            return message;
        } catch (IOException e) {
            this.metricsBuilder.k(this.timer.a());
            MetricsUtils.logFailure(this.metricsBuilder);
            throw e;
        }
    }

    @Override
    public String toString() {
        return this.connection.toString();
    }
}

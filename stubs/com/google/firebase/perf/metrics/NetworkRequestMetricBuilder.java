package com.google.firebase.perf.metrics;

import com.google.firebase.perf.transport.TransportManager;

/**
 * Stand-in: Firebase Performance's NetworkRequestMetricBuilder. It keeps what it is given; build()
 * hands the metric to the transport once.
 */
public final class NetworkRequestMetricBuilder {
    public final TransportManager transportManager;
    public String url;
    public String httpMethod;
    public String responseContentType;
    public int httpResponseCode = -1;
    public long requestStartTimeUs = -1;
    public long timeToResponseInitiatedUs = -1;
    public long timeToResponseCompletedUs = -1;
    public long requestPayloadBytes = -1;
    public long responsePayloadBytes = -1;
    public boolean networkClientError;
    public boolean reportSent;

    public NetworkRequestMetricBuilder(TransportManager transportManager) {
        this.transportManager = transportManager;
    }

    /**
     * Stored as given, unlike Firebase's builder, which strips sensitive parts such as credentials
     * from the URL and truncates it.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setHttpMethod(String method) {
        this.httpMethod = method;
    }

    public void setRequestStartTimeMicros(long micros) {
        this.requestStartTimeUs = micros;
    }

    public void setTimeToResponseInitiatedMicros(long micros) {
        this.timeToResponseInitiatedUs = micros;
    }

    public void setTimeToResponseCompletedMicros(long micros) {
        this.timeToResponseCompletedUs = micros;
    }

    public void setHttpResponseCode(int code) {
        this.httpResponseCode = code;
    }

    public void setResponseContentType(String contentType) {
        this.responseContentType = contentType;
    }

    public void setResponsePayloadBytes(long bytes) {
        this.responsePayloadBytes = bytes;
    }

    public void setRequestPayloadBytes(long bytes) {
        this.requestPayloadBytes = bytes;
    }

    public void setNetworkClientErrorReason() {
        this.networkClientError = true;
    }

    public void build() {
        if (!reportSent) {
            reportSent = true;
            transportManager.log(this);
        }
    }
}

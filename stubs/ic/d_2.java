package ic;

/**
 * Stand-in: Firebase Performance's NetworkRequestMetricBuilder under its shrunk name. It keeps
 * what it is given; b() (build) hands the metric to the transport once.
 */
public final class d_2 {
    public final nc.f_2 transportManager;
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

    public d_2(nc.f_2 transportManager) {
        this.transportManager = transportManager;
    }

    /** setUrl */
    public void m(String url) {
        this.url = url;
    }

    /** setHttpMethod */
    public void c(String method) {
        this.httpMethod = method;
    }

    /** setRequestStartTimeMicros */
    public void g(long micros) {
        this.requestStartTimeUs = micros;
    }

    /** setTimeToResponseInitiatedMicros */
    public void l(long micros) {
        this.timeToResponseInitiatedUs = micros;
    }

    /** setTimeToResponseCompletedMicros */
    public void k(long micros) {
        this.timeToResponseCompletedUs = micros;
    }

    /** setHttpResponseCode */
    public void e(int code) {
        this.httpResponseCode = code;
    }

    /** setResponseContentType */
    public void h(String contentType) {
        this.responseContentType = contentType;
    }

    /** setResponsePayloadBytes */
    public void i(long bytes) {
        this.responsePayloadBytes = bytes;
    }

    public void setRequestPayloadBytes(long bytes) {
        this.requestPayloadBytes = bytes;
    }

    public void setNetworkClientErrorReason() {
        this.networkClientError = true;
    }

    /** build */
    public void b() {
        if (!reportSent) {
            reportSent = true;
            transportManager.log(this);
        }
    }
}

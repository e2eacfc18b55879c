/*
 * Wraps an Apache HttpClient response handler so that a network metric is recorded when the
 * response arrives, after which the wrapped handler does the real work. The timer and metric
 * builder come from the caller.
 */
package network;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil;
import com.google.firebase.perf.util.Timer;

import java.io.IOException;

public final class MetricsResponseHandler<T> implements ResponseHandler<T> {
    public final ResponseHandler<? extends T> delegate;
    public final NetworkRequestMetricBuilder metricsBuilder;
    public final Timer timer;

    public MetricsResponseHandler(ResponseHandler<? extends T> responseHandler, Timer timer, NetworkRequestMetricBuilder httpMetricBuilder) {
        this.delegate = responseHandler;
        this.timer = timer;
        this.metricsBuilder = httpMetricBuilder;
    }

    @Override // org.apache.http.client.ResponseHandler
    public T handleResponse(HttpResponse httpResponse) throws IOException {
        // The completion time is taken before the delegate runs, so time spent in the delegate's
        // own handling is not counted.
        this.metricsBuilder.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
        this.metricsBuilder.setHttpResponseCode(httpResponse.getStatusLine().getStatusCode());
        Long responseLength = NetworkRequestMetricBuilderUtil.getApacheHttpMessageContentLength(httpResponse);
        // Length and content type are set only when the helper can read them. A response without
        // them still gets its status and time.
        if (responseLength != null) {
            this.metricsBuilder.setResponsePayloadBytes(responseLength.longValue());
        }
        String responseContentType = NetworkRequestMetricBuilderUtil.getApacheHttpResponseContentType(httpResponse);
        if (responseContentType != null) {
            this.metricsBuilder.setResponseContentType(responseContentType);
        }
        // The metric is built before delegating, so it is sent even if the delegate then throws.
        this.metricsBuilder.build();
        return this.delegate.handleResponse(httpResponse);
    }
}

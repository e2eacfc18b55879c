package network;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import ic.d_2;

import oc.g_2;

import java.io.IOException;

/**
 * Wraps a ResponseHandler so the response's status, length and type reach metricsBuilder before
 * the delegate sees it.
 */
public final class MetricsResponseHandler<T> implements ResponseHandler<T> {
    public final ResponseHandler<? extends T> delegate;
    public final d_2 metricsBuilder;
    public final g_2 timer;

    public MetricsResponseHandler(ResponseHandler<? extends T> responseHandler, g_2 timer, d_2 httpMetricBuilder) {
        this.delegate = responseHandler;
        this.timer = timer;
        this.metricsBuilder = httpMetricBuilder;
    }

    @Override // org.apache.http.client.ResponseHandler
    public T handleResponse(HttpResponse httpResponse) throws IOException {
        this.metricsBuilder.k(this.timer.a());
        this.metricsBuilder.e(httpResponse.getStatusLine().getStatusCode());
        Long responseLength = MetricsUtils.getContentLength(httpResponse);
        if (responseLength != null) {
            this.metricsBuilder.i(responseLength.longValue());
        }
        String responseContentType = MetricsUtils.getContentType(httpResponse);
        if (responseContentType != null) {
            this.metricsBuilder.h(responseContentType);
        }
        this.metricsBuilder.b();
        return this.delegate.handleResponse(httpResponse);
    }
}

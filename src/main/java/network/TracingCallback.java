/*
 * Wraps an OkHttp callback so that an asynchronous call reports a Firebase Performance network
 * metric before the app's callback sees the outcome. The caller supplies the start time and the
 * timer. This wrapper owns its own metric builder, made from the transport manager.
 */
package network;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Timer;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public final class TracingCallback implements okhttp3.Callback {
    public final okhttp3.Callback delegate;
    public final NetworkRequestMetricBuilder metricsBuilder;
    /**
     * Holds the absolute request start in micros. It is passed in rather than read from the timer,
     * which is used only for durations.
     */
    public final long startTime;
    public final Timer timer;

    public TracingCallback(okhttp3.Callback callback, TransportManager transportManager, Timer timer, long startTime) {
        this.delegate = callback;
        this.metricsBuilder = new NetworkRequestMetricBuilder(transportManager);
        this.startTime = startTime;
        this.timer = timer;
    }

    /**
     * The call must be a RealCall, or the cast throws. URL and method are passed only when the
     * request and each value are non-null. The delegate runs last, after the failure is logged.
     */
    @Override
    public final void onFailure(okhttp3.Call call, IOException exception) {
        Request request = ((okhttp3.internal.connection.RealCall) call).getOriginalRequest();
        if (request != null) {
            HttpUrl url = request.url();
            if (url != null) {
                this.metricsBuilder.setUrl(url.url().toString());
            }
            String method = request.method();
            if (method != null) {
                this.metricsBuilder.setHttpMethod(method);
            }
        }
        // The start time and completion time are set even when no request details could be read.
        this.metricsBuilder.setRequestStartTimeMicros(this.startTime);
        this.metricsBuilder.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
        NetworkRequestMetricBuilderUtil.logError(this.metricsBuilder);
        this.delegate.onFailure(call, exception);
    }

    @Override
    public final void onResponse(okhttp3.Call call, Response response) throws IOException {
        // The duration is read first, so time spent sending the metric and running the delegate is
        // excluded. sendNetworkMetric receives both the start time and this end time.
        long responseTime = this.timer.getDurationMicros();
        FirebasePerfOkHttpClient.sendNetworkMetric(response, this.metricsBuilder, this.startTime, responseTime);
        this.delegate.onResponse(call, response);
    }
}

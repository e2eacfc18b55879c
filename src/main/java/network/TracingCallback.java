package network;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Timer;

import hg.b0_2;
import hg.r_2;
import hg.x_2;

import java.io.IOException;

/**
 * Wraps a callback. Each instance creates its own builder in the constructor.
 */
public final class TracingCallback implements hg.e_2 {
    public final hg.e_2 delegate;
    public final NetworkRequestMetricBuilder metricsBuilder;
    public final long startTime;
    public final Timer timer;

    public TracingCallback(hg.e_2 callback, TransportManager transportManager, Timer timer, long startTime) {
        this.delegate = callback;
        this.metricsBuilder = new NetworkRequestMetricBuilder(transportManager);
        this.startTime = startTime;
        this.timer = timer;
    }

    /**
     * The call must be an lg.e_2, or the cast throws. URL and method are passed only when the
     * request and each value are non-null. The delegate runs last, after the failure is logged.
     */
    @Override
    public final void a(hg.d_2 call, IOException exception) {
        x_2 request = ((lg.e_2) call).T;
        if (request != null) {
            r_2 url = request.b;
            if (url != null) {
                this.metricsBuilder.setUrl(url.j().toString());
            }
            String method = request.c;
            if (method != null) {
                this.metricsBuilder.setHttpMethod(method);
            }
        }
        this.metricsBuilder.setRequestStartTimeMicros(this.startTime);
        this.metricsBuilder.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
        NetworkRequestMetricBuilderUtil.logError(this.metricsBuilder);
        this.delegate.a(call, exception);
    }

    @Override
    public final void b(hg.d_2 call, b0_2 response) {
        // The response time is taken before the static helper runs and before the delegate is
        // called.
        long responseTime = this.timer.getDurationMicros();
        FirebasePerfOkHttpClient.sendNetworkMetric(response, this.metricsBuilder, this.startTime, responseTime);
        this.delegate.b(call, response);
    }
}

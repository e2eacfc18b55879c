package nc;

import android.content.Context;
import android.util.Log;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.v1.ApplicationInfo;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in: Firebase Performance's TransportManager under its shrunk name. Firebase's metric
 * transport can't be had, so a finished network metric is only written to the log. Its init task
 * (DeferredTask kind 4) fills G app, M context, R package name, N config, O rate limiter, P app
 * state monitor, J/K transport, Q app info, sets F (initialized) and runs the queued events E on L.
 */
public class f_2 {
    public static final f_2 V = new f_2();
    public FirebaseApp G;
    public Context M;
    public String R;
    public fc.a_2 N;
    public c_2 O;
    public ec.a_2 P;
    public Provider<TransportFactory> J;
    public a_2 K;
    public ApplicationInfo.Builder Q;
    public final AtomicBoolean F = new AtomicBoolean();
    public final ConcurrentLinkedQueue<b_2> E = new ConcurrentLinkedQueue<>();
    public Executor L = Executors.newSingleThreadExecutor();

    public void log(NetworkRequestMetricBuilder metric) {
        Log.d("FirebasePerformance", "Logging network request trace - " + metric.url + " "
                + metric.httpMethod + " " + metric.httpResponseCode + ", "
                + metric.responsePayloadBytes + " bytes in " + metric.timeToResponseCompletedUs + " us");
    }
}

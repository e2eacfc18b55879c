package com.google.firebase.perf.transport;

import android.content.Context;
import android.util.Log;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.v1.ApplicationInfo;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in: Firebase Performance's TransportManager. Firebase's metric transport can't be had, so a
 * finished network metric is only written to the log. Its init task (DeferredTask kind 4) fills the
 * context, package name, config resolver, rate limiter, app state monitor, transport and app info,
 * sets isTransportInitialized and runs the queued events on executorService.
 */
public class TransportManager {
    public static final TransportManager instance = new TransportManager();
    public FirebaseApp firebaseApp;
    public Context appContext;
    public String packageName;
    public ConfigResolver configResolver;
    public RateLimiter rateLimiter;
    public AppStateMonitor appStateMonitor;
    public Provider<TransportFactory> flgTransportFactoryProvider;
    public FlgTransport flgTransport;
    public ApplicationInfo.Builder applicationInfoBuilder;
    public final AtomicBoolean isTransportInitialized = new AtomicBoolean();
    public final ConcurrentLinkedQueue<PendingPerfEvent> pendingEventsQueue = new ConcurrentLinkedQueue<>();
    public Executor executorService = Executors.newSingleThreadExecutor();

    public void log(NetworkRequestMetricBuilder metric) {
        Log.d("FirebasePerformance", "Logging network request trace - " + metric.url + " "
                + metric.httpMethod + " " + metric.httpResponseCode + ", "
                + metric.responsePayloadBytes + " bytes in " + metric.timeToResponseCompletedUs + " us");
    }
}

package com.google.firebase.perf.transport;

/**
 * Stand-in: the task (the transport manager's lambda, under a readable name) that hands a queued
 * metric to the transport manager.
 */
public final class PendingPerfEventTask implements Runnable {
    final TransportManager manager;
    final PendingPerfEvent event;

    public PendingPerfEventTask(TransportManager manager, PendingPerfEvent event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void run() {
        manager.log(event.perfMetricBuilder);
    }
}

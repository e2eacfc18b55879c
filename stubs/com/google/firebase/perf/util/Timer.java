package com.google.firebase.perf.util;

/**
 * Stand-in: Firebase Performance's Timer. getMicros() is the wall-clock start in microseconds,
 * reset() restarts the timer and getDurationMicros() gives the microseconds since the start.
 */
public class Timer {
    private long wallClockMicros;
    private long startNanos;

    public Timer() {
        reset();
    }

    public void reset() {
        wallClockMicros = System.currentTimeMillis() * 1000;
        startNanos = System.nanoTime();
    }

    public long getMicros() {
        return wallClockMicros;
    }

    public long getDurationMicros() {
        return (System.nanoTime() - startNanos) / 1000;
    }
}

package com.google.firebase.perf.util;

import java.util.concurrent.TimeUnit;

/** Stand-in: Firebase Performance's Rate: a number of tokens per a number of time units. */
public final class Rate {
    public final long numTokensPerTotalTimeUnit;
    public final long numTimeUnits;
    public final TimeUnit timeUnit;

    public Rate(long numTokensPerTotalTimeUnit, long numTimeUnits, TimeUnit timeUnit) {
        this.numTokensPerTotalTimeUnit = numTokensPerTotalTimeUnit;
        this.numTimeUnits = numTimeUnits;
        this.timeUnit = timeUnit;
    }
}

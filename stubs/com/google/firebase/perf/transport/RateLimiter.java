package com.google.firebase.perf.transport;

import com.google.firebase.perf.util.Rate;

/** Stand-in: Firebase Performance's RateLimiter: the rate at which events may be sent. */
public final class RateLimiter {
    public final Rate rate;

    public RateLimiter(android.content.Context context, Rate rate) {
        this.rate = rate;
    }
}

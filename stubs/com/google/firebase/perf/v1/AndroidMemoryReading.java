package com.google.firebase.perf.v1;

import com.google.protobuf.GeneratedMessageLite;

/** Stand-in: Firebase Performance's AndroidMemoryReading message. */
public final class AndroidMemoryReading extends GeneratedMessageLite {
    public long clientTimeUs;
    public int usedAppJavaHeapMemoryKb;

    public static GeneratedMessageLite.Builder<AndroidMemoryReading> newBuilder() {
        return new GeneratedMessageLite.Builder<>(new AndroidMemoryReading());
    }

    public static void setClientTimeUs(AndroidMemoryReading metric, long clientTimeUs) {
        metric.clientTimeUs = clientTimeUs;
    }

    public static void setUsedAppJavaHeapMemoryKb(AndroidMemoryReading metric, int usedKb) {
        metric.usedAppJavaHeapMemoryKb = usedKb;
    }
}

package model;

import proto.ProtoMessage;

/** Stand-in: Firebase Performance's AndroidMemoryReading message under an invented name. */
public final class MemoryMetric extends ProtoMessage {
    public long clientTimeUs;
    public int usedAppJavaHeapMemoryKb;

    public static ProtoMessage.Builder newBuilder() {
        return new ProtoMessage.Builder(new MemoryMetric());
    }

    public static void setTimestamp(MemoryMetric metric, long clientTimeUs) {
        metric.clientTimeUs = clientTimeUs;
    }

    public static void setUsedMemory(MemoryMetric metric, int usedKb) {
        metric.usedAppJavaHeapMemoryKb = usedKb;
    }
}

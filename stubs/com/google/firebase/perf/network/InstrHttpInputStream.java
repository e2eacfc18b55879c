package com.google.firebase.perf.network;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.util.Timer;

/**
 * Stand-in: Firebase Performance's InstrHttpInputStream. Counts the bytes read; at the end of the
 * stream or on close it records the payload size and the completion time and builds the metric. A
 * failure is recorded as such and rethrown.
 */
public final class InstrHttpInputStream extends FilterInputStream {
    private final NetworkRequestMetricBuilder builder;
    private final Timer timer;
    private long bytesRead;
    private boolean finished;

    public InstrHttpInputStream(InputStream in, NetworkRequestMetricBuilder builder, Timer timer) {
        super(in);
        this.builder = builder;
        this.timer = timer;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        try {
            int n = super.read(b, off, len);
            if (n == -1) {
                finish();
            } else {
                bytesRead += n;
            }
            return n;
        } catch (IOException e) {
            builder.setTimeToResponseCompletedMicros(timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(builder);
            throw e;
        }
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = super.skip(n);
        bytesRead += skipped;
        return skipped;
    }

    @Override
    public void close() throws IOException {
        finish();
        super.close();
    }

    private void finish() {
        if (!finished) {
            finished = true;
            builder.setResponsePayloadBytes(bytesRead);
            builder.setTimeToResponseCompletedMicros(timer.getDurationMicros());
            builder.build();
        }
    }
}

package com.google.firebase.perf.network;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.util.Timer;

/**
 * Stand-in: Firebase Performance's InstrHttpOutputStream. Counts the bytes
 * written and records them as the request payload on close. A failure is recorded and rethrown.
 */
public final class InstrHttpOutputStream extends FilterOutputStream {
    private final NetworkRequestMetricBuilder builder;
    private final Timer timer;
    private long bytesWritten;

    public InstrHttpOutputStream(OutputStream out, NetworkRequestMetricBuilder builder, Timer timer) {
        super(out);
        this.builder = builder;
        this.timer = timer;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        try {
            out.write(b, off, len);
            bytesWritten += len;
        } catch (IOException e) {
            builder.setTimeToResponseCompletedMicros(timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(builder);
            throw e;
        }
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[] {(byte) b}, 0, 1);
    }

    /**
     * Firebase's version also records the request-completion time here; this stub records only the
     * byte count.
     */
    @Override
    public void close() throws IOException {
        builder.setRequestPayloadBytes(bytesWritten);
        try {
            super.close();
        } catch (IOException e) {
            builder.setTimeToResponseCompletedMicros(timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(builder);
            throw e;
        }
    }
}

package network;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import ic.d_2;
import oc.g_2;

/**
 * Stand-in: Firebase Performance's InstrHttpOutputStream under an invented name. Counts the bytes
 * written and records them as the request payload on close. A failure is recorded and rethrown.
 */
public final class InstrumentedOutputStream extends FilterOutputStream {
    private final d_2 builder;
    private final g_2 timer;
    private long bytesWritten;

    public InstrumentedOutputStream(OutputStream out, d_2 builder, g_2 timer) {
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
            builder.k(timer.a());
            MetricsUtils.logFailure(builder);
            throw e;
        }
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[] {(byte) b}, 0, 1);
    }

    @Override
    public void close() throws IOException {
        builder.setRequestPayloadBytes(bytesWritten);
        try {
            super.close();
        } catch (IOException e) {
            builder.k(timer.a());
            MetricsUtils.logFailure(builder);
            throw e;
        }
    }
}

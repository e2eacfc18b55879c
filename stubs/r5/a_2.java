package r5;

import android.media.MediaCodec;

/**
 * Stand-in: ExoPlayer's AsynchronousMediaCodecAdapter (shrunk): a its lock, g its state (3 shut
 * down), f the flushes pending, b the codec callback (b() flushes it), c the codec, i a failure kept.
 */
public final class a_2 {
    public final Object a = new Object();
    public int g;
    public long f;
    public Callback b;
    public MediaCodec c;
    public IllegalStateException i;

    public interface Callback {
        void b();
    }
}

package com.google.android.exoplayer2.mediacodec;

import android.media.MediaCodec;

/**
 * Stand-in: ExoPlayer's AsynchronousMediaCodecAdapter: its lock, its state (3 shut down), the
 * flushes pending, the codec callback, the codec and a failure kept.
 */
public final class AsynchronousMediaCodecAdapter {
    public final Object lock = new Object();
    public int state;
    public long pendingFlushCount;
    public MediaCodecAsyncCallback mediaCodecAsyncCallback;
    public MediaCodec codec;
    public IllegalStateException internalException;
}

package com.google.android.exoplayer2.mediacodec;

/** Stand-in: ExoPlayer's MediaCodecAsyncCallback; flush() drops what the codec reported. */
public interface MediaCodecAsyncCallback {
    void flush();
}

package com.google.android.exoplayer2.upstream;

/** Stand-in: ExoPlayer's LoadErrorHandlingPolicy, the type of the sources' policies. */
public interface LoadErrorHandlingPolicy {
}

package com.google.android.exoplayer2.upstream;

/**
 * Stand-in: ExoPlayer's DefaultLoadErrorHandlingPolicy. The stand-in player retries nothing: a failed load is reported at once.
 */
public class DefaultLoadErrorHandlingPolicy implements LoadErrorHandlingPolicy {
}

package com.google.android.exoplayer2.analytics;

/** Stand-in: ExoPlayer's AnalyticsCollector; it collects nothing. */
public final class AnalyticsCollector {
}

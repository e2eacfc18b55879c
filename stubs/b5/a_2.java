package b5;

/** Stand-in: ExoPlayer's AnalyticsCollector under its shrunk name; it collects nothing. */
public final class a_2 {
}

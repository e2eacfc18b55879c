package com.google.android.exoplayer2;

/**
 * Stand-in: the holder of Player.EventListener's default methods (the desugared companion class,
 * which has no Java name).
 */
public final class PlayerEventListenerDefaults {
    private PlayerEventListenerDefaults() {
    }

    /** The default onTimelineChanged(timeline, reason): the older form it forwards to does nothing. */
    public static void onTimelineChanged(Player.EventListener listener, Timeline timeline, int reason) {
    }
}

package a5;

/** Stand-in: the holder of Player.EventListener's default methods under its shrunk name. */
public final class r0_2 {
    private r0_2() {
    }

    /** The default onTimelineChanged(timeline, reason): the older form it forwards to does nothing. */
    public static void b(s0_2.a_2 listener, d1_2 timeline, int reason) {
    }
}

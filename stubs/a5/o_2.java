package a5;

import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;

/** Stand-in: a holder of ExoPlayerImpl's listener calls under its shrunk name. */
public final class o_2 {
    /** Tells a listener that the player's release timed out. */
    public static final Consumer<s0_2.a_2> D =
            listener -> listener.T(new l_2(new TimeoutException("Player release timed out.")));

    private o_2() {
    }
}

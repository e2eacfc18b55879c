package com.google.android.exoplayer2;

import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;

/**
 * Stand-in: ExoPlayerImpl's listener call (a lambda, so it has no name of its own) that tells a
 * listener that the player's release timed out.
 */
public final class ReleaseTimeoutInvocation {
    public static final Consumer<Player.EventListener> INSTANCE =
            listener -> listener.onPlayerError(new ExoPlaybackException(new TimeoutException("Player release timed out.")));

    private ReleaseTimeoutInvocation() {
    }
}

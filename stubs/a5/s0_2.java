package a5;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.MediaItem;

/** Stand-in: ExoPlayer's Player under its shrunk name, for its listener and video types. */
public interface s0_2 {
    /**
     * Player.EventListener with its shrunk method names: P onTracksChanged, T onPlayerError, q
     * onPlayerStateChanged, O onTimelineChanged, s onMediaItemTransition, S
     * onPlaybackParametersChanged, B onPlayWhenReadyChanged. The stand-in player calls P, T, q and O.
     */
    interface a_2 {
        default void P(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {}
        default void A(int value) {}
        default void B(boolean playWhenReady, int reason) {}
        default void G() {}
        default void I(boolean value) {}
        default void O(d1_2 timeline, int reason) {}
        default void S(p0_2 parameters) {}
        default void T(l_2 error) {}
        default void V(boolean value) {}
        default void c() {}
        default void f() {}
        default void p(int value) {}
        default void q(boolean playWhenReady, int playbackState) {}
        default void r(int value) {}
        default void s(MediaItem mediaItem, int reason) {}
        default void t(int value) {}
        default void u(boolean value) {}
    }

    /** Player.VideoComponent. */
    interface c_2 {
    }
}

package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/** Stand-in: ExoPlayer's Player, for its listener and video types. */
public interface Player {
    /**
     * Player.EventListener. The stand-in player calls onTracksChanged, onPlayerError,
     * onPlayerStateChanged and onTimelineChanged. A, G, I, V, c, f, p, r, t and u are the shrunk
     * names of its other methods (which of onPlaybackStateChanged, onIsPlayingChanged,
     * onRepeatModeChanged and the like each is, nothing here shows).
     */
    interface EventListener {
        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}
        default void A(int value) {}
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
        default void G() {}
        default void I(boolean value) {}
        default void onTimelineChanged(Timeline timeline, int reason) {}
        default void onPlaybackParametersChanged(PlaybackParameters parameters) {}
        default void onPlayerError(ExoPlaybackException error) {}
        default void V(boolean value) {}
        default void c() {}
        default void f() {}
        default void p(int value) {}
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}
        default void r(int value) {}
        default void onMediaItemTransition(MediaItem mediaItem, int reason) {}
        default void t(int value) {}
        default void u(boolean value) {}
    }

    /** Player.VideoComponent. */
    interface VideoComponent {
    }
}

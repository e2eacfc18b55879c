package com.google.android.exoplayer2;

/**
 * Stand-in: ExoPlayer's AudioFocusManager: playerControl = the player it reports to. The stand-in
 * plays no sound and asks for no focus, so there is none to give.
 */
public final class AudioFocusManager {
    public Object playerControl;

    public AudioFocusManager(Object player) {
        playerControl = player;
    }

    public void abandonAudioFocus() {
    }
}

package com.google.android.exoplayer2.trackselection;

/** Stand-in: ExoPlayer's TrackSelectionArray; the renderers select nothing. */
public final class TrackSelectionArray {
}

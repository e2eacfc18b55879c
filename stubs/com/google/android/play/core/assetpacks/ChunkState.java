package com.google.android.play.core.assetpacks;

/** Stand-in: a Play Core slice chunk: whether it has arrived. */
public final class ChunkState {
    public boolean arrived;

    public ChunkState(boolean arrived) {
        this.arrived = arrived;
    }
}

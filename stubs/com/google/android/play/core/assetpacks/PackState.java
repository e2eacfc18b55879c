package com.google.android.play.core.assetpacks;

import java.util.List;

/** Stand-in: a Play Core session's pack state: name, version, status, total bytes, slices. */
public final class PackState {
    public final String name;
    public final long version;
    public int status;
    public final long totalBytes;
    public final List<SliceState> slices;

    public PackState(String name, long version, int status, long totalBytes, List<SliceState> slices) {
        this.name = name;
        this.version = version;
        this.status = status;
        this.totalBytes = totalBytes;
        this.slices = slices;
    }
}

package com.google.android.exoplayer2;

/** Stand-in: ExoPlayer's ExoPlayerLibraryInfo: its version and the registered modules. */
public final class ExoPlayerLibraryInfo {
    public static final String VERSION = "2.12.0";
    public static String registeredModulesString = "core";

    private ExoPlayerLibraryInfo() {
    }
}

package com.google.android.exoplayer2.util;

import android.os.Build;

import java.util.Locale;

/** Stand-in: ExoPlayer's Util, with the members that the app calls. */
public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final String DEVICE_DEBUG_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + SDK_INT;

    private Util() {
    }

    /**
     * The stream type that a file name or URI path ends in: 0 DASH (.mpd), 1 SmoothStreaming
     * (.ism, .isml, optionally followed by /Manifest), 2 HLS (.m3u8), 3 anything else.
     */
    public static int inferContentType(String fileName) {
        String name = fileName.toLowerCase(Locale.US);
        if (name.endsWith(".mpd")) {
            return 0;
        } else if (name.matches(".*\\.isml?(/manifest(\\(.+\\))?)?")) {
            return 1;
        } else if (name.endsWith(".m3u8")) {
            return 2;
        }
        return 3;
    }
}

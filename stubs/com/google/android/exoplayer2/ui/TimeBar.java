package com.google.android.exoplayer2.ui;

/** Stand-in: ExoPlayer's TimeBar (2.12) with the shrunk listener members that the app overrides. */
public interface TimeBar {
    /** b = onScrubStart, a = onScrubMove. */
    interface OnScrubListener {
        void b(TimeBar timeBar, long position);

        void a(TimeBar timeBar, long position);

        void onScrubStop(TimeBar timeBar, long position, boolean canceled);
    }
}

package com.google.android.exoplayer2.ui;

/** Stand-in: ExoPlayer's TimeBar (2.12), for the listener that the app implements. */
public interface TimeBar {
    interface OnScrubListener {
        void onScrubStart(TimeBar timeBar, long position);

        void onScrubMove(TimeBar timeBar, long position);

        void onScrubStop(TimeBar timeBar, long position, boolean canceled);
    }
}

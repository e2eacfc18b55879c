package com.google.android.gms.ads.internal.exoplayer;

/** Stand-in: the ad SDK's copy of ExoPlayer's TimestampAdjuster; nothing of it is called. */
public class TimestampAdjuster {
}

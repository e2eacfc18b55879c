package com.google.android.gms.ads.internal.exoplayer;

/** Stand-in: the ad SDK's copy of ExoPlayer's TrackIdGenerator; nothing of it is called. */
public class TrackIdGenerator {
}

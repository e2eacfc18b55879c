package com.google.android.gms.ads.internal.exoplayer;

/** Stand-in: the ad SDK's copy of ExoPlayer's ExtractorOutput; nothing of it is called. */
public interface ExtractorOutput {
}

package com.google.android.gms.ads.rewarded;

/** Stand-in: Google Mobile Ads' reward. */
public interface RewardItem {
}

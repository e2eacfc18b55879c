package com.google.android.gms.ads;

/** Stand-in: Google Mobile Ads' banner size. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}

package com.google.android.gms.ads;

/** Stand-in: Google Mobile Ads' ad request. */
public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

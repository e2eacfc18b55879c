package com.google.ads.consent;

/** Stand-in: Google's consent SDK status. */
public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}

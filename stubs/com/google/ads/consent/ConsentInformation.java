package com.google.ads.consent;

import android.content.Context;

/**
 * Stand-in: Google's consent SDK state. No consent server here: the status stays UNKNOWN and the
 * user is outside the EEA unless a debug location says otherwise.
 */
public final class ConsentInformation {
    private static final ConsentInformation INSTANCE = new ConsentInformation();
    private DebugGeography debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;

    public static ConsentInformation getInstance(Context context) {
        return INSTANCE;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return debugGeography == DebugGeography.DEBUG_GEOGRAPHY_EEA;
    }

    public void setDebugGeography(DebugGeography debugGeography) {
        this.debugGeography = debugGeography;
    }
}

package com.google.ads.consent;

/** Stand-in: Google's consent SDK debug location. */
public enum DebugGeography {
    DEBUG_GEOGRAPHY_DISABLED, DEBUG_GEOGRAPHY_EEA
}

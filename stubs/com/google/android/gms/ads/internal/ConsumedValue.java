package com.google.android.gms.ads.internal;

/** Stand-in: an (unidentified) ad SDK value that a ValueConsumer takes; nothing of it is called. */
public class ConsumedValue {
}

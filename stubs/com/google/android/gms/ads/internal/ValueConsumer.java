package com.google.android.gms.ads.internal;

/** Stand-in: an (unidentified) ad SDK callback that takes a value. */
public interface ValueConsumer {
    void accept(Object value);
}

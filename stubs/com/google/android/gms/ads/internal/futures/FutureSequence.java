package com.google.android.gms.ads.internal.futures;

import java.util.List;

/** Stand-in: an (unidentified) ad SDK value: its futures, run one after another. */
public class FutureSequence {
    public List<ListenableFuture<?>> futures;
}

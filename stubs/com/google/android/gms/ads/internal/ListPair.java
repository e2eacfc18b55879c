package com.google.android.gms.ads.internal;

import java.util.List;

/** Stand-in: an (unidentified) ad SDK result of two lists. */
public final class ListPair {
    public final List<ListPairItem> primary;
    public final List<ListPairItem> secondary;

    public ListPair(List<ListPairItem> primary, List<ListPairItem> secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}

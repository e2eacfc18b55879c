package gf;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Stand-in: Kotlin's EmptyMap under its shrunk name. */
public final class k_2 {
    public static final Map D = MapsKt.emptyMap();

    private k_2() {
    }
}

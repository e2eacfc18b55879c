package db;

import kotlin.collections.MapsKt;

/** Stand-in: Kotlin's MapsKt.mapCapacity under its shrunk name. */
public final class m_2 {
    private m_2() {
    }

    public static int h(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}

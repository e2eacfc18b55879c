package ff;

import java.io.Serializable;

/** Stand-in: Kotlin's Pair under its shrunk name. */
public final class e_2<A, B> implements Serializable {
    public final A first;
    public final B second;

    public e_2(A first, B second) {
        this.first = first;
        this.second = second;
    }
}

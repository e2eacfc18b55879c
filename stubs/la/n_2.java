package la;

import java.util.AbstractList;

/** Stand-in: Guava's ImmutableList under its shrunk name (w is of(...), E its empty iterator). */
public abstract class n_2<T> extends AbstractList<T> {
    public static final b_2 E = new b_2();

    @SafeVarargs
    public static <T> n_2<T> w(T... elements) {
        return new w_2<>(elements.clone());
    }

    /** The type of ImmutableList's empty iterator. */
    public static final class b_2 {
        private b_2() {
        }
    }
}

package collect;

import java.util.AbstractList;

/** Stand-in: Guava's ImmutableList as the component and the bandwidth meter use it. */
public abstract class ImmutableList<T> extends AbstractList<T> {
    public static final Itr EMPTY_ITR = new Itr();

    @SafeVarargs
    public static <T> ImmutableList<T> of(T... elements) {
        return new RegularImmutableList<>(elements.clone());
    }

    /** The type of ImmutableList's empty iterator. */
    public static final class Itr {
        private Itr() {
        }
    }
}

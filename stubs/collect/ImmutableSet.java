package collect;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in: Guava's ImmutableSet. */
public final class ImmutableSet<E> extends AbstractSet<E> {
    /** ImmutableSet's largest table size; the component reads it only to load the class. */
    public static final int MAX_TABLE_SIZE = 1 << 30;

    private final Set<E> elements;

    private ImmutableSet(Set<E> elements) {
        this.elements = Collections.unmodifiableSet(elements);
    }

    /** The set of the first n elements, in their order. */
    @SuppressWarnings("unchecked")
    public static <E> ImmutableSet<E> construct(int n, Object... elements) {
        Set<E> set = new LinkedHashSet<>();
        for (int i = 0; i < n; i++) {
            set.add((E) elements[i]);
        }
        return new ImmutableSet<>(set);
    }

    @Override
    public Iterator<E> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}

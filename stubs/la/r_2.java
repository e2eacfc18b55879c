package la;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in: Guava's ImmutableSet under its shrunk name (r is construct(n, elements)). */
public final class r_2<E> extends AbstractSet<E> {
    /** ImmutableSet's largest table size; the component reads it only to load the class. */
    public static final int F = 1 << 30;

    private final Set<E> elements;

    private r_2(Set<E> elements) {
        this.elements = Collections.unmodifiableSet(elements);
    }

    /** The set of the first n elements, in their order. */
    @SuppressWarnings("unchecked")
    public static <E> r_2<E> r(int n, Object... elements) {
        Set<E> set = new LinkedHashSet<>();
        for (int i = 0; i < n; i++) {
            set.add((E) elements[i]);
        }
        return new r_2<>(set);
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

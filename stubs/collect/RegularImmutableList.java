package collect;

/** Stand-in: Guava's RegularImmutableList (EMPTY is the empty list). */
public final class RegularImmutableList<T> extends ImmutableList<T> {
    public static final RegularImmutableList<Object> EMPTY = new RegularImmutableList<>(new Object[0]);

    private final Object[] elements;

    public RegularImmutableList(Object[] elements) {
        this.elements = elements;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get(int index) {
        return (T) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}

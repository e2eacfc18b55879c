package la;

/** Stand-in: Guava's RegularImmutableList under its shrunk name (H is the empty list). */
public final class w_2<T> extends n_2<T> {
    public static final w_2<Object> H = new w_2<>(new Object[0]);

    private final Object[] elements;

    public w_2(Object[] elements) {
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

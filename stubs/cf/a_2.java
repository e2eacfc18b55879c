package cf;

/** Stand-in: Dagger's DoubleCheck under its shrunk name: a(provider) gets the value once and keeps it. */
public final class a_2<T> implements ef.a_2<T> {
    private ef.a_2<T> provider;
    private T value;

    private a_2(ef.a_2<T> provider) {
        this.provider = provider;
    }

    public static <T> ef.a_2<T> a(ef.a_2<T> provider) {
        return provider instanceof a_2 ? provider : new a_2<>(provider);
    }

    @Override
    public synchronized T get() {
        if (provider != null) {
            value = provider.get();
            provider = null;
        }
        return value;
    }
}

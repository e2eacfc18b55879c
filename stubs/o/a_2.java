package o;

/** Stand-in: androidx.arch.core.util.Function under its shrunk name; a() is apply. */
public interface a_2<I, O> extends androidx.arch.core.util.Function<I, O> {
    O a(I input);

    @Override
    default O apply(I input) {
        return a(input);
    }
}

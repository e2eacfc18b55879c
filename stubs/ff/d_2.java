package ff;

/** Stand-in: Kotlin's Lazy under its shrunk name. */
public interface d_2<T> extends kotlin.Lazy<T> {
}

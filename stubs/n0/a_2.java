package n0;

import androidx.core.util.Consumer;

/** Stand-in: androidx.core's Consumer under its shrunk name. */
public interface a_2<T> extends Consumer<T> {
}

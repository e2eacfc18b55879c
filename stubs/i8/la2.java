package i8;

import java.util.List;

/** Stand-in: an (unidentified) ad SDK result of two lists (shrunk). */
public final class la2 {
    public final List<na2> a;
    public final List<na2> b;

    public la2(List<na2> primary, List<na2> secondary) {
        a = primary;
        b = secondary;
    }
}

package xf;

import kotlin.text.StringsKt;

/** Stand-in: Kotlin's kotlin.text.StringsKt under its shrunk name. */
public final class n_2 {
    private n_2() {
    }

    /** isBlank. */
    public static boolean X(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** startsWith. */
    public static boolean b0(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}

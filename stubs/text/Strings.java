package text;

import kotlin.text.StringsKt;

/** Stand-in: Kotlin's StringsKt under another name; trim() trims whitespace from both ends. */
public final class Strings {
    private Strings() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}

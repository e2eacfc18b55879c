package text;

/** Stand-in: the shrinker's outlined length step for a StringBuilder's capacity. */
public final class StringLengths {
    private StringLengths() {
    }

    public static int addLength(String text, int length) {
        return String.valueOf(text).length() + length;
    }
}

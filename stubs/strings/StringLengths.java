package strings;

/** Stand-in: an outlined string-length step: the text's length plus the fixed text around it. */
public final class StringLengths {
    public static int lengthPlus(String text, int extra) {
        return text.length() + extra;
    }
}

package common;

/** Stand-in: the splitter that an IteratorProvider splits text with (its separator). */
public final class CharSource {
    public final char separator;

    public CharSource(char separator) {
        this.separator = separator;
    }
}

package common;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in: a splitting iterator over the pieces of a text between its source's separators. */
public final class CharSourceIterator implements Iterator<String> {
    private final CharSource source;
    private final CharSequence text;
    private int start;

    public CharSourceIterator(CharSource source, CharSequence text) {
        this.source = source;
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        return start <= text.length();
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int end = start;
        while (end < text.length() && text.charAt(end) != source.separator) {
            end++;
        }
        String piece = text.subSequence(start, end).toString();
        start = end + 1;
        return piece;
    }
}

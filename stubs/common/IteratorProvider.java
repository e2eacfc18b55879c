package common;

import java.util.Iterator;

/** Stand-in: the splitter strategy interface that CommonUtils implements. */
public interface IteratorProvider {
    Iterator createIterator(CharSource source, CharSequence text);
}

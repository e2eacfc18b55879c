package holders;

/**
 * Stand-in: Guava's MoreObjects.ToStringHelper.ValueHolder (a private class, which ExtractorWrapper's
 * variant 3 also uses as a pair): a value and the next holder.
 */
public final class ValueHolder {
    public Object value;
    public Object next;

    public ValueHolder() {
    }

    public ValueHolder(Object value, Object next) {
        this.value = value;
        this.next = next;
    }
}

package androidx.appcompat.widget;

/** Stand-in: Guava's ToStringHelper.ValueHolder under an invented name: a value and the next node. */
public final class Node {
    public Object value;
    public Object next;

    public Node() {
    }

    public Node(Object value, Object next) {
        this.value = value;
        this.next = next;
    }
}

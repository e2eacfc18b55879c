package s;

import androidx.collection.LongSparseArray;

/**
 * Stand-in: androidx.collection's LongSparseArray under its shrunk name: e() = get, j() = put,
 * k() = size, i() = keyAt, l() = valueAt.
 */
public class d_2<E> extends LongSparseArray<E> {
    public d_2() {
    }

    public d_2(int initialCapacity) {
        super(initialCapacity);
    }

    public E e(long key, E valueIfKeyNotFound) {
        return get(key, valueIfKeyNotFound);
    }

    public void j(long key, E value) {
        put(key, value);
    }

    public int k() {
        return size();
    }

    public long i(int index) {
        return keyAt(index);
    }

    public E l(int index) {
        return valueAt(index);
    }
}

package collect.primitives;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

import com.google.common.base.Preconditions;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class Ints {
    public static int[] toIntArray(Collection<? extends Number> collection) {
        // For a view, only its live range [start, end) is copied, and nothing is boxed. For
        // example, start 2 and end 5 give a 3-element array.
        if (collection instanceof IntArrayView) {
            IntArrayView intArrayView = (IntArrayView) collection;
            return Arrays.copyOfRange(intArrayView.array, intArrayView.start, intArrayView.end);
        }
        // A null element throws NullPointerException. Values are narrowed by intValue(), so a Long
        // of 4294967297 becomes 1.
        Object[] array = collection.toArray();
        int size = array.length;
        int[] ints = new int[size];
        for (int i = 0; i < size; i++) {
            Object obj = array[i];
            Objects.requireNonNull(obj);

            ints[i] = ((Number) obj).intValue();
        }
        return ints;
    }

    /**
     * List view over array[start, end) that shares the array rather than copying it. Writes
     * through set() change the backing array.
     */
    public static final class IntArrayView extends AbstractList
            implements RandomAccess,
            Serializable {
        public final int[] array;
        public final int start;
        public final int end;

        public IntArrayView(int[] iArr, int i, int i2) {
            this.array = iArr;
            this.start = i;
            this.end = i2;
        }

        @Override
        public int indexOf(Object obj) {
            if (!(obj instanceof Integer)) {
                return -1;
            }
            int[] iArr = this.array;
            int intValue = (Integer) obj;
            int i = this.start;
            int i2 = this.end;
            int i3 = -1;
            int i4 = i;
            while (true) {
                if (i4 >= i2) {
                    break;
                }
                if (iArr[i4] == intValue) {
                    i3 = i4;
                    break;
                }
                i4++;
            }
            // Converts the absolute array index to a view-relative one. With start 3, a match at
            // array index 5 returns 2.
            if (i3 >= 0) {
                return i3 - this.start;
            }
            return -1;
        }

        @Override
        public int lastIndexOf(Object obj) {
            if (!(obj instanceof Integer)) {
                return -1;
            }
            int[] iArr = this.array;
            int intValue = (Integer) obj;
            int i = this.start;
            int i2 = this.end;
            int i3 = -1;
            // Scans backward from end - 1, so the first hit is the last occurrence.
            int i4 = i2 - 1;
            while (true) {
                if (i4 < i) {
                    break;
                }
                if (iArr[i4] == intValue) {
                    i3 = i4;
                    break;
                }
                i4--;
            }
            if (i3 >= 0) {
                return i3 - this.start;
            }
            return -1;
        }

        @Override
        public boolean contains(Object obj) {
            if (!(obj instanceof Integer)) {
                return false;
            }
            int[] iArr = this.array;
            int intValue = (Integer) obj;
            int i = this.start;
            int i2 = this.end;
            int i3 = -1;
            int i4 = i;
            while (true) {
                if (i4 >= i2) {
                    break;
                }
                if (iArr[i4] == intValue) {
                    i3 = i4;
                    break;
                }
                i4++;
            }
            if (i3 != -1) {
                return true;
            }
            return false;
        }

        @Override
        public boolean isEmpty() {
            return this.end == this.start;
        }

        @Override
        public int size() {
            return this.end - this.start;
        }

        @Override
        public Object get(int index) {
            Preconditions.checkElementIndex(index, this.end - this.start);
            // The caller's index is relative to start. It is checked against the view size, not
            // the array length.
            return this.array[this.start + index];
        }

        @Override
        public List<Integer> subList(int fromIndex, int toIndex) {
            IntArrayView intArrayView;
            Preconditions.checkPositionIndexes(fromIndex, toIndex, this.end - this.start);
            // An empty range returns the shared empty list instead of a view.
            if (fromIndex == toIndex) {
                return Collections.emptyList();
            }
            int[] iArr = this.array;
            int i = this.start + fromIndex;
            intArrayView = new IntArrayView(iArr, i, this.start + toIndex);
            return intArrayView;
        }

        @Override
        public boolean equals(@NullableDecl Object obj) {
            if (obj == this) {
                return true;
            }
            // Views are compared element by element without boxing. Any other object goes through
            // AbstractList's equality.
            if (obj instanceof IntArrayView) {
                IntArrayView intArrayView = (IntArrayView) obj;
                int i = this.end - this.start;
                if (intArrayView.end - intArrayView.start != i) {
                    return false;
                }
                for (int i2 = 0; i2 < i; i2++) {
                    if (this.array[this.start + i2] != intArrayView.array[intArrayView.start + i2]) {
                        return false;
                    }
                }
                return true;
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            // This matches List.hashCode for Integer elements, because Integer.hashCode() is the
            // value itself. For example, [1, 2] gives (1*31 + 1)*31 + 2 = 994.
            int i = this.start;
            int i2 = 1;
            while (i < this.end) {
                i2 = (i2 * 31) + this.array[i];
                i++;
            }
            return i2;
        }

        @Override
        public String toString() {
            if (this.end == this.start) {
                return "[]";
            }
            // Capacity is a guess of five characters per element.
            StringBuilder sb = new StringBuilder((this.end - this.start) * 5);
            sb.append('[').append(this.array[this.start]);
            int i = this.start;
            while (true) {
                i++;
                if (i >= this.end) {
                    return sb.append(']').toString();
                }
                sb.append(", ").append(this.array[i]);
            }
        }

        @Override
        public Object set(int index, Object element) {
            // The cast comes before the index check, so a non-Integer fails with
            // ClassCastException whatever the index. The old value is returned boxed.
            Integer num = (Integer) element;
            Preconditions.checkElementIndex(index, this.end - this.start);
            int[] iArr = this.array;
            int i = this.start + index;
            int i2 = iArr[i];
            Objects.requireNonNull(num);

            iArr[i] = num;
            return i2;
        }
    }
}

/*
 * Converts collections of numbers to int arrays and provides IntArrayView, a fixed-size List view
 * over a range of an int array. Given an IntArrayView, toIntArray copies only the view's range;
 * for any other collection it narrows each element through Number.intValue. The view shares its
 * backing array, so writes made through set and writes made to the array show up in every view
 * over that range, including views made by subList.
 */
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
        if (collection instanceof IntArrayView) {
            IntArrayView intArrayView = (IntArrayView) collection;
            // Copies only the indices from start to end - 1, so the result does not share the
            // backing array. For array {5, 7, 9} with start 1 and end 3, it returns {7, 9}.
            return Arrays.copyOfRange(intArrayView.array, intArrayView.start, intArrayView.end);
        }
        Object[] array = collection.toArray();
        int size = array.length;
        int[] ints = new int[size];
        for (int i = 0; i < size; i++) {
            Object element = array[i];
            // A null element throws NullPointerException, and a non-Number throws
            // ClassCastException at the cast. A Long of 4294967297 narrows to 1, and a Double of
            // 2.9 narrows to 2.
            Objects.requireNonNull(element);

            ints[i] = ((Number) element).intValue();
        }
        return ints;
    }

    public static final class IntArrayView extends AbstractList
            implements RandomAccess,
            Serializable {
        public final int[] array;
        public final int start;
        public final int end;

        /**
         * Callers must keep 0 <= start <= end <= array.length, because indices are checked only
         * against size(), which is end - start, before start is added to them.
         */
        public IntArrayView(int[] array, int start, int end) {
            this.array = array;
            this.start = start;
            this.end = end;
        }

        @Override
        public int indexOf(Object target) {
            if (!(target instanceof Integer)) {
                return -1;
            }
            // Only Integer targets can match, so a Long of the same value gives -1.
            int value = (Integer) target;
            int found = -1;
            int i = this.start;
            while (true) {
                if (i >= this.end) {
                    break;
                }
                if (this.array[i] == value) {
                    found = i;
                    break;
                }
                i++;
            }
            if (found >= 0) {
                // Converts the backing index to a view index. For array {5, 7, 9}, start 1 and
                // target 9, the match is at 2 and the result is 1.
                return found - this.start;
            }
            return -1;
        }

        @Override
        public int lastIndexOf(Object target) {
            if (!(target instanceof Integer)) {
                return -1;
            }
            int value = (Integer) target;
            int found = -1;
            int i = this.end - 1;
            while (true) {
                if (i < this.start) {
                    break;
                }
                if (this.array[i] == value) {
                    found = i;
                    break;
                }
                i--;
            }
            if (found >= 0) {
                return found - this.start;
            }
            return -1;
        }

        @Override
        public boolean contains(Object target) {
            if (!(target instanceof Integer)) {
                return false;
            }
            int value = (Integer) target;
            int found = -1;
            int i = this.start;
            while (true) {
                if (i >= this.end) {
                    break;
                }
                if (this.array[i] == value) {
                    found = i;
                    break;
                }
                i++;
            }
            if (found != -1) {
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
            return this.array[this.start + index];
        }

        @Override
        public List<Integer> subList(int fromIndex, int toIndex) {
            // Indices are relative to this view. A view with start 1 asked for subList(1, 2)
            // becomes a new view of backing range 2 to 3 that shares the same array.
            Preconditions.checkPositionIndexes(fromIndex, toIndex, this.end - this.start);
            // An empty range returns the shared empty list instead of a view.
            if (fromIndex == toIndex) {
                return Collections.emptyList();
            }
            return new IntArrayView(this.array, this.start + fromIndex, this.start + toIndex);
        }

        @Override
        public boolean equals(@NullableDecl Object other) {
            if (other == this) {
                return true;
            }
            if (other instanceof IntArrayView) {
                IntArrayView intArrayView = (IntArrayView) other;
                int size = this.end - this.start;
                if (intArrayView.end - intArrayView.start != size) {
                    return false;
                }
                for (int i = 0; i < size; i++) {
                    if (this.array[this.start + i] != intArrayView.array[intArrayView.start + i]) {
                        return false;
                    }
                }
                return true;
            }
            // Any other list falls back to AbstractList.equals, which compares elements through
            // get, so a view equals an ArrayList holding the same Integers in the same order.
            return super.equals(other);
        }

        @Override
        public int hashCode() {
            int i = this.start;
            int hash = 1;
            while (i < this.end) {
                // Follows the List.hashCode rule, with each int serving as its own Integer hash.
                // So [1, 2] gives (31 + 1) * 31 + 2 = 994, the same as a java.util list holding
                // those values.
                hash = (hash * 31) + this.array[i];
                i++;
            }
            return hash;
        }

        @Override
        public String toString() {
            if (this.end == this.start) {
                return "[]";
            }
            // Reserves five characters per element as a size hint. A view over {3, 4} prints [3,
            // 4].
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
            // The cast runs before the index check, so a non-Integer throws ClassCastException
            // even when the index is also bad. A null passes the cast and the index check, then
            // throws at requireNonNull before anything is written.
            Integer num = (Integer) element;
            Preconditions.checkElementIndex(index, this.end - this.start);
            int arrayIndex = this.start + index;
            int oldValue = this.array[arrayIndex];
            Objects.requireNonNull(num);

            this.array[arrayIndex] = num;
            return oldValue;
        }
    }
}

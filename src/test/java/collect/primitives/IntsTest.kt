/*
 * Checks Ints.toIntArray and IntArrayView, a list over a slice of an int array whose end index is
 * exclusive and whose writes reach the array.
 */
package collect.primitives

import org.junit.Assert.*
import org.junit.Test

class IntsTest {
    @Test
    @Suppress("UNCHECKED_CAST")
    fun toIntArrayCopiesAViewsRangeOrNarrowsNumbers() {
        assertArrayEquals(intArrayOf(2, 3), Ints.toIntArray(Ints.IntArrayView(intArrayOf(1, 2, 3, 4), 1, 3) as Collection<Number>))
        // 4294967297 is 2^32 + 1, whose low 32 bits give 1, and 7.9 truncates to 7.
        assertArrayEquals(intArrayOf(1, 7), Ints.toIntArray(listOf(4294967297L, 7.9)))
    }

    @Test
    fun viewWorksOverPartOfTheArray() {
        val array = intArrayOf(9, 1, 2, 1, 9)
        val view = Ints.IntArrayView(array, 1, 4)
        assertEquals(listOf(3, 2), listOf(view.size, view[1]))
        // Indexes are relative to the view. The 9s lie outside it and "1" is not an Int, so both
        // give -1.
        assertEquals(listOf(0, 2, -1, -1), listOf(view.indexOf(1), view.lastIndexOf(1), view.indexOf(9), view.indexOf("1")))
        assertTrue(view.contains(2) && !view.contains(9))
        assertEquals(listOf(2, 1), view.subList(1, 3))
        assertTrue(view.subList(1, 1).isEmpty())
        // Bounds come from the view: index 3 fails although the array has more elements.
        assertThrows(IndexOutOfBoundsException::class.java) { view[3] }
        assertThrows(IndexOutOfBoundsException::class.java) { view.subList(2, 4) }

        assertEquals(listOf(1, 2, 1), view)
        assertEquals(view, Ints.IntArrayView(intArrayOf(1, 2, 1), 0, 3))
        assertNotEquals(view, Ints.IntArrayView(intArrayOf(1, 2, 3), 0, 3))
        assertEquals(listOf(1, 2, 1).hashCode(), view.hashCode())
        assertEquals("[1, 2, 1]", view.toString())
        assertEquals(2, view.set(1, 5))
        // set returns the old value and writes at array index 1 + 1 = 2.
        assertEquals(5, array[2])

        // Start and end both equal to the array length make an empty view.
        val empty = Ints.IntArrayView(array, 5, 5)
        assertTrue(empty.isEmpty())
        assertEquals("[]", empty.toString())
    }
}

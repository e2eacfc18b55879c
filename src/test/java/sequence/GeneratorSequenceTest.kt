/*
 * Tests GeneratorSequence over regex matches: it is expected to yield "1", "22" and "333" and then
 * stop, and a block giving null yields nothing.
 */
package sequence

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GeneratorSequenceTest {
    @Test
    fun generatesEachNextMatchUntilNone() {
        val matches = GeneratorSequence { Regex("\\d+").find("a1b22c333") }
        assertEquals(listOf("1", "22", "333"), matches.map { it.value }.toList())
        assertTrue(GeneratorSequence<MatchResult> { null }.toList().isEmpty())
    }
}

/*
 * A lazy sequence that starts from a supplied value and steps with MatchResult.next until null,
 * walking successive regex matches. Elements must be MatchResult instances for the cast step to
 * work.
 */
package sequence

class GeneratorSequence<T : Any>(val getInitialValue: () -> T?) : Sequence<T> {
    @Suppress("UNCHECKED_CAST")
    val getNextValue: (T) -> T? = MatchResult::next as (T) -> T?

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextItem: T? = null

        // -2: not started, -1: next value not computed, 0: exhausted, 1: value ready
        var nextState: Int = -2

        private fun calcNext() {
            // The first computation runs the initial supplier. Later ones step from the previous
            // item, which is still held after next() sets the state to -1.
            nextItem = if (nextState == -2) getInitialValue() else getNextValue(nextItem!!)
            nextState = if (nextItem == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (nextState < 0) calcNext()
            return nextState == 1
        }

        override fun next(): T {
            if (nextState < 0) calcNext()
            if (nextState == 0) throw NoSuchElementException()
            @Suppress("UNCHECKED_CAST")
            val result = nextItem as T
            // Marks the value consumed, so the next call to hasNext or next computes the following
            // one. Repeated hasNext calls never advance.
            nextState = -1
            return result
        }
    }
}

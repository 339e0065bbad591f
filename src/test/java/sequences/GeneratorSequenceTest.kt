/*
 * Checks that GeneratorSequence yields the seed, then each value computed from the previous one
 * until null. It also checks that hasNext computes at most once per element.
 */
package sequences

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GeneratorSequenceTest {
    @Test
    fun yieldsUntilNullAndHasNextDoesNotAdvance() {
        var calls = 0
        // With seed 1 the steps give 2, then 3, then null at 3, so there are three calls in all.
        val iterator = GeneratorSequence({ 1 }) { calls++; if (it < 3) it + 1 else null }.iterator()
        assertTrue(iterator.hasNext())
        assertTrue(iterator.hasNext())
        assertEquals(1, iterator.next())
        assertTrue(iterator.hasNext())
        assertTrue(iterator.hasNext())
        assertEquals(1, calls)
        assertEquals(listOf(2, 3), iterator.asSequence().toList())
        assertEquals(3, calls)
        assertFalse(iterator.hasNext())
        try {
            iterator.next()
            throw AssertionError("next() after the end")
        } catch (expected: NoSuchElementException) {
        }
        // A failed next() after the end does not compute again.
        assertEquals(3, calls)

        // A null seed gives an empty sequence without calling the step function.
        assertEquals(emptyList<Int>(), GeneratorSequence<Int>({ null }) { error("never") }.toList())
    }
}

package sequences

/**
 * A sequence whose first value comes from [initial] and each following value from [nextFn]
 * applied to the previous one; it ends at the first null.
 */
class GeneratorSequence<T: Any>(
    val initial: () -> T?,
    val nextFn: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        // -2 means initial not yet called; -1 means a value was returned and the next is not
        // computed; 0 means ended; 1 means a value is ready.
        private var state = -2
        private var value: T? = null

        private fun calcNext() {
            value = if (state == -2) initial() else nextFn(value!!)
            state = if (value != null) 1 else 0
        }

        override fun next(): T {
            if (state < 0) {
                calcNext()
            }

            if (state == 0) {
                throw NoSuchElementException()
            } else {
                val result = value as T
                state = -1
                return result
            }
        }

        // The next value is computed here and cached, so repeated hasNext calls never advance the
        // sequence.
        override fun hasNext(): Boolean {
            if (state < 0) {
                calcNext()
            }

            return state == 1
        }
    }
}

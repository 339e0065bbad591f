@file:JvmName("Result")

package y5

/** Result.exceptionOrNull for the unboxed result value OpenMarketAction holds. */
@JvmName("a")
fun exceptionOrNull(result: Result<Any?>): Throwable? = result.exceptionOrNull()

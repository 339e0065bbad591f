@file:JvmName("Results")

package results

/** Result.exceptionOrNull for the unboxed result value OpenMarketAction holds. */
@JvmName("exceptionOrNull")
fun exceptionOrNull(result: Result<Any?>): Throwable? = result.exceptionOrNull()

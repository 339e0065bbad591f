@file:JvmName("CoroutineBuilders")

package builders

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** launch with Kotlin's default mask as the Java callers pass it: bit 1 set means [start] takes its default. */
fun launch(
    scope: CoroutineScope, context: CoroutineContext, start: Int, block: suspend CoroutineScope.() -> Unit,
    defaults: Int, marker: Any?
): Job = scope.launch(context, if (defaults and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start], block)

/*
 * Lets Java build Compose's Updater and SkippableUpdater, which are Kotlin value classes, from the
 * current composer. The skippable one is returned as Any so it reaches Java boxed.
 */
@file:JvmName("NodeUpdater")

package ui.compose.state

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater

/** Sets a property of the node being built, as Compose's Updater.set does. */
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
    Updater<T>(composer).set(value, block)
}

/** Compose's SkippableUpdater for the node being built, boxed as its materializer takes it. */
fun skippableUpdater(composer: Composer): Any = SkippableUpdater<Any>(composer)

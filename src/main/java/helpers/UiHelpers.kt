/*
 * Compose helpers for Java callers: a string lookup that follows the configuration, padding on all
 * sides, and a dp offset from two floats.
 */
@file:JvmName("UiHelpers")
@file:OptIn(InternalComposeApi::class)

package helpers

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/** A string resource of the composition's context, read as Compose's stringResource reads it. */
fun stringResource(id: Int, composer: Composer): String {
    // The value is discarded, but reading it makes the caller recompose on a configuration change,
    // such as a new locale, so the string is fetched again.
    composer.consume(LocalConfiguration)
    return composer.consume(LocalContext).resources.getString(id)
}

/** Padding on all sides, in dp. */
fun padding(modifier: Modifier, allDp: Int): Modifier = modifier.padding(allDp.dp)

/** DpOffset(x.dp, y.dp). */
@JvmName("dpOffset")
fun dpOffset(x: Float, y: Float): DpOffset = DpOffset(x.dp, y.dp)

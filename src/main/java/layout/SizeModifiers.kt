@file:JvmName("SizeModifiers")

package layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** fillMaxSize with Kotlin's default mask: bit 0 set means the fraction takes its default, 1. */
fun fillMaxSize(modifier: Modifier, fraction: Float, defaults: Int): Modifier =
    modifier.fillMaxSize(if (defaults and 1 != 0) 1f else fraction)

/** Height in dp. */
fun height(modifier: Modifier, heightDp: Int): Modifier = modifier.height(heightDp.dp)

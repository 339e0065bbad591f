/*
 * Exposes Material's Icon for an ImageVector under the Java name icon and forwards all four
 * arguments in order. The default tint is the ambient content colour with the ambient content
 * alpha applied, both read at the call site.
 */
@file:JvmName("MaterialIcon")

package ui.compose.state

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Material Icon of an ImageVector, for the Java callers. */
@JvmName("icon")
@Composable
fun IconCall(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
) {
    Icon(imageVector, contentDescription, modifier, tint)
}

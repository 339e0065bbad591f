/*
 * Gives Java callers one entry point, floatingActionButton, to Material's FloatingActionButton.
 * When a Kotlin caller leaves out the styling, the defaults are read from the current theme: a
 * fully rounded small shape, the theme's secondary colour, a content colour matched to the
 * background, and the default elevation.
 */
@file:JvmName("FloatingActionButtons")

package ui.compose.state

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.FloatingActionButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Material FloatingActionButton with the parameter list that the Java callers pass. */
@JvmName("floatingActionButton")
@Composable
fun FloatingActionButtonCall(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = MaterialTheme.shapes.small.copy(CornerSize(percent = 50)),
    backgroundColor: Color = MaterialTheme.colors.secondary,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
    content: @Composable () -> Unit
) {
    // Arguments are passed by position, so this order must follow Material's parameter list. A
    // null interactionSource is handed on unchanged.
    FloatingActionButton(onClick, modifier, interactionSource, shape, backgroundColor, contentColor, elevation, content)
}

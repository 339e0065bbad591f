@file:JvmName("ColorValues")

package ui.compose.state

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** The primary colour of [colors], for Java. */
@JvmName("primary")
fun primary(colors: Colors): Color = colors.primary

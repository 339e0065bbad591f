/*
 * Turns a packed colour long into Compose's SolidColor brush; toULong keeps the bits unchanged.
 */
package graphics

import androidx.compose.ui.graphics.Color

/** SolidColor with the constructor the icon code calls (packed colour, Kotlin's marker); brush is the real one. */
class SolidColor(color: Long, @Suppress("UNUSED_PARAMETER") marker: Any?) {
    @JvmField
    val brush = androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))
}

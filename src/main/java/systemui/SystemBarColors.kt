/*
 * Holds the colour transform used to darken light content, and a Kotlin call into the accompanist
 * controller that passes the transform by its parameter name for Java callers.
 */
package systemui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import com.google.accompanist.systemuicontroller.SystemUiController

/** The system bars' colour transform for light content and the colour call of [SystemBarsController]. */
object SystemBarColors {
    /** A black scrim of 30 % over the colour, as accompanist's default transform. */
    @JvmField
    val blackScrimmed: (Color) -> Color = { Color(0f, 0f, 0f, 0.3f).compositeOver(it) }

    @JvmStatic
    @JvmName("setSystemBarsColor")
    fun setSystemBarsColor(controller: SystemUiController, color: Color, darkIcons: Boolean, transform: (Color) -> Color) {
        // The colour, the icon choice and the transform go straight through, and one call sets
        // both the status bar and the navigation bar.
        controller.setSystemBarsColor(color, darkIcons, transformColorForLightContent = transform)
    }
}

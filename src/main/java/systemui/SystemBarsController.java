/*
 * Wraps an accompanist controller that is built once for a view and its window, and forwards
 * colour changes to it through SystemBarColors. The colour comes in as a long because Compose's
 * Color is a Kotlin value class that Java sees as its packed long.
 */
package systemui;

import android.view.View;
import android.view.Window;

import androidx.compose.ui.graphics.Color;

import com.google.accompanist.systemuicontroller.AndroidSystemUiController;
import com.google.accompanist.systemuicontroller.SystemUiController;

import kotlin.jvm.functions.Function1;

/** The system-bar controller: accompanist's system UI controller for a view and its window. */
public final class SystemBarsController {
    private final SystemUiController controller;

    public SystemBarsController(View view, Window window) {
        // Created once here; every later call reuses it for the same view and window.
        controller = new AndroidSystemUiController(view, window);
    }

    /**
     * Sets the status and navigation bar colour and whether their icons are dark; transform scrims
     * the colour where dark icons are not possible.
     */
    public void setSystemBarsColor(long color, boolean darkIcons, Function1<Color, Color> transform) {
        // The long is passed where the Kotlin function takes a Color, which is the same packed
        // value.
        SystemBarColors.setSystemBarsColor(controller, color, darkIcons, transform);
    }
}

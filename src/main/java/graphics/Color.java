/*
 * Opaque black as a packed Compose colour, computed once at class load.
 */
package graphics;

import androidx.compose.ui.graphics.ColorKt;

/** Color.Black as the packed long that the icon code passes. */
public final class Color {
    public static final long black = ColorKt.Color(0xFF000000);

    private Color() {
    }
}

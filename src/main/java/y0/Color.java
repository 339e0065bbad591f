package y0;

import androidx.compose.ui.graphics.ColorKt;

/** Color's companion and Color.Black (as the packed long) under the names the icon code reads. */
public final class Color {
    public static final Companion b = new Companion();

    public static final long c = ColorKt.Color(0xFF000000);

    private Color() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}

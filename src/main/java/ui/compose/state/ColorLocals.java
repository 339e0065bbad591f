package ui.compose.state;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Material's colours of the composition and their primary colour. */
public final class ColorLocals {
    public static final ProvidableCompositionLocal<Colors> localColors = ColorsKt.getLocalColors();

    private ColorLocals() {
    }

    public static long primary(Colors colors) {
        return ColorValues.primary(colors);
    }
}

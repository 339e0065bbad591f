package ui.compose.state;

import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Material's LocalTypography under the name the Java parts read. */
public final class TypographyLocals {
    public static final ProvidableCompositionLocal<Typography> localTypography = TypographyKt.getLocalTypography();

    private TypographyLocals() {
    }
}

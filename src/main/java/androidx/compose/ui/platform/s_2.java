package androidx.compose.ui.platform;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The Filled.ExpandLess vector, built once by ExpandToggleContent. */
public final class s_2 {
    public static ImageVector a;

    private s_2() {
    }
}

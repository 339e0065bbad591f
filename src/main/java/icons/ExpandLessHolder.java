/*
 * Static slot that stays null until the first build, after which every read reuses the same
 * vector.
 */
package icons;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The Filled.ExpandLess vector, built once by ExpandToggleContent. */
public final class ExpandLessHolder {
    public static ImageVector cachedIcon;

    private ExpandLessHolder() {
    }
}

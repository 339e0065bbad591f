/*
 * Static slot that stays null until the first build, after which every read reuses the same
 * vector.
 */
package icons;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The Filled.NotificationsActive vector, built once by NotificationRowContent. */
public final class NotificationsActiveHolder {
    public static ImageVector cachedIcon;

    private NotificationsActiveHolder() {
    }
}

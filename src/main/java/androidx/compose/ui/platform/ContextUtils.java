/*
 * Static helpers that expose the app Context held in DatabaseHolder's static field, open the
 * system page where notification access is granted, and show short toasts from string resources.
 */
package androidx.compose.ui.platform;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import app.ongoing.data.DatabaseHolder;

/** Context helpers of the app: its application context, the access settings screen, a toast. */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** The application, which App hands to DatabaseHolder when it starts. */
    public static Context getAppContext() {
        return DatabaseHolder.context;
    }

    /** Opens the system's notification-listener (notification access) settings. */
    public static void openAccessSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        // Starting an activity from a non-activity context, such as the application context, needs
        // this flag, or the platform refuses the start.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}

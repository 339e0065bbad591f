/*
 * Writes debug messages to logcat, always under the tag ntfs.
 */
package logging

import android.util.Log

/** The app's debug log: writes each message to logcat under one tag. */
object Logger {
    @JvmStatic
    fun log(message: String) {
        Log.d("ntfs", message)
    }
}

/*
 * Handles removal of a status-bar notification: it builds an id from the notification's key, title
 * and text, then, under the service's mutex, either consumes a matching ignored-id entry or
 * deletes the stored row for that id.
 */
package app.notification

import android.app.Notification
import android.service.notification.StatusBarNotification
import cn.obranix.ntfs.service.NtfsService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import logging.Logger

class RemoveOngoingNotification(
    private val notification: StatusBarNotification,
    private val service: NtfsService,
) {
    suspend operator fun CoroutineScope.invoke() {
        // A missing title or text becomes the string "null" here, so an id is still built.
        val title = notification.notification.extras.get(Notification.EXTRA_TITLE).toString()
        val text = notification.notification.extras.get(Notification.EXTRA_TEXT).toString()
        val key = notification.key
        val uid = service.buildUid(key, title, text)
        // Holding the mutex makes the ignored-id check-and-remove and the delete one step against
        // other code locking it.
        service.mutex.withLock {
            Logger.log("removeOngoingNotification: $uid")
            // A uid listed here is consumed once instead of being deleted from the database
            if (service.ignoredUids.contains(uid)) {
                service.ignoredUids.remove(uid)
            } else {
                Logger.log("appDatabase.ongoingNotificationDao().delete(uid): $uid")
                service.appDatabase.ongoingNotificationDao().deleteByUid(uid)
            }
        }
    }
}

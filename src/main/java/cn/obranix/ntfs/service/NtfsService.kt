/*
 * Keeps a table of ongoing notifications: posted ongoing ones are recorded, removals go to
 * RemoveOngoingNotification, and two in-app broadcasts trigger a snooze or a full refresh. All
 * database work runs on one IO coroutine scope. ignoredUids, guarded by mutex, tells the removal
 * path which uids this service snoozed itself. The receiver lives from onCreate to onDestroy, and
 * connection changes are published to ConnectionState.
 */
package cn.obranix.ntfs.service

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import androidx.core.content.ContextCompat
import app.notification.RemoveOngoingNotification
import cn.obranix.ntfs.data.AppDatabase
import cn.obranix.ntfs.data.bean.OngoingNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import service.ConnectionState
import java.util.Date
import java.util.UUID

/** The notification listener: records ongoing notifications, snoozes them on request, drops removed ones. */
class NtfsService : NotificationListenerService() {
    /**
     * Guards ignoredUids, because coroutines on the IO pool may touch it at the same time.
     */
    val mutex = Mutex()

    /** Uids snoozed by this service: their next removal keeps the row (see RemoveOngoingNotification). */
    val ignoredUids = mutableSetOf<String>()

    val appDatabase: AppDatabase by lazy { AppDatabase.companion.getInstance(applicationContext) }

    // Room refuses some of the DAO's calls on the main thread, so the database work runs on IO.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ACTION_SNOOZE_NOTIFICATION -> {
                    // The uid extra is required, since !! throws in the receiver when it is
                    // missing; a missing duration reads as 0.
                    val uid = intent.getStringExtra(EXTRA_NOTIFICATION_UID)!!
                    val key = intent.getStringExtra(EXTRA_NOTIFICATION_KEY)
                    val durationMs = intent.getLongExtra(EXTRA_SNOOZE_DURATION_MS, 0)
                    scope.launch {
                        // The uid is marked before snoozing, so the removal callback that the
                        // snooze causes already finds it.
                        mutex.withLock { ignoredUids.add(uid) }
                        snoozeNotification(key, durationMs)
                    }
                }
                ACTION_REFRESH_NOTIFICATION -> scope.launch {
                    // Taken before re-recording, so every write in this pass carries a later date
                    // and only rows untouched by this pass are older than start.
                    val start = Date()
                    // activeNotifications may be null, and then nothing is re-recorded before the
                    // deletion runs.
                    activeNotifications?.filter { it.isOngoing }?.forEach { record(it) }
                    val dao = appDatabase.ongoingNotificationDao()
                    // Snoozed rows are kept even though their notifications are absent from the
                    // active list.
                    dao.deleteAll(dao.getUpdatedBefore(start.time).filter { !it.isSnoozed })
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter(ACTION_SNOOZE_NOTIFICATION)
        filter.addAction(ACTION_REFRESH_NOTIFICATION)
        // Not exported, so only broadcasts from this app reach the receiver.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        // Unregistering first stops new broadcasts from launching work into a scope that is about
        // to be cancelled; cancel then stops pending database work.
        unregisterReceiver(receiver)
        scope.cancel()
        super.onDestroy()
    }

    override fun onListenerConnected() {
        ConnectionState.connected.value = true
    }

    override fun onListenerDisconnected() {
        ConnectionState.connected.value = false
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        // Only ongoing notifications are recorded, but every removal, ongoing or not, goes to
        // RemoveOngoingNotification.
        if (sbn.isOngoing) {
            scope.launch { record(sbn) }
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        scope.launch { with(RemoveOngoingNotification(sbn, this@NtfsService)) { invoke() } }
    }

    /** The same key, title and text always give the same uid. */
    fun buildUid(key: String, title: String, text: String): String =
        UUID.nameUUIDFromBytes("$key\n$title\n$text".toByteArray()).toString()

    /** Stores a new ongoing notification, or marks a stored one (back from a snooze) not snoozed. */
    private suspend fun record(sbn: StatusBarNotification) {
        val extras = sbn.notification.extras
        val title = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
        val text = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()
        // A missing title or text counts as "null", as in RemoveOngoingNotification.
        val uid = buildUid(sbn.key, title.toString(), text.toString())
        val dao = appDatabase.ongoingNotificationDao()
        val now = Date()
        // The same notification posted twice yields one uid, so the second post only resets the
        // snoozed flag and inserts no duplicate.
        if (dao.countByUid(uid) > 0) {
            dao.updateSnoozed(uid, false, now)
        } else {
            // Looked up only for new rows; a package the manager cannot find leaves the label
            // null.
            val label = try {
                packageManager.getApplicationLabel(packageManager.getApplicationInfo(sbn.packageName, 0)).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            // New rows start unsnoozed, with no snooze time, zero duration and both dates set to
            // now.
            dao.insert(OngoingNotification(sbn.id.toLong(), uid, sbn.key, title, text, sbn.packageName, label,
                sbn.notification.channelId, false, null, 0, now, now))
        }
    }

    companion object {
        private const val ACTION_SNOOZE_NOTIFICATION = "cn.example.ntfs.ACTION_SNOOZE_NOTIFICATION"
        private const val ACTION_REFRESH_NOTIFICATION = "cn.example.ntfs.ACTION_REFRESH_NOTIFICATION"
        private const val EXTRA_NOTIFICATION_UID = "cn.example.ntfs.EXTRA_NOTIFICATION_UID"
        private const val EXTRA_NOTIFICATION_KEY = "cn.example.ntfs.EXTRA_NOTIFICATION_KEY"
        private const val EXTRA_SNOOZE_DURATION_MS = "cn.example.ntfs.EXTRA_SNOOZE_DURATION_MS"
    }
}

/*
 * Tests NtfsService, the notification listener: connection state, recording ongoing notifications,
 * snoozing by broadcast, refresh, and unsnoozing on repost. SnoozingShadow stands in for the
 * platform shadow so snoozeNotification records its call and removes the notification. The service
 * writes to the database asynchronously, so tests poll with await and read rows through
 * service.appDatabase. Broadcasts reach the service's receiver once the main looper is idled.
 * tearDown destroys the service, then closes and clears the shared AppDatabase instance.
 */
package cn.obranix.ntfs.service

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import cn.obranix.ntfs.data.AppDatabase
import cn.obranix.ntfs.data.bean.OngoingNotification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNotificationListenerService
import service.ConnectionState
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(AndroidJUnit4::class)
@Config(shadows = [NtfsServiceTest.SnoozingShadow::class])
class NtfsServiceTest {
    /** Robolectric's listener shadow cannot snooze: this one records the call and, like the system, drops the notification. */
    @Implements(NotificationListenerService::class)
    class SnoozingShadow : ShadowNotificationListenerService() {
        /**
         * A concurrent list, read by the polling test thread while calls add to it.
         */
        val snoozed = CopyOnWriteArrayList<Pair<String, Long>>()

        @Implementation
        fun snoozeNotification(key: String, durationMs: Long) {
            snoozed.add(key to durationMs)
            // Removing the notification from the active list is what the snooze test checks with
            // activeNotifications.
            cancelNotification(key)
        }
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ServiceController<NtfsService>
    private lateinit var service: NtfsService
    private lateinit var shadow: SnoozingShadow

    @Before
    fun setUp() {
        // Only create() runs; the listener counts as connected only when a test calls
        // onListenerConnected.
        controller = Robolectric.buildService(NtfsService::class.java).create()
        service = controller.get()
        // The @Config shadows entry makes the extracted shadow a SnoozingShadow.
        shadow = Shadow.extract(service)
    }

    @After
    fun tearDown() {
        controller.destroy()
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    private fun active(id: Int, ongoing: Boolean, title: String): StatusBarNotification {
        val notification = Notification.Builder(context, "channel").setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title).setContentText("text").setOngoing(ongoing).build()
        val key = shadow.addActiveNotification(context.packageName, id, notification)
        // Returns the StatusBarNotification the service itself reports for that key, so id, key
        // and package match what it sees.
        return service.activeNotifications.first { it.key == key }
    }

    private fun uid(sbn: StatusBarNotification) =
        service.buildUid(sbn.key, sbn.notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString(), "text")

    private fun rows(): List<OngoingNotification> =
        runBlocking(Dispatchers.IO) { service.appDatabase.ongoingNotificationDao().getUpdatedBefore(Long.MAX_VALUE) }

    private fun insert(sbn: StatusBarNotification, snoozed: Boolean, at: Date) = runBlocking(Dispatchers.IO) {
        // Writes a row with recordAt and updateAt both set to at and title "title", not the
        // notification's own.
        service.appDatabase.ongoingNotificationDao().insert(OngoingNotification(sbn.id.toLong(), uid(sbn), sbn.key,
            "title", "text", sbn.packageName, null, "channel", snoozed, null, 0, at, at))
    }

    /**
     * Polls every 20 ms and fails with "timed out" after 10 s.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    private fun broadcast(intent: Intent) {
        context.sendBroadcast(intent)
        // sendBroadcast only queues; idling the main looper delivers it to the service's receiver.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun connectsAndRecordsOnlyOngoingNotifications() {
        service.onListenerConnected()
        assertEquals(true, ConnectionState.connected.value)

        // A non-ongoing notification is posted first; the single() below shows it was never
        // recorded.
        service.onNotificationPosted(active(1, false, "plain"))
        val ongoing = active(2, true, "ongoing")
        service.onNotificationPosted(ongoing)
        await { rows().isNotEmpty() }
        val row = rows().single()
        assertEquals(listOf(2L, uid(ongoing), ongoing.key, "ongoing", "text", context.packageName, "channel", false),
            listOf(row.id, row.uid, row.key, row.title, row.text, row.pkg, row.channelId, row.isSnoozed))
        // The label is the posting app's label from the package manager.
        assertEquals(context.applicationInfo.loadLabel(context.packageManager).toString(), row.label)

        service.onListenerDisconnected()
        assertEquals(false, ConnectionState.connected.value)
    }

    @Test
    fun snoozeKeepsTheRowOnceThenRemovalDeletesIt() {
        val sbn = active(3, true, "music")
        service.onNotificationPosted(sbn)
        await { rows().isNotEmpty() }

        broadcast(Intent("cn.example.ntfs.ACTION_SNOOZE_NOTIFICATION")
            .putExtra("cn.example.ntfs.EXTRA_NOTIFICATION_UID", uid(sbn))
            .putExtra("cn.example.ntfs.EXTRA_NOTIFICATION_KEY", sbn.key)
            .putExtra("cn.example.ntfs.EXTRA_SNOOZE_DURATION_MS", 60_000L))
        await { shadow.snoozed.isNotEmpty() }
        // The key and the 60 s duration reach snoozeNotification unchanged, and the uid is held in
        // ignoredUids.
        assertEquals(listOf(sbn.key to 60_000L), shadow.snoozed)
        assertTrue(service.activeNotifications.isEmpty())
        assertEquals(setOf(uid(sbn)), service.ignoredUids)

        // The removal caused by the snooze consumes the ignored uid and keeps the row.
        service.onNotificationRemoved(sbn)
        // ignoredUids is read while holding service.mutex, so the poll waits until the removal has
        // consumed the uid.
        await { runBlocking { service.mutex.withLock { service.ignoredUids.isEmpty() } } }
        assertEquals(1, rows().size)

        // With no ignored uid left, this removal deletes the row.
        service.onNotificationRemoved(sbn)
        await { rows().isEmpty() }
    }

    @Test
    fun refreshDropsGoneRowsAndKeepsSnoozedAndActiveOnes() {
        // A minute in the past, so an update written by refresh is easy to tell apart.
        val old = Date(System.currentTimeMillis() - 60_000)
        val gone = active(4, true, "gone")
        val snoozed = active(5, true, "snoozed")
        val showing = active(6, true, "showing")
        // gone is no longer active; snoozed also leaves the active list through SnoozingShadow;
        // showing stays active.
        service.cancelNotification(gone.key)
        service.snoozeNotification(snoozed.key, 60_000)
        insert(gone, false, old)
        insert(snoozed, true, old)
        insert(showing, false, old)

        val start = System.currentTimeMillis()
        broadcast(Intent("cn.example.ntfs.ACTION_REFRESH_NOTIFICATION"))
        // The gone row is deleted. The snoozed row stays although it is not active, and showing's
        // updateAt moves to the refresh time or later.
        await { rows().none { it.uid == uid(gone) } }
        val rows = rows().associateBy { it.uid }
        assertEquals(setOf(uid(snoozed), uid(showing)), rows.keys)
        assertTrue(rows.getValue(uid(showing)).updateAt.time >= start)
    }

    @Test
    fun repostedSnoozedNotificationIsUnsnoozed() {
        val sbn = active(7, true, "timer")
        val recordAt = Date(System.currentTimeMillis() - 60_000)
        // The row is stored as snoozed a minute earlier; reposting the same notification must
        // clear the flag.
        insert(sbn, true, recordAt)

        service.onNotificationPosted(sbn)
        await { !rows().single().isSnoozed }
        // Updated in place, not inserted again.
        assertEquals(recordAt, rows().single().recordAt)
    }
}

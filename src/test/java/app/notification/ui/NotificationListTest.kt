/*
 * Robolectric UI tests that fill the ongoing-notification table through the DAO, open MainActivity
 * with the listener marked connected, and drive the Compose screen through semantics. They check
 * card order and the assistant button, expanding cards, the snooze menu with its broadcast, toast
 * and stored row, which intent the assistant button starts, and that the preview lambdas compose.
 * Each test resets rows and launches through showScreen. closeActivity tears the activity down and
 * empties the table, so no test sees another test's rows.
 */
package app.notification.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ongoing.data.DatabaseHolder
import app.ongoing.data.OngoingNotificationDao
import cn.obranix.ntfs.data.bean.OngoingNotification
import cn.obranix.ntfs.ui.pages.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import service.ConnectionState
import viewmodel.NotificationViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The list and snooze path on MainActivity's screen with access granted, rows put in through the DAO. */
@RunWith(AndroidJUnit4::class)
class NotificationListTest {
    /**
     * The empty rule launches no activity of its own; it finds whichever compose content the test
     * sets up through Robolectric.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use reads the holder again rather than keeping one DAO.
     */
    private val dao get() = DatabaseHolder.dao.value as OngoingNotificationDao
    /**
     * The assistant button is found by its content description, which the tests use as the last
     * item of the list.
     */
    private val assistant = hasContentDescription("通知助手")
    private var activity: ActivityController<out ComponentActivity>? = null

    /** The activity and the rows go, so nothing of this test outlives it. */
    @After
    fun closeActivity() {
        // The safe calls skip teardown when a test never opened an activity.
        activity?.pause()?.stop()?.destroy()
        // Reads the stored rows once with first() and deletes exactly those rows.
        runBlocking(Dispatchers.IO) { dao.deleteAll(dao.observeAll().first()) }
    }

    /**
     * uid and key come from the id, so row 7 gets "uid-7" and "key-7", which the snooze test
     * expects in the broadcast extras. Only snoozed rows get a snooze date, set to now.
     */
    private fun row(id: Long, title: String, snoozed: Boolean = false, durationMs: Long = 0L) =
        OngoingNotification(id, "uid-$id", "key-$id", title, "text $id", "com.example.none", "label", "ch", snoozed,
            if (snoozed) Date() else null, durationMs, Date(), Date())

    /** Replaces the table's rows (off the main thread, as Room requires) and opens the screen. */
    private fun showScreen(vararg rows: OngoingNotification) {
        runBlocking(Dispatchers.IO) {
            dao.deleteAll(dao.observeAll().first())
            rows.forEach { dao.insert(it) }
        }
        // The listener is marked connected before the activity starts, so the screen composes in
        // its connected state from the first frame.
        ConnectionState.connected.value = true
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits up to 10 seconds for either the assistant button or the last row's title. With no
        // rows, only the assistant button can end the wait.
        compose.waitUntil(10_000) { compose.onAllNodes(assistant).fetchSemanticsNodes().isNotEmpty() ||
            rows.isNotEmpty() && compose.onAllNodesWithText(rows.last().title).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The card's two icon buttons: snooze first, then expand. */
    private fun buttonsOf(title: String) = compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(title)))

    /**
     * single throws unless exactly one stored row has this id.
     */
    private fun stored(id: Long) = runBlocking(Dispatchers.IO) { dao.observeAll().first().single { it.id == id } }

    @Test
    fun listShowsACardPerRowSnoozedFirstAndTheAssistantButton() {
        showScreen(row(1, "Music playing"), row(2, "Download running", snoozed = true, durationMs = 60_000L))
        val music = compose.onNodeWithText("Music playing").getUnclippedBoundsInRoot()
        val download = compose.onNodeWithText("Download running").getUnclippedBoundsInRoot()
        // A smaller top means higher on screen. The snoozed row 2 must be drawn above row 1 even
        // though it was inserted second.
        assertTrue(download.top < music.top)
        compose.onNodeWithText("text 1").assertExists()
        // The list may not compose items that are off screen, so it is scrolled until the
        // assistant button exists.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(assistant)
        compose.onNode(assistant).assertExists()
        // each row's content type comes from the function handed in, applied to the row's item
        assertEquals("Music playing", ItemKeyFunction({ it: Any? -> it }, listOf("Download running", "Music playing")).invoke(1))
    }

    @Test
    fun expandingACardShowsShowingSnoozedOrTheUnSnoozeTime() {
        showScreen(row(1, "Plain"), row(2, "For an hour", snoozed = true, durationMs = 3_600_000L),
            row(3, "No time", snoozed = true))
        // No card starts expanded, so none shows the "Showing" state.
        compose.onAllNodesWithText("Showing").assertCountEquals(0)
        buttonsOf("Plain")[1].performClick()
        compose.onNodeWithText("Showing").assertExists()

        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        // The expected time is one hour from now, to the minute. Formatting it both before and
        // after the click accepts either side of a minute boundary crossed in between.
        val before = format.format(Date(System.currentTimeMillis() + 3_600_000L))
        buttonsOf("For an hour")[1].performClick()
        compose.waitForIdle()
        val after = format.format(Date(System.currentTimeMillis() + 3_600_000L))
        compose.onNode(hasText("Shows again at $before") or hasText("Shows again at $after")).assertExists()

        // A snoozed row with the default zero duration shows "Snoozed" rather than a time.
        buttonsOf("No time")[1].performClick()
        compose.onNodeWithText("Snoozed").assertExists()
        // a second click collapses the card again
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Plain"))
        buttonsOf("Plain")[1].performClick()
        compose.onAllNodesWithText("Showing").assertCountEquals(0)
    }

    @Test
    fun choosingADurationSnoozesTheRowAndASnoozedRowOnlyGetsTheTip() {
        showScreen(row(7, "Navigation"))
        // The snooze button of an unsnoozed row opens the duration menu; "360 days" confirms that
        // the menu is showing.
        buttonsOf("Navigation")[0].performClick()
        compose.onNodeWithText("360 days").assertExists()
        // frames wait until the row is back from the database, so the menu closes on the new list
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("1 minute").performClick()

        // Takes the latest broadcast with the snooze action, and its extras must name row 7 and a
        // 60,000 ms duration.
        val sent = shadowOf(app).broadcastIntents.last { it.action == "cn.example.ntfs.ACTION_SNOOZE_NOTIFICATION" }
        assertEquals("uid-7", sent.getStringExtra("cn.example.ntfs.EXTRA_NOTIFICATION_UID"))
        assertEquals("key-7", sent.getStringExtra("cn.example.ntfs.EXTRA_NOTIFICATION_KEY"))
        assertEquals(60_000L, sent.getLongExtra("cn.example.ntfs.EXTRA_SNOOZE_DURATION_MS", -1L))
        assertEquals("1 minute", ShadowToast.getTextOfLatestToast())
        // ViewModelProvider on the same activity returns the instance the screen already uses, so
        // this is the LiveData the list is drawn from.
        val shown = ViewModelProvider(activity!!.get())[NotificationViewModel::class.java].notifications
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds until the only shown row is snoozed. Each loop idles the main
        // looper so the LiveData's main-thread updates are delivered.
        while (shown.value?.singleOrNull()?.isSnoozed != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Frames run again, so the menu's closing is drawn against the updated list.
        compose.mainClock.autoAdvance = true
        compose.onAllNodesWithText("1 minute").assertCountEquals(0)
        // Reads the database directly, not the screen, to confirm the snooze was stored.
        assertTrue(stored(7).isSnoozed)
        assertEquals(60_000L, stored(7).snoozeDurationMs)

        // the card shows the stored row, snoozed: its button gives the tip and opens no menu
        buttonsOf("Navigation")[0].performClick()
        assertEquals("This notification is already snoozed", ShadowToast.getTextOfLatestToast())
        compose.onAllNodesWithText("1 minute").assertCountEquals(0)
    }

    @Test
    fun assistantButtonOpensTheMarketElseTheWebPageElseToasts() {
        showScreen()
        // With activity checking on, starting an intent that nothing resolves fails, which the
        // first click shows as the "Activity not found" toast.
        shadowOf(app).checkActivities(true)
        val packages = shadowOf(app.packageManager)
        fun handler(pkg: String) = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" }
        }
        fun click(): Intent? {
            compose.onNode(assistant).performClick()
            return shadowOf(app).nextStartedActivity
        }

        assertNull(click())
        assertEquals("Activity not found", ShadowToast.getTextOfLatestToast())

        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.coolapk.com/apk/287887"))
        // With only the web handler registered, the click opens the page with no target package.
        packages.addResolveInfoForIntent(web, handler("com.example.browser"))
        val opened = click()!!
        assertEquals(web.data, opened.data)
        assertNull(opened.getPackage())

        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.ntfh"))
            .setPackage("com.coolapk.market")
        // Once the market package resolves, the click opens the market listing instead, with the
        // new-task flag set.
        packages.addResolveInfoForIntent(market, handler("com.coolapk.market"))
        val listing = click()!!
        assertEquals(market.data, listing.data)
        assertEquals("com.coolapk.market", listing.getPackage())
        // Masks the flags so that only the new-task bit is checked and other flags are ignored.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, listing.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun previewLambdasCompose() {
        // A bare ComponentActivity with no view model or database behind it, so the previews must
        // compose on their own.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity!!.get().setContent {
            Column {
                // Each lambda is called with the current composer and 0 for its changed flags.
                NotificationLambdas.sampleNotificationLambda.invoke(currentComposer, 0)
                NotificationLambdas.snoozeMenuLambda.invoke(currentComposer, 0)
                NotificationLambdas.assistantButtonLambda.invoke(currentComposer, 0)
                ButtonPreviews.accessRequestLambda.invoke(currentComposer, 0)
            }
        }
        // The sample card renders, the snooze menu preview starts closed, and clicking the preview
        // buttons starts no activity.
        compose.onNodeWithText("微信通知").assertExists()
        compose.onAllNodesWithText("1 minute").assertCountEquals(0)
        compose.onNode(assistant).performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        compose.onNodeWithText("Get access").performClick()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}

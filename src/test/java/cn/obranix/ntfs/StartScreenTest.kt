/*
 * UI tests that launch MainActivity under Robolectric and drive its Compose notification screen by
 * visible texts and content descriptions. They share process-wide state:
 * ConnectionState.connected, StoreHolder.store, the DatabaseHolder dao and the default Locale.
 * notConnected runs before each test so the access request shows first. restore undoes the
 * connection flag and locale afterwards, and tests that insert rows delete them by uid in finally
 * blocks. The list is filled asynchronously once connected flips to true, so those checks wait
 * with waitUntil.
 */
package cn.obranix.ntfs

import android.app.Application
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.core.view.WindowCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ongoing.data.DatabaseHolder
import app.ongoing.data.OngoingNotificationDao
import cn.obranix.ntfs.data.bean.OngoingNotification
import cn.obranix.ntfs.ui.pages.MainActivity
import core.StoreHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import service.ConnectionState
import java.util.Date
import java.util.Locale

/** The start of the app and its notification screen: access request, list, theme, settings bar, refresh. */
@RunWith(AndroidJUnit4::class)
class StartScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Captured when the test instance is built, so restore can put back any default changed during
     * a test.
     */
    private val locale = Locale.getDefault()

    @Before
    fun notConnected() {
        // Every test starts on the access request, which is shown while not connected.
        ConnectionState.connected.value = false
    }

    /**
     * Every controller start() launched, kept so teardown can end each one.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** Destroys the activities (their compositions would otherwise outlive the test), then restores the shared state. */
    @After
    fun restore() {
        // Ends each activity in lifecycle order: pause, then stop, then destroy.
        started.forEach { it.pause().stop().destroy() }
        ConnectionState.connected.value = false
        Locale.setDefault(locale)
    }

    /**
     * Launches a fully resumed MainActivity and records its controller before returning the
     * activity.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()

    @Test
    fun notConnectedShowsAccessRequestWhoseButtonOpensListenerSettings() {
        val activity = start()
        compose.onNodeWithText("Get access").assertExists().performClick()
        // The access button starts the system's notification listener settings, read from the
        // activity shadow's started-activity queue.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun connectedShowsTheRecordedNotificationsInsteadOfTheAccessRequest() {
        val dao = DatabaseHolder.dao.value as OngoingNotificationDao
        val now = Date()
        runBlocking {
            // The row goes in through the same dao the screen reads, before launch. Fields in
            // order: id, uid, key, title, text, package, label, channel, snoozed, snoozeAt, snooze
            // duration, recordAt, updateAt.
            dao.insert(OngoingNotification(0, "uid-1", "key-1", "Music playing", "Song", "pkg", "Player", "ch", false, now, 0, now, now))
        }
        try {
            start()
            // The flag is flipped after launch, so the screen must switch from the access request
            // to the list; the wait allows up to 5 s for the row's title.
            ConnectionState.connected.value = true
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Music playing").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Get access").assertDoesNotExist()
        } finally {
            // This runs even when the wait times out, so the shared database does not carry the
            // row into later tests.
            runBlocking { dao.deleteByUid("uid-1") }
        }
    }

    @Test
    fun snoozeChoiceBroadcastsAndRecordsTheSnoozeInTheDatabase() {
        val dao = DatabaseHolder.dao.value as OngoingNotificationDao
        val now = Date()
        runBlocking { dao.insert(OngoingNotification(0, "uid-2", "key-2", "Upload", "50 %", "pkg", "Files", "ch", false, now, 0, now, now)) }
        try {
            start()
            ConnectionState.connected.value = true
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Upload").fetchSemanticsNodes().isNotEmpty() }
            // The card's buttons: the snooze button, then the expand toggle.
            compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Upload")))[0].performClick()
            // The snooze button opens a duration choice; "1 minute" becomes 60_000 ms in the
            // broadcast extras checked below.
            compose.onNodeWithText("1 minute").performClick()
            // Takes the newest broadcast sent through the application context.
            val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).broadcastIntents.last()
            assertEquals("cn.example.ntfs.ACTION_SNOOZE_NOTIFICATION", intent.action)
            assertEquals("uid-2", intent.getStringExtra("cn.example.ntfs.EXTRA_NOTIFICATION_UID"))
            assertEquals("key-2", intent.getStringExtra("cn.example.ntfs.EXTRA_NOTIFICATION_KEY"))
            assertEquals(60_000L, intent.getLongExtra("cn.example.ntfs.EXTRA_SNOOZE_DURATION_MS", 0))
            // The database write is asynchronous, so this polls until the row reads as snoozed;
            // single() also requires it to be the only row.
            compose.waitUntil(5_000) { runBlocking { dao.observeAll().first() }.single().isSnoozed }
            assertEquals(60_000L, runBlocking { dao.observeAll().first() }.single().snoozeDurationMs)
        } finally {
            runBlocking { dao.deleteByUid("uid-2") }
        }
    }

    @Test
    fun storedDarkThemeReachesTheThemeAndTheSystemBars() {
        val light = start()
        assertEquals(false, MainActivity.getViewModel(light).isDarkTheme.value)
        // Stored default is light, so the bars use a light appearance, meaning dark icons.
        assertEquals(true, WindowCompat.getInsetsController(light.window, light.window.decorView).isAppearanceLightStatusBars)
        // The stored flag is read at launch, so only the second activity is expected to start
        // dark.
        StoreHolder.store.darkTheme = true
        val dark = start()
        compose.waitForIdle()
        assertEquals(true, MainActivity.getViewModel(dark).isDarkTheme.value)
        assertEquals(false, WindowCompat.getInsetsController(dark.window, dark.window.decorView).isAppearanceLightStatusBars)
    }

    @Test
    fun featureToggleFlipsTheStoredFlagAndTheViewModelTwiceRestoring() {
        val viewModel = MainActivity.getViewModel(start())
        // Compared with whatever is stored, and clicked twice, so the shared store ends as it
        // began.
        val before = StoreHolder.store.isFeatureEnabled
        compose.onNodeWithText("Feature").performClick()
        assertEquals(!before, StoreHolder.store.isFeatureEnabled)
        assertEquals(!before, viewModel.featureEnabled.value)
        compose.onNodeWithText("Feature").performClick()
        assertEquals(before, StoreHolder.store.isFeatureEnabled)
        assertEquals(before, viewModel.featureEnabled.value)
    }

    @Test
    fun languageToggleSwitchesTheScreenBetweenEnglishAndChinese() {
        start()
        // The button shows the current language; clicking it sets isLanguageZh and the screen
        // recomposes with Chinese strings for the access button, feature toggle and settings
        // description.
        compose.onNodeWithText("English").performClick()
        assertEquals(true, StoreHolder.store.isLanguageZh)
        compose.onNodeWithText("获取权限").assertExists()
        compose.onNodeWithText("功能").assertExists()
        compose.onNodeWithContentDescription("通知访问设置").assertExists()
        // The Chinese label switches back, clearing the flag and restoring the English texts.
        compose.onNodeWithText("中文").performClick()
        assertEquals(false, StoreHolder.store.isLanguageZh)
        compose.onNodeWithText("Get access").assertExists()
        compose.onNodeWithText("Feature").assertExists()
    }

    @Test
    fun refreshBroadcastsTheRequestAndToastsSuccess() {
        start()
        // Refresh sends a broadcast and shows a toast; both are read from Robolectric shadows
        // after the click.
        compose.onNodeWithContentDescription("Refresh").performClick()
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("cn.example.ntfs.ACTION_REFRESH_NOTIFICATION", shadowOf(app).broadcastIntents.last().action)
        assertEquals("Refresh success", ShadowToast.getTextOfLatestToast())
    }
}

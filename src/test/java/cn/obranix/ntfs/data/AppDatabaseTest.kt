/*
 * Tests AppDatabase and OngoingNotificationDao against the real SQLite file "app-db": the shared
 * holder, upgrades from older files, schema checks and each DAO query. open() clears the singleton
 * AppDatabase.instance so getInstance opens the file as it stands, saving the shared instance once
 * in previous. restoreShared closes every database a test opened and puts that instance back. The
 * file must be deleted or written with writeOldFile before open(), and closeAll must run before a
 * test rewrites it.
 */
package cn.obranix.ntfs.data

import android.database.sqlite.SQLiteDatabase
import app.ongoing.data.DatabaseHolder
import app.ongoing.data.OngoingNotificationDao
import cn.obranix.ntfs.data.bean.OngoingNotification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Saved only on the first open(), so later opens within a test cannot overwrite it with a test
     * database.
     */
    private var previous: AppDatabase? = null
    /**
     * Stays false for tests that only use the holder, so restoreShared leaves their instance
     * alone.
     */
    private var replaced = false
    private val opened = mutableListOf<AppDatabase>()

    /**
     * Fixed values: key "k$id", title "t$id", text, package, channel, no label or snoozeAt,
     * duration 0 and recordAt Date(5). The parameters vary only uid, the snoozed flag, updateAt
     * and title.
     */
    private fun row(id: Long, uid: String, snoozed: Boolean = false, updateAt: Long? = null, title: String = "t$id") =
        OngoingNotification(id, uid, "k$id", title, "text", "pkg", null, "ch", snoozed, null, 0L, Date(5L), updateAt?.let { Date(it) })

    @After
    fun restoreShared() {
        closeAll()
        if (replaced) AppDatabase.instance = previous
    }

    /** A database of its own, opened by the app's getInstance on the file as it is now; the shared one comes back after the test. */
    private fun open(): AppDatabase {
        if (!replaced) previous = AppDatabase.instance
        replaced = true
        AppDatabase.instance = null
        // Touching writableDatabase opens the file now, so migrations and schema checks, and any
        // exception they throw, happen inside open(); the assertThrows below depends on this.
        return AppDatabase.companion.getInstance(context).also { opened += it; it.openHelper.writableDatabase }
    }

    private fun closeAll() {
        opened.forEach { it.close() }
        opened.clear()
    }

    /** An app-db file at the given version, made with plain SQLite as an older app left it. */
    private fun writeOldFile(version: Int, table: String) {
        // Removes any leftover file so the table is created from scratch.
        context.deleteDatabase("app-db")
        // The databases directory may not exist before anything has opened a database, hence
        // mkdirs.
        val db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("app-db").apply { parentFile!!.mkdirs() }, null)
        db.execSQL(table)
        // One row is written so the later count shows whether rows survive the upgrade.
        db.execSQL("INSERT INTO OngoingNotification (id, uid, `key`) VALUES (1, 'old', 'k')")
        // Sets SQLite's user_version, which Room reads as the schema version.
        db.version = version
        db.close()
    }

    @Test
    fun holderDaoInsertsAndObservesSnoozedFirst() = runBlocking {
        // The holder is expected to hold the application context itself.
        assertSame(context, DatabaseHolder.context)
        val dao = DatabaseHolder.dao.value as OngoingNotificationDao
        // An unlimited buffer means the collector's send never suspends while the test is still
        // inserting.
        val seen = Channel<List<OngoingNotification>>(Channel.UNLIMITED)
        val watcher = launch(Dispatchers.IO) { dao.observeAll().collect { seen.send(it) } }
        // Waits for the first emission so the flow is already subscribed before the inserts.
        withTimeout(10_000) { seen.receive() }
        dao.insert(row(1, "holder-plain"))
        dao.insert(row(2, "holder-snoozed", snoozed = true))
        // the open database's invalidation tracker re-runs the query after each write
        var list: List<OngoingNotification>
        do {
            list = withTimeout(10_000) { seen.receive() }
        } while (list.none { it.uid == "holder-plain" } || list.none { it.uid == "holder-snoozed" })
        watcher.cancel()
        // sortedByDescending is stable, so equality means every snoozed row comes before every
        // unsnoozed one.
        assertEquals(list.sortedByDescending { it.isSnoozed }.map { it.uid }, list.map { it.uid })
        assertTrue(list.indexOfFirst { it.uid == "holder-snoozed" } < list.indexOfFirst { it.uid == "holder-plain" })
    }

    @Test
    fun oldFilesMigrateToVersion3AndTheSchemaCheckHolds() {
        // Version 1 has no snooze columns; version 2 adds is_snoozed, snooze_at and update_at but
        // still lacks snooze_duration_ms.
        val v1 = "CREATE TABLE OngoingNotification (id INTEGER NOT NULL, uid TEXT NOT NULL, `key` TEXT, title TEXT, PRIMARY KEY(id, uid))"
        val v2 = "CREATE TABLE OngoingNotification (id INTEGER NOT NULL, uid TEXT NOT NULL, `key` TEXT, title TEXT, " +
            "is_snoozed INTEGER NOT NULL DEFAULT 0, snooze_at INTEGER, update_at INTEGER, PRIMARY KEY(id, uid))"
        for ((version, table) in listOf(1 to v1, 2 to v2)) {
            writeOldFile(version, table)
            val db = open().openHelper.writableDatabase
            assertEquals(3, db.version)
            // The row written into the old file is gone, so upgrading from 1 or 2 leaves an empty
            // table.
            db.query("SELECT count(*) FROM OngoingNotification").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
            // Closes before the next loop pass deletes and rewrites the file.
            closeAll()
        }
        // a fresh file, reopened without Room's identity row, goes through onValidateSchema and passes
        context.deleteDatabase("app-db")
        open()
        closeAll()
        // Flags 0 means read-write; the table is dropped with plain SQLite, bypassing Room.
        SQLiteDatabase.openDatabase(context.getDatabasePath("app-db").path, null, 0).apply { execSQL("DROP TABLE room_master_table"); close() }
        open()
        closeAll()
        // a version-3 file whose table lacks a column is refused
        writeOldFile(3, v1)
        val e = assertThrows(IllegalStateException::class.java) { open() }
        assertTrue(e.message, e.message!!.contains("snooze_duration_ms"))
    }

    @Test
    fun updatesWriteTheColumnsTheirSqlNames() = runBlocking {
        // A fresh file means the table holds only this test's rows.
        context.deleteDatabase("app-db")
        val dao = open().ongoingNotificationDao()
        dao.insert(row(1, "a"))
        dao.insert(row(2, "other"))
        // Returns the number of rows changed. It sets the flag, duration and updateAt and leaves
        // snoozeAt null.
        assertEquals(1, dao.updateSnoozeDuration("a", true, 5000L, Date(100L)))
        var a = dao.observeAll().first().single { it.uid == "a" }
        assertEquals(listOf(true, 5000L, Date(100L), null), listOf(a.isSnoozed, a.snoozeDurationMs, a.updateAt, a.snoozeAt))
        // Changes only the flag and updateAt, so the duration stays 5000.
        assertEquals(1, dao.updateSnoozed("a", false, Date(200L)))
        a = dao.observeAll().first().single { it.uid == "a" }
        assertEquals(listOf(false, 5000L, Date(200L), null), listOf(a.isSnoozed, a.snoozeDurationMs, a.updateAt, a.snoozeAt))
        // Date(300) lands in snoozeAt and Date(400) in updateAt, as the assertion below shows.
        assertEquals(1, dao.updateSnooze("a", true, 7000L, Date(300L), Date(400L)))
        a = dao.observeAll().first().single { it.uid == "a" }
        assertEquals(listOf(true, 7000L, Date(400L), Date(300L)), listOf(a.isSnoozed, a.snoozeDurationMs, a.updateAt, a.snoozeAt))
        assertEquals(listOf("t1", "k1", Date(5L)), listOf(a.title, a.key, a.recordAt))
        val other = dao.observeAll().first().single { it.uid == "other" }
        // Row "other" keeps its defaults, so each update touches only the uid it names.
        assertEquals(listOf(false, 0L, null, null), listOf(other.isSnoozed, other.snoozeDurationMs, other.updateAt, other.snoozeAt))
        // INSERT OR REPLACE: the same (id, uid) again replaces the row
        dao.insert(row(1, "a", title = "new"))
        // A single "new" title shows the old row was replaced and not kept alongside.
        assertEquals(listOf("new"), dao.observeAll().first().filter { it.uid == "a" }.map { it.title })
    }

    @Test
    fun deletesCountsAndUpdatedBefore() = runBlocking {
        context.deleteDatabase("app-db")
        val dao = open().ongoingNotificationDao()
        // Update times are 1000, null and 3000.
        val r1 = row(1, "u1", updateAt = 1000L)
        dao.insert(r1)
        dao.insert(row(2, "u1"))
        dao.insert(row(3, "u2", updateAt = 3000L))
        // These three queries are run on Dispatchers.IO rather than the test thread.
        withContext(Dispatchers.IO) {
            assertEquals(listOf(1L), dao.getUpdatedBefore(3000L).map { it.id })
            // The bound is strict: 3000 leaves out row 3 and 3001 takes it in. Row 2's null
            // updateAt never matches.
            assertEquals(listOf(1L, 3L), dao.getUpdatedBefore(3001L).map { it.id }.sorted())
            assertEquals(listOf(2, 0), listOf(dao.countByUid("u1"), dao.countByUid("none")))
        }
        // deleteAll matches id and uid together
        assertEquals(0, dao.deleteAll(listOf(row(3, "u1"), row(1, "u2"))))
        // The same row listed twice is deleted once.
        assertEquals(1, dao.deleteAll(listOf(r1, r1)))
        // Removes row 2, the only u1 row left; a second call finds nothing.
        assertEquals(1, dao.deleteByUid("u1"))
        assertEquals(0, dao.deleteByUid("u1"))
        withContext(Dispatchers.IO) {
            assertEquals(listOf(0, 1), listOf(dao.countByUid("u1"), dao.countByUid("u2")))
            // Long.MAX_VALUE takes every row with an update time, and only row 3 is left.
            assertEquals(listOf(3L), dao.getUpdatedBefore(Long.MAX_VALUE).map { it.id })
        }
    }
}

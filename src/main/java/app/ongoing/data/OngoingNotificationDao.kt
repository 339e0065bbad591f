/*
 * DAO for OngoingNotification rows: a Flow of all rows, suspend calls that insert, delete and
 * update snooze state, and two blocking reads that NtfsService runs on its IO scope.
 */
package app.ongoing.data

import cn.obranix.ntfs.data.bean.OngoingNotification
import kotlinx.coroutines.flow.Flow
import java.util.Date

/** Access to the OngoingNotification table; OngoingNotificationDaoImpl holds the SQL of each call. */
interface OngoingNotificationDao {
    fun observeAll(): Flow<List<OngoingNotification>>

    suspend fun insert(info: OngoingNotification): Long

    suspend fun deleteAll(infos: List<OngoingNotification>): Int

    suspend fun updateSnoozeDuration(uid: String, isSnooze: Boolean, snoozeDuration: Long, date: Date): Int

    suspend fun updateSnoozed(uid: String, isSnooze: Boolean, date: Date): Int

    suspend fun updateSnooze(uid: String, isSnooze: Boolean, snoozeDuration: Long, snoozeAt: Date, updateAt: Date): Int

    suspend fun deleteByUid(uid: String): Int

    fun countByUid(uid: String): Int

    /**
     * NtfsService passes epoch milliseconds taken from Date.time.
     */
    fun getUpdatedBefore(date: Long): List<OngoingNotification>
}

/*
 * One process-wide observable flag, false at start, that code sets and observes for the listener's
 * connection.
 */
package service

import androidx.lifecycle.MutableLiveData

/** Whether NtfsService is connected as the notification listener; false until it connects. */
object ConnectionState {
    @JvmField
    val connected = MutableLiveData(false)
}

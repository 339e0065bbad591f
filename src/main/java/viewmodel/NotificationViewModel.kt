/*
 * Holds the screen's observable state: three flags copied from the settings store once when the
 * view model is created, and the stored ongoing notifications as LiveData built from the DAO's
 * flow. Later writes to the store reach these flags only if code also sets them.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.ongoing.data.DatabaseHolder
import app.ongoing.data.OngoingNotificationDao
import cn.obranix.ntfs.data.bean.OngoingNotification
import core.StoreHolder

/** The notification screen's state: the stored flags and the recorded ongoing notifications. */
class NotificationViewModel : ViewModel() {
    @JvmField
    val isDarkTheme = MutableLiveData(StoreHolder.store.loadDarkTheme())

    @JvmField
    val languageZh = MutableLiveData(StoreHolder.store.isLanguageZh)

    @JvmField
    val featureEnabled = MutableLiveData(StoreHolder.store.isFeatureEnabled)

    /**
     * asLiveData collects the DAO's flow only while the LiveData has active observers, and it
     * emits each new list the flow gives.
     */
    @JvmField
    val notifications: LiveData<List<OngoingNotification>> =
        (DatabaseHolder.dao.value as OngoingNotificationDao).observeAll().asLiveData()
}

/*
 * Keeps boolean settings in a private shared preferences file named settings. Each one is stored
 * under its Kotlin property name through a single delegate type, which reads with a default of
 * false and writes with apply. The feature and language delegates are also public fields, and the
 * companion lists property references. This lets Java call a delegate's getValue or setValue
 * directly with the matching reference, and the reference's name then picks the key.
 */
package store

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The app's persisted flags (dark theme, feature, language), each kept under its property's name. */
class SettingsStore(context: Context) {
    /**
     * Opened lazily on the first read or write of any setting, not when the store is built.
     */
    private val prefs: SharedPreferences by lazy { context.getSharedPreferences("settings", Context.MODE_PRIVATE) }

    var darkTheme: Boolean by BooleanPreference()

    @JvmField
    val featureEnabledDelegate = BooleanPreference()
    /**
     * The delegate and the property share one key, the property's name, so Java calls made through
     * featureEnabledDelegate and Kotlin access to isFeatureEnabled read and write the same value.
     */
    var isFeatureEnabled: Boolean by featureEnabledDelegate

    @JvmField
    val languageZhDelegate = BooleanPreference()
    var isLanguageZh: Boolean by languageZhDelegate

    fun loadDarkTheme(): Boolean = darkTheme

    /** A flag in the store's preferences, false until written. */
    class BooleanPreference : ReadWriteProperty<SettingsStore, Boolean> {
        override fun getValue(thisRef: SettingsStore, property: KProperty<*>): Boolean =
            thisRef.prefs.getBoolean(property.name, false)

        override fun setValue(thisRef: SettingsStore, property: KProperty<*>, value: Boolean) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read straight after the write sees the new value.
            thisRef.prefs.edit().putBoolean(property.name, value).apply()
        }
    }

    /**
     * The array positions follow declaration order: 0 is prefs, 1 darkTheme, 2 isFeatureEnabled, 3
     * isLanguageZh.
     */
    companion object {
        /** The delegated properties in declaration order, as the toggles pass them to the delegates. */
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(
            SettingsStore::prefs, SettingsStore::darkTheme, SettingsStore::isFeatureEnabled, SettingsStore::isLanguageZh
        )
    }
}

/*
 * Holds the one SettingsStore; reading it before assignment throws.
 */
package core

import store.SettingsStore

/** The app's settings store, set once when the app starts. */
object StoreHolder {
    lateinit var store: SettingsStore
}

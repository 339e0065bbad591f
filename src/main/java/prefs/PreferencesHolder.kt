package prefs

/** Holder the app touches at start so that it is initialized early; it holds nothing else. */
object PreferencesHolder

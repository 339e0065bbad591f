/*
 * Sets up the process-wide holders when the application starts, before any other component runs.
 */
package cn.obranix.ntfs.app;

import android.app.Application;

import java.util.Objects;

import prefs.PreferencesHolder;
import prefs.SettingsHolder;

import app.ongoing.data.DatabaseHolder;

import core.StoreHolder;

import store.SettingsStore;

public final class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Reading INSTANCE forces the holder class to initialize, and the check stops startup if
        // the value is null.
        Objects.requireNonNull(SettingsHolder.INSTANCE);

        Objects.requireNonNull(PreferencesHolder.INSTANCE);

        DatabaseHolder.context = this;
        // The settings store that the screen and its toggles read.
        StoreHolder.store = new SettingsStore(this);
    }
}

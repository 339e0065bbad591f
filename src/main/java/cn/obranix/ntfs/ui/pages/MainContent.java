/*
 * Composes the notification screen for the activity's view model inside the app theme, skipping
 * its body when the flags report unchanged input and the composer allows skipping.
 */
package cn.obranix.ntfs.ui.pages;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.notification.ui.NotificationScreen;

/** 主题内显示的页面内容 */
public final class MainContent extends Lambda implements Function2 {
    /**
     * Kept so the view model is looked up on each call rather than captured at construction.
     */
    public final MainActivity activity;

    /**
     * Uses the same skip rule as the enclosing content: flags masked with 0xb equal 2 and
     * composer.getSkipping() true.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The first call here can create the view model through the activity's lazy.
            NotificationScreen.showScreen(MainActivity.getViewModel(activity), composer, 8);
        }
        return kotlin.Unit.INSTANCE;
    }

    public MainContent(MainActivity activity) {
        super(2);
        this.activity = activity;
    }
}

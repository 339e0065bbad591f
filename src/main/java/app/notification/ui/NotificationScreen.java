/*
 * Builds the app's main Compose screen from a view model. It observes the language flag, the
 * notification list and the service connection flag as Compose state, switches the context
 * resources and the default locale to Chinese or English, and then draws the list content under a
 * configuration local set to that locale. Until its LiveData emits, each observed value falls back
 * to the stored language setting, an empty list or false. After the group ends, the screen
 * registers itself to be run again with the same view model.
 */
package app.notification.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.MutableLiveData;

import core.StoreHolder;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.livedata.LiveDataAdapterKt;

import service.ConnectionState;

import store.SettingsStore;

import viewmodel.NotificationViewModel;

/**
 * Renders the main screen of the ongoing notification snooze UI.
 * Applies the selected language and shows the notification list content.
 */
public final class NotificationScreen {
    public static final void showScreen(NotificationViewModel viewModel, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer restartComposer = composer.startRestartGroup(-1474590838);
        Context context = restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        MutableLiveData<Boolean> languageZhData = viewModel.languageZh;
        // The store must be initialised before this runs; otherwise reading it throws an
        // uninitialised-property exception.
        SettingsStore store = StoreHolder.store;
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        // The stored setting is only the initial value; later changes arrive through the view
        // model's LiveData.
        State languageZhState = LiveDataAdapterKt.observeAsState(languageZhData, store.isLanguageZh(), restartComposer, 0);
        State notificationsState = LiveDataAdapterKt.observeAsState(viewModel.notifications, EmptyList.INSTANCE, restartComposer, 0);
        // Until the connection flag emits, the screen treats the service as disconnected and shows
        // the access request.
        State connectedState = LiveDataAdapterKt.observeAsState(ConnectionState.connected, Boolean.FALSE, restartComposer, 0);
        Boolean languageZhValue = (Boolean) languageZhState.getValue();
        Intrinsics.checkNotNullExpressionValue(languageZhValue, "languageZh");
        boolean languageZh = languageZhValue;
        Intrinsics.checkNotNullParameter(context, "c");
        // Applies the selected language to the context resources
        String language = languageZh ? "zh" : "en";
        Resources resources = context.getResources();
        // languageZh true gives Locale("zh"), and false gives Locale("en").
        Locale locale = new Locale(language);
        Configuration configuration = new Configuration(resources.getConfiguration());
        context.createConfigurationContext(resources.getConfiguration());
        // Locale.setDefault changes the default for the whole process, not just for this screen.
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        // updateConfiguration rewrites the context's resources in place, so string lookups through
        // this context use the chosen language.
        context.getResources().updateConfiguration(configuration, resources.getDisplayMetrics());
        Boolean connectedValue = (Boolean) connectedState.getValue();
        Intrinsics.checkNotNullExpressionValue(connectedValue, "connected");
        boolean connected = connectedValue;
        List notifications = (List) notificationsState.getValue();
        Boolean currentLanguageZh = (Boolean) languageZhState.getValue();
        Intrinsics.checkNotNullExpressionValue(currentLanguageZh, "languageZh");
        // The content gets the configuration of the chosen locale, so that the strings it read are
        // read again when the language changes.
        restartComposer.startProviders(new ProvidedValue[] {AndroidCompositionLocals_androidKt.getLocalConfiguration().provides(configuration)});
        // The list content reads 4672 as changed >> 12 & 0xe, which gives 0 here.
        NotificationListContent.showNotifications(connected, notifications, viewModel, context, currentLanguageZh, restartComposer, 4672);
        restartComposer.endProviders();
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            /**
             * Recomposes this screen with the same arguments.
             */
            final class RecomposeLambda extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    Composer nextComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // Reruns with the original flags plus the lowest bit set, reading the view
                    // model's current state afresh.
                    NotificationScreen.showScreen(viewModel, nextComposer, changed | 1);
                    return Unit.INSTANCE;
                }

                public RecomposeLambda() {
                    super(2);
                }
            }
            updateScope.updateScope(new RecomposeLambda());
        }
    }
}

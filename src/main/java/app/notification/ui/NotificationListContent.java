/*
 * Lays out the main content as a full-size box node built directly through the Compose composer:
 * the notification list or an access prompt, a settings bar, and a semi-transparent refresh button
 * at the centre end. When connected, the list's snooze callback sends a snooze broadcast and, if a
 * view model is present, launches a SnoozeTask on the IO dispatcher; when not connected, the
 * prompt opens the system access settings. The settings bar's toggles flip flags in the shared
 * settings store and copy each new value into the view model's LiveData.
 */
package app.notification.ui;

import android.content.Context;
import android.content.Intent;

import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ContextUtils;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import builders.CoroutineBuilders;

import cn.obranix.ntfs.data.bean.OngoingNotification;

import core.StoreHolder;

import androidx.compose.runtime.ComposablesKt;

import androidx.compose.ui.draw.AlphaKt;

import helpers.UiHelpers;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import layout.BoxChildModifier;
import androidx.compose.foundation.layout.BoxKt;
import layout.SizeModifiers;

import measure.NodeLayouts;

import androidx.compose.ui.Alignment;

import node.UiNode;

import settings.SettingsBarKt;

import store.SettingsStore;

import ui.compose.state.ColorValues;
import ui.compose.state.FloatingActionButtons;
import ui.compose.state.NodeUpdater;

import viewmodel.NotificationViewModel;
import viewmodel.SnoozeTask;

/**
 * Renders the active notification list and related UI states.
 *
 * Shows the list of notifications if connected,
 * otherwise prompts to open the settings for access.
 */
public final class NotificationListContent {
    /**
     * viewModel may be null; snooze recording and LiveData updates are then skipped, while the
     * broadcasts and store writes still happen. notifications and context must be non-null, or the
     * checks below throw.
     */
    public static final void showNotifications(boolean connected, List<OngoingNotification> notifications,
            NotificationViewModel viewModel, Context context, boolean languageZh, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(notifications, "notifications");
        Intrinsics.checkNotNullParameter(context, "ctx");
        // Every start call below is paired with an end call further down, in reverse order; adding
        // or removing one without its partner breaks the composer's group structure.
        Composer restartComposer = composer.startRestartGroup(351946106);
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier fillModifier = SizeModifiers.fillMaxSize(modifierCompanion, 0.0F, 1);
        restartComposer.startReplaceableGroup(733328855);
        // Children of the box are placed at the top start unless their own modifier aligns them,
        // as the refresh button's modifier does.
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, restartComposer, 0);
        restartComposer.startReplaceableGroup(-1323940314);
        // Density, layout direction and view configuration are read from composition locals, so
        // the node gets the values in effect at this point.
        Density density = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Function0<UiNode> nodeConstructor = UiNode.Companion.constructor;
        Function3<SkippableUpdater<UiNode>, Composer, Integer, Unit> materializer = NodeLayouts.materializerOf(fillModifier);
        // The node can only be emitted when the composer's applier passes this check; otherwise
        // invalidApplier is called and this path ends in an exception.
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        restartComposer.startReusableNode();
        // A new node is created only while inserting; on recomposition the existing node is used
        // again.
        if (restartComposer.getInserting()) {
            restartComposer.createNode(nodeConstructor);
        } else {
            restartComposer.useNode();
        }
        restartComposer.disableReusing();
        NodeUpdater.set(restartComposer, measurePolicy, UiNode.Companion.setMeasurePolicy);
        NodeUpdater.set(restartComposer, density, UiNode.Companion.setDensity);
        NodeUpdater.set(restartComposer, layoutDirection, UiNode.Companion.setLayoutDirection);
        NodeUpdater.set(restartComposer, viewConfiguration, UiNode.Companion.setViewConfiguration);
        restartComposer.enableReusing();
        SkippableUpdater skippableUpdater = (SkippableUpdater) NodeUpdater.skippableUpdater(restartComposer);
        // The materializer applies the fillMaxSize modifier to the node before its children are
        // emitted.
        materializer.invoke(skippableUpdater, restartComposer, 0);
        restartComposer.startReplaceableGroup(2058660585);
        restartComposer.startReplaceableGroup(-2137368960);
        // The two branches use different group keys, so a change of connected replaces this part
        // rather than updating it in place.
        if (connected) {
            restartComposer.startReplaceableGroup(-2003130311);
            /**
             * Snoozes a notification through a broadcast and records it in the view model.
             */
            final class SnoozeCallback extends Lambda implements Function3 {
                @Override
                public Object invoke(Object uidArg, Object keyArg, Object snoozeDurationMsArg) {
                    String uid = (String) uidArg;
                    String key = (String) keyArg;
                    long snoozeDurationMs = ((Number) snoozeDurationMsArg).longValue();
                    Intrinsics.checkNotNullParameter(uid, "uid");
                    Intrinsics.checkNotNullParameter(key, "key");
                    Intent intent = new Intent("cn.example.ntfs.ACTION_SNOOZE_NOTIFICATION");
                    intent.putExtra("cn.example.ntfs.EXTRA_NOTIFICATION_UID", uid);
                    intent.putExtra("cn.example.ntfs.EXTRA_NOTIFICATION_KEY", key);
                    intent.putExtra("cn.example.ntfs.EXTRA_SNOOZE_DURATION_MS", snoozeDurationMs);
                    // The broadcast goes out through the application context whether or not a view
                    // model exists.
                    ContextUtils.getAppContext().sendBroadcast(intent);
                    ViewModel model = viewModel;
                    // Without a view model the snooze is still broadcast but not recorded.
                    if (model != null) {
                        // The current time is captured before the launch, so the task gets the
                        // moment of the tap rather than the moment it runs on IO.
                        Date date = new Date();
                        // Lazily creates the view model scope, as viewModelScope does
                        CoroutineScope scope = ViewModelKt.getViewModelScope(model);
                        // The task runs on the IO dispatcher in the view model's scope, so the
                        // work is cancelled when that scope is cleared.
                        CoroutineBuilders.launch(scope, Dispatchers.getIO(), 0, new SnoozeTask(uid, true, snoozeDurationMs, date, null), 2, null);
                    }
                    return Unit.INSTANCE;
                }

                public SnoozeCallback() {
                    super(3);
                }
            }
            // A new SnoozeCallback is made each time this runs, and it captures viewModel from
            // this call.
            SnoozeUiKt.NotificationList(notifications, new SnoozeCallback(), restartComposer, 8, 0);
        } else {
            restartComposer.startReplaceableGroup(-2003130026);
            /**
             * Opens the access settings.
             */
            final class OpenSettingsAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    ContextUtils.openAccessSettings(context);
                    return Unit.INSTANCE;
                }

                public OpenSettingsAction() {
                    super(0);
                }
            }
            // The access prompt's only action opens the system access settings for the captured
            // context.
            AccessScreen.AccessRequest(new OpenSettingsAction(), restartComposer, 0);
        }
        // Closes whichever branch group was opened above.
        restartComposer.endReplaceableGroup();
        /**
         * Toggles the stored feature setting and updates the view model.
         */
        final class ToggleFeatureAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Throws if the settings store was never initialised, so this action needs the
                // store to be set before the first tap.
                SettingsStore store = StoreHolder.store;
                if (store == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                if (store == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                // The flag is read, negated and written through the delegate at index 2 of
                // SettingsStore.properties; for example, a stored true is written back as false.
                boolean newFeatureEnabled = !store.isFeatureEnabled();
                store.featureEnabledDelegate.setValue(store, SettingsStore.properties[2], newFeatureEnabled);
                NotificationViewModel model = viewModel;
                if (model != null) {
                    // The view model's LiveData is refreshed from the store after the write, so
                    // observers see the stored value rather than the local copy.
                    MutableLiveData<Boolean> featureEnabled = model.featureEnabled;
                    if (featureEnabled != null) {
                        SettingsStore currentStore = StoreHolder.store;
                        if (currentStore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                            throw null;
                        }
                        featureEnabled.setValue(currentStore.isFeatureEnabled());
                    }
                }
                return Unit.INSTANCE;
            }

            public ToggleFeatureAction() {
                super(0);
            }
        }
        /**
         * Toggles the stored language setting and updates the view model.
         */
        final class ToggleLanguageAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                SettingsStore store = StoreHolder.store;
                if (store == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                if (store == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                // Follows the same pattern as the feature toggle, using the language flag and
                // property index 3.
                boolean newLanguageZh = !store.isLanguageZh();
                store.languageZhDelegate.setValue(store, SettingsStore.properties[3], newLanguageZh);
                NotificationViewModel model = viewModel;
                if (model != null) {
                    MutableLiveData<Boolean> languageZhData = model.languageZh;
                    if (languageZhData != null) {
                        SettingsStore currentStore = StoreHolder.store;
                        if (currentStore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                            throw null;
                        }
                        // Setting the stored value on languageZh makes NotificationScreen observe
                        // the change and apply the locale again.
                        languageZhData.setValue(currentStore.isLanguageZh());
                    }
                }
                return Unit.INSTANCE;
            }

            public ToggleLanguageAction() {
                super(0);
            }
        }
        /**
         * Opens the access settings.
         */
        final class OpenAccessSettingsAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ContextUtils.openAccessSettings(context);
                return Unit.INSTANCE;
            }

            public OpenAccessSettingsAction() {
                super(0);
            }
        }
        // The last argument is changed >> 12 & 0xe; with 4672 from NotificationScreen, 4672 >> 12
        // is 1 and 1 & 0xe is 0.
        SettingsBarKt.SettingsBar(languageZh, new ToggleFeatureAction(), new ToggleLanguageAction(), new OpenAccessSettingsAction(), restartComposer, changed >> 12 & 0xe);
        // The button colour is the primary colour of the current Material colours.
        long fabColor = ColorValues.primary(restartComposer.consume(ColorsKt.getLocalColors()));
        Modifier alphaModifier = AlphaKt.alpha(modifierCompanion, 0.8F);
        Alignment alignment = Alignment.Companion.getCenterEnd();
        Intrinsics.checkNotNullParameter(alphaModifier, "<this>");
        Function1 noInspectorInfo = InspectableValueKt.getNoInspectorInfo();
        // The button is drawn at 80% opacity, aligned to the centre end of the box and padded by
        // 16.
        Modifier fabModifier = UiHelpers.padding(alphaModifier.then(new BoxChildModifier(alignment, false, noInspectorInfo)), 16);
        /**
         * Requests a refresh of the notifications.
         */
        final class RefreshAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // The refresh request is a broadcast with no extras; the success toast is shown
                // right after sending, without waiting for any reply.
                Intent intent = new Intent("cn.example.ntfs.ACTION_REFRESH_NOTIFICATION");
                ContextUtils.getAppContext().sendBroadcast(intent);
                ContextUtils.showToast(context, cn.obranix.ntfs.R.string.refresh_success);
                return Unit.INSTANCE;
            }

            public RefreshAction() {
                super(0);
            }
        }
        RefreshAction refreshAction = new RefreshAction();
        FloatingActionButtons.floatingActionButton(refreshAction, fabModifier, null, null, fabColor, 0L, null, ActionBarLambdas.fabContent, restartComposer, 12582912, 108);
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        // endNode closes the box node opened by startReusableNode; the replaceable groups around
        // it close after it in reverse order.
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        // endRestartGroup returns null when nothing in this call can trigger recomposition; only
        // otherwise is a restart lambda registered.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            /**
             * Recomposes this content with the same arguments.
             */
            final class RecomposeLambda extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    Composer nextComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // Reruns with the captured arguments and the flags with the lowest bit set;
                    // the flags passed to the restart call are read and ignored.
                    NotificationListContent.showNotifications(connected, notifications, viewModel, context, languageZh, nextComposer, changed | 1);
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

/*
 * Composable row body for one ongoing notification. It shows a status icon: the library paused
 * icon when the notification is snoozed, and otherwise a locally built icon cached in a static
 * holder, each with a text description of the same state. It then opens a snooze menu. The menu's
 * visibility comes from the shared expanded state, its dismiss action is remembered per state
 * object, and its selection handler is built fresh on each composition from the snooze callback,
 * the notification and the context.
 */
package app.notification.ui;

import android.content.Context;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.NotificationsPausedKt;

import cn.obranix.ntfs.R;
import cn.obranix.ntfs.data.bean.OngoingNotification;

import vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

import ui.compose.state.MaterialIcon;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import icons.NotificationsActiveHolder;

import graphics.Color;
import graphics.SolidColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import helpers.UiHelpers;

public final class NotificationRowContent extends Lambda implements Function2 {
    public final OngoingNotification notification;
    public final MutableState<Boolean> expandedState;
    /**
     * Stored with this exact type; the constructor accepts a wildcard-typed function and casts it
     * unchecked.
     */
    public final Function3<String, String, Long, Unit> snoozeAction;
    public final Context context;

    public NotificationRowContent(
            OngoingNotification notification,
            MutableState<Boolean> expandedState,
            Function3<? super String, ? super String, ? super Long, Unit> snoozeAction,
            Context context) {
        super(2);
        this.notification = notification;
        this.expandedState = expandedState;
        this.snoozeAction = (Function3<String, String, Long, Unit>) snoozeAction;
        this.context = context;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // When the caller reports no change ((changedArg & 0xb) == 2) and the composer is skipping, the
        // previous output is kept and nothing below runs.
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.graphics.vector.ImageVector icon;
            // The same snooze check also picks the description text below, so the icon and its
            // text always describe the same state.
            if (notification.isSnoozed()) {
                icon = NotificationsPausedKt.getNotificationsPaused(Icons.Filled.INSTANCE);
            } else {
                icon = NotificationsActiveHolder.cachedIcon;
                // Built once on first use as four closed subpaths in a 24 by 24 viewport, filled
                // with a solid black brush, then kept in NotificationsActiveHolder.cachedIcon for
                // every later composition.
                if (icon == null) {
                    ImageVector.Builder builder = new ImageVector.Builder("Filled.NotificationsActive", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, 96);
                    SolidColor brush = new SolidColor(Color.black, null);
                    PathBuilder pathBuilder = new PathBuilder();
                    pathBuilder.moveTo(7.58F, 4.08F);
                    pathBuilder.lineTo(6.15F, 2.65F);
                    pathBuilder.curveTo(3.75F, 4.48F, 2.17F, 7.3F, 2.03F, 10.5F);
                    pathBuilder.horizontalLineToRelative(2.0F);
                    pathBuilder.curveToRelative(0.15F, -2.65F, 1.51F, -4.97F, 3.55F, -6.42F);
                    pathBuilder.close();
                    pathBuilder.moveTo(19.97F, 10.5F);
                    pathBuilder.horizontalLineToRelative(2.0F);
                    pathBuilder.curveToRelative(-0.15F, -3.2F, -1.73F, -6.02F, -4.12F, -7.85F);
                    pathBuilder.lineToRelative(-1.42F, 1.43F);
                    pathBuilder.curveToRelative(2.02F, 1.45F, 3.39F, 3.77F, 3.54F, 6.42F);
                    pathBuilder.close();
                    pathBuilder.moveTo(18.0F, 11.0F);
                    pathBuilder.curveToRelative(0.0F, -3.07F, -1.64F, -5.64F, -4.5F, -6.32F);
                    pathBuilder.lineTo(13.5F, 4.0F);
                    pathBuilder.curveToRelative(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                    pathBuilder.reflectiveCurveToRelative(-1.5F, 0.67F, -1.5F, 1.5F);
                    pathBuilder.verticalLineToRelative(0.68F);
                    pathBuilder.curveTo(7.63F, 5.36F, 6.0F, 7.92F, 6.0F, 11.0F);
                    pathBuilder.verticalLineToRelative(5.0F);
                    pathBuilder.lineToRelative(-2.0F, 2.0F);
                    pathBuilder.verticalLineToRelative(1.0F);
                    pathBuilder.horizontalLineToRelative(16.0F);
                    pathBuilder.verticalLineToRelative(-1.0F);
                    pathBuilder.lineToRelative(-2.0F, -2.0F);
                    pathBuilder.verticalLineToRelative(-5.0F);
                    pathBuilder.close();
                    pathBuilder.moveTo(12.0F, 22.0F);
                    pathBuilder.curveToRelative(0.14F, 0.0F, 0.27F, -0.01F, 0.4F, -0.04F);
                    pathBuilder.curveToRelative(0.65F, -0.14F, 1.18F, -0.58F, 1.44F, -1.18F);
                    pathBuilder.curveToRelative(0.1F, -0.24F, 0.15F, -0.5F, 0.15F, -0.78F);
                    pathBuilder.horizontalLineToRelative(-4.0F);
                    pathBuilder.curveToRelative(0.01F, 1.1F, 0.9F, 2.0F, 2.01F, 2.0F);
                    pathBuilder.close();
                    ImageVector.Builder.addPath(builder, pathBuilder.getNodes(), 0, "", brush, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 0.0F, 0.0F, 0.0F, 14336);
                    icon = builder.build();
                    NotificationsActiveHolder.cachedIcon = icon;
                }
            }
            // The content description names the state the icon shows.
            MaterialIcon.icon(icon, UiHelpers.stringResource(notification.isSnoozed() ? R.string.snoozed : R.string.showing, composer), null, 0L, composer, 0, 12);
            State<Boolean> expandedValue = this.expandedState;
            // Reading the state value during composition makes this content recompose whenever the
            // expanded flag changes.
            boolean expanded = (Boolean) expandedValue.getValue();
            // Offset built by the helper from 10 and 0 and handed to SnoozeMenu.
            long menuOffset = UiHelpers.dpOffset(10, 0);
            MutableState<Boolean> toggleState = expandedState;
            // Remembered dismiss action, recreated only when the state object changes
            composer.startReplaceableGroup(1157296644);
            // The slot holds Composer's empty marker until the first store, and a changed state
            // object also forces a new DismissAction; otherwise the same action instance survives
            // recompositions.
            boolean changed = composer.changed(toggleState);
            Object action = composer.rememberedValue();
            if (changed || action == Composer.Companion.getEmpty()) {
                action = new DismissAction(toggleState);
                composer.updateRememberedValue(action);
            }
            composer.endReplaceableGroup();
            Function0 onDismiss = (Function0) action;
            // Not remembered, so each recomposition hands SnoozeMenu a new handler instance.
            NotificationActionLambda onSelect = new NotificationActionLambda(snoozeAction, notification, context);
            SnoozeUiKt.SnoozeMenu(expanded, menuOffset, onDismiss, onSelect, composer, 48, 0);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Reacts to a snooze tap on one notification. If the notification is not yet snoozed, it sets the
 * shared menu flag to true to expand the menu; otherwise it leaves the flag alone and shows the
 * snoozed_tips string as a toast.
 */
package app.notification.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ContextUtils;

import cn.obranix.ntfs.data.bean.OngoingNotification;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the snooze menu, or shows a hint if the notification is already snoozed.
 */
public final class SnoozeClickAction extends Lambda implements Function0 {
    public final OngoingNotification notification;
    public final Context context;
    public final MutableState<Boolean> menuExpandedState;

    @Override
    public Object invoke() {
        // No branch resets the flag, so this action can open the menu but never close it.
        if (!notification.isSnoozed()) {
            menuExpandedState.setValue(Boolean.TRUE);
        } else {
            ContextUtils.showToast(context, cn.obranix.ntfs.R.string.snoozed_tips);
        }
        return Unit.INSTANCE;
    }

    public SnoozeClickAction(OngoingNotification notification, Context context, MutableState<Boolean> menuExpandedState) {
        super(0);
        this.notification = notification;
        this.context = context;
        this.menuExpandedState = menuExpandedState;
    }
}

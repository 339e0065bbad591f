/*
 * Snoozes one fixed notification for a duration chosen at call time: given a duration in
 * milliseconds and a string resource id, it passes the notification's uid, its key and the
 * duration to onSnooze, then shows the message as a toast on the stored context.
 */
package app.notification.ui;

import android.content.Context;

import androidx.compose.ui.platform.ContextUtils;

import cn.obranix.ntfs.data.bean.OngoingNotification;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Snoozes the notification for the selected duration and shows the given message.
 */
public final class NotificationActionLambda extends Lambda implements Function2 {
    public final Function3<String, String, Long, Unit> onSnooze;
    public final OngoingNotification notification;
    public final Context context;

    @Override
    public Object invoke(Object durationArg, Object messageArg) {
        long durationMs = ((Number) durationArg).longValue();
        int messageResId = ((Number) messageArg).intValue();
        // onSnooze runs first, so the toast appears only if it returns normally; messageResId is a
        // string resource id, not text.
        onSnooze.invoke(notification.getUid(), notification.getKey(), durationMs);
        ContextUtils.showToast(context, messageResId);
        return Unit.INSTANCE;
    }

    public NotificationActionLambda(Function3<? super String, ? super String, ? super Long, Unit> onSnooze,
            OngoingNotification notification, Context context) {
        super(2);
        this.onSnooze = (Function3<String, String, Long, Unit>) onSnooze;
        this.notification = notification;
        this.context = context;
    }
}

/*
 * Fills a LazyColumn with a leading spacer, one item per notification drawn by
 * NotificationItemFunction, a rate item built from the context, and a trailing spacer. The list,
 * the snooze action and the flags are captured at construction and reused on every call.
 */
package app.notification.ui;

import android.content.Context;

import cn.obranix.ntfs.data.bean.OngoingNotification;

import java.util.List;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.Unit;

/**
 * Builds the LazyColumn in a fixed order: a leading item, one row per notification, the rate
 * button, and then a final item.
 */
public final class NotificationListItems extends Lambda implements Function1 {
    public final List<OngoingNotification> notifications;
    /**
     * Handed unchanged to every row's NotificationItemFunction, together with changedFlags.
     */
    public final Function3<String, String, Long, Unit> snoozeAction;
    public final int changedFlags;
    public final Context context;

    public NotificationListItems(
            List<OngoingNotification> notifications,
            Function3<? super String, ? super String, ? super Long, Unit> snoozeAction,
            int changedFlags,
            Context context) {
        // Arity 1: the only argument is the LazyListScope receiver.
        super(1);
        this.notifications = notifications;
        // The wildcard parameter is narrowed by an unchecked cast; with erased generics nothing is
        // checked at runtime.
        this.snoozeAction = (Function3<String, String, Long, Unit>) snoozeAction;
        this.changedFlags = changedFlags;
        this.context = context;
    }

    @Override
    public Object invoke(Object listArg) {
        LazyListScope list = (LazyListScope) listArg;
        // A null scope fails here, naming the receiver.
        Intrinsics.checkNotNullParameter(list, "$this$LazyColumn");
        Function3 leadingSpacer = NotificationLambdas.leadingSpacerLambda;
        // The leading item is added even when notifications is empty. An empty list yields only
        // the three fixed items.
        list.item(null, null, leadingSpacer);
        // The integer passed with each lambda is its composition key, so changing it makes the
        // composer treat the content as new.
        Function4 itemLambda = (Function4) ComposableLambdaKt.composableLambdaInstance(
                -632812321, true,
                new NotificationItemFunction(notifications, snoozeAction, changedFlags)
        );
        // The item count is read once here, so rows are indexed against this exact list instance.
        list.items(notifications.size(), null, new ItemKeyFunction(NullKeyFunction.instance, notifications), itemLambda);
        // With three notifications the items are indexed 0 for the spacer, 1 to 3 for the rows, 4
        // for the rate button and 5 for the trailing spacer, so the rate item is always at
        // notifications.size() + 1.
        list.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(
                1947375764, true,
                new RateButtonItem(context)
        ));
        Function3 trailingSpacer = NotificationLambdas.trailingSpacerLambda;
        list.item(null, null, trailingSpacer);
        return Unit.INSTANCE;
    }
}

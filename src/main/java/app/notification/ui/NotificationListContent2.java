package app.notification.ui;

import android.content.Context;

import cn.obranix.ntfs.data.bean.OngoingNotification;

import java.util.List;

import r6.e0_2;

import t5.Intrinsics;

import x.LazyListScope;

import y5.Unit;

/**
 * Builds the LazyColumn in a fixed order: a leading item, one row per notification, the rate
 * button, and then a final item.
 */
public final class NotificationListContent2 extends i6.Lambda implements h6.Function1 {
    public final List<OngoingNotification> notifications;
    public final h6.Function3<String, String, Long, Unit> onItemClick;
    public final int changedFlags;
    public final Context context;

    public NotificationListContent2(
            List<OngoingNotification> notifications,
            h6.Function3<? super String, ? super String, ? super Long, Unit> onItemClick,
            int changedFlags,
            Context context) {
        super(1);
        this.notifications = notifications;
        this.onItemClick = (h6.Function3<String, String, Long, Unit>) onItemClick;
        this.changedFlags = changedFlags;
        this.context = context;
    }

    @Override
    public Object invoke(Object p1) {
        LazyListScope list = (LazyListScope) p1;
        Intrinsics.checkNotNullParameter(list, "$this$LazyColumn");
        h6.Function3 titleLambda = NotificationLambdas.itemContentLambda;
        // The leading item is added even when notifications is empty. An empty list yields only
        // the three fixed items.
        LazyListScope.DefaultImpls.item$default(list, null, null, titleLambda, 3, null);
        List<OngoingNotification> notifs = notifications;
        h6.Function3<String, String, Long, Unit> clickAction = onItemClick;
        int flags = changedFlags;
        NullKeyFunction keyFn = NullKeyFunction.instance;
        // The integer passed with each lambda is its composition key, so changing it makes the
        // composer treat the content as new.
        h6.Function4 itemLambda = (h6.Function4) e0_2.F(
                -632812321, true,
                new NotificationItemFunction(notifs, clickAction, flags)
        );
        // The item count is read once here, so rows are indexed against this exact list instance.
        list.items(notifs.size(), null, new ItemKeyFunction(keyFn, notifs), itemLambda);
        LazyListScope.DefaultImpls.item$default(list, null, null, e0_2.F(
                1947375764, true,
                new RateButtonItem(context)
        ), 3, null);
        h6.Function3 settingsLambda = NotificationLambdas.secondItemContentLambda;
        LazyListScope.DefaultImpls.item$default(list, null, null, settingsLambda, 3, null);
        return Unit.INSTANCE;
    }
}

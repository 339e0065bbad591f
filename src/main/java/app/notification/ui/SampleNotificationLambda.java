/*
 * Draws one notification card filled with fixed sample values and a snooze callback that does
 * nothing, skipping the work when the composer reports that nothing changed.
 */
package app.notification.ui;

import androidx.compose.runtime.Composer;

import cn.obranix.ntfs.data.bean.OngoingNotification;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda displaying a sample notification card.
 */
public final class SampleNotificationLambda extends Lambda implements Function2 {
    public static final SampleNotificationLambda INSTANCE = new SampleNotificationLambda();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Every date is set to the current time, and the snooze handler is NoOpSnoozeCallback,
            // so a snooze chosen on this card reaches a callback that does nothing.
            SnoozeUiKt.NotificationCard(new OngoingNotification(0L, "uidaoisduasdasduad", "key", "\u5fae\u4fe1\u901a\u77e5",
                    "\u5fae\u4fe1\u901a\u77e5\u6b63\u5728\u540e\u53f0\u8fd0\u884c", "com.tencent.mm", "\u5fae\u4fe1",
                    "10001", true, new Date(), 5000L, new Date(), new Date()), NoOpSnoozeCallback.INSTANCE, composer, 56);
        }
        return Unit.INSTANCE;
    }

    public SampleNotificationLambda() {
        super(2);
    }
}

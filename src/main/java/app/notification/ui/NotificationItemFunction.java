/*
 * Per-index item content for a lazy list. It fills in change bits for the scope and the index,
 * skips when nothing has changed, and otherwise renders the notification at that index as a card
 * wired to the shared snooze action.
 */
package app.notification.ui;

import cn.obranix.ntfs.data.bean.OngoingNotification;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.Unit;

public final class NotificationItemFunction extends Lambda implements Function4 {
    public final List notifications;
    public final Function3 snoozeAction;
    public final int changedFlags;

    public NotificationItemFunction(List notifications, Function3 snoozeAction, int changedFlags) {
        super(4);
        this.notifications = notifications;
        this.snoozeAction = snoozeAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        LazyItemScope scope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$items");
        int bitmask = flags;
        // When the bits under 0xe are clear, the scope's change state is unknown, so the composer
        // is asked and 4 (changed) or 2 (same) is recorded; the index check below works the same
        // way with 32 or 16.
        if ((flags & 0xe) == 0) {
            bitmask |= composer.changed(scope) ? 4 : 2;
        }
        if ((flags & 0x70) == 0) {
            bitmask |= composer.changed(index) ? 32 : 16;
        }
        // 146 is 2 + 16 + 128, so skipping also needs bit 128 from the caller. With flags 0 and
        // nothing changed, the bitmask is 18, 18 & 0x2db = 18, and the card recomposes.
        if ((bitmask & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // get throws IndexOutOfBoundsException for an index outside the list, and the cast
            // fails for any element that is not an OngoingNotification.
            OngoingNotification notification = (OngoingNotification) notifications.get(index);
            // Keeps only the 0x70 bits of the captured flags and sets 8, so 0x35 becomes 0x38.
            int innerFlags = (changedFlags & 0x70) | 8;
            SnoozeUiKt.NotificationCard(notification, snoozeAction, composer, innerFlags);
        }
        return Unit.INSTANCE;
    }
}

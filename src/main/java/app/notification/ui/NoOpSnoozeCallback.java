/*
 * Three-argument snooze callback, taking two strings and a long, that only checks its inputs and
 * returns Unit; cards use it when they need a snooze handler that does nothing.
 */
package app.notification.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Snooze callback without side effects.
 */
public final class NoOpSnoozeCallback extends Lambda implements Function3 {
    public static final NoOpSnoozeCallback INSTANCE = new NoOpSnoozeCallback();

    @Override
    public Object invoke(Object uidArg, Object keyArg, Object durationArg) {
        String uid = (String) uidArg;
        String key = (String) keyArg;
        ((Number) durationArg).longValue();
        // The null checks still apply: a null uid or key makes this call throw even though nothing
        // else happens.
        Intrinsics.checkNotNullParameter(uid, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(key, "<anonymous parameter 1>");
        return Unit.INSTANCE;
    }

    public NoOpSnoozeCallback() {
        super(3);
    }
}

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
    public Object invoke(Object o, Object o1, Object o2) {
        String p1 = (String) o;
        String p2 = (String) o1;
        ((Number) o2).longValue();
        // A null uid or key still throws here, even though the values are otherwise ignored.
        Intrinsics.checkNotNullParameter(p1, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(p2, "<anonymous parameter 1>");
        return Unit.INSTANCE;
    }

    public NoOpSnoozeCallback() {
        super(3);
    }
}

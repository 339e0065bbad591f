/*
 * Binds a two-argument callback to a fixed long and int, so that a later zero-argument call runs
 * it with those stored values and then runs a completion action.
 */
package app.notification.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Invokes the callback with the stored values, then the completion action.
 */
public final class DelayedCallback extends Lambda implements Function0 {
    public final Function2<Long, Integer, Unit> callback;
    public final long delayMs;
    public final int repeatCount;
    public final Function0<Unit> onDone;

    @Override
    public Object invoke() {
        // The callback runs before onDone; if it throws, onDone is not reached.
        callback.invoke(delayMs, repeatCount);
        onDone.invoke();
        return Unit.INSTANCE;
    }

    public DelayedCallback(Function2<? super Long, ? super Integer, Unit> callback, long delayMs, int repeatCount,
            Function0<Unit> onDone) {
        super(0);
        this.callback = (Function2<Long, Integer, Unit>) callback;
        this.delayMs = delayMs;
        this.repeatCount = repeatCount;
        this.onDone = onDone;
    }
}

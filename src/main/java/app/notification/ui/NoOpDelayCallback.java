/*
 * Two-argument callback taking a long and an int that ignores both and returns Unit; its single
 * INSTANCE fills a delay-callback slot where nothing should happen.
 */
package app.notification.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Delay callback without side effects.
 */
public final class NoOpDelayCallback extends Lambda implements Function2 {
    public static final NoOpDelayCallback INSTANCE = new NoOpDelayCallback();

    public NoOpDelayCallback() {
        super(2);
    }

    @Override
    public Object invoke(Object durationArg, Object messageArg) {
        ((Number) durationArg).longValue();
        ((Number) messageArg).intValue();
        return Unit.INSTANCE;
    }
}

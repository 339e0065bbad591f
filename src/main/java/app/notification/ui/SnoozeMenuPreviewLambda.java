/*
 * Composable lambda that shows SnoozeUiKt.SnoozeMenu with callbacks that do nothing, used through
 * one shared instance.
 */
package app.notification.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda displaying a collapsed snooze menu with no-op callbacks.
 */
public final class SnoozeMenuPreviewLambda extends Lambda implements Function2 {
    public static final SnoozeMenuPreviewLambda INSTANCE = new SnoozeMenuPreviewLambda();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // With change bits 2, 2 & 0xb = 2, so a skipping composer keeps the old menu; any other
        // masked value, such as 3, composes it again.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes false and 0 with callbacks that do nothing, so any choice made in this menu
            // has no effect.
            SnoozeUiKt.SnoozeMenu(false, 0L, NoOpAction.INSTANCE, NoOpDelayCallback.INSTANCE, composer, 3456, 3);
        }
        return Unit.INSTANCE;
    }

    public SnoozeMenuPreviewLambda() {
        // Arity 2: the composer and the change bits.
        super(2);
    }
}

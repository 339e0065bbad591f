/*
 * Zero-argument action that writes false into a shared Compose state, so any composition reading
 * that state sees the flag cleared on its next read.
 */
package app.notification.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Closes the snooze menu.
 */
public final class DismissAction extends Lambda implements Function0 {
    public final MutableState<Boolean> state;

    @Override
    public Object invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public DismissAction(MutableState<Boolean> state) {
        super(0);
        this.state = state;
    }
}

/*
 * Click action that flips the shared expanded flag by writing the negation of its current reading;
 * readers of the state see the new value on their next composition.
 */
package app.notification.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToggleExpandAction extends Lambda implements Function0 {
    public final MutableState<Boolean> expandedState;

    public ToggleExpandAction(MutableState<Boolean> expandedState) {
        super(0);
        this.expandedState = expandedState;
    }

    @Override
    public Object invoke() {
        expandedState.setValue(!SnoozeUiKt.isExpanded(expandedState));
        return Unit.INSTANCE;
    }
}

package app.notification.ui;

import h0.MutableState;

import y5.Unit;

/**
 * Click action that flips the expanded flag. Two calls in a row restore the original state.
 */
public final class ToggleExpandAction extends i6.Lambda implements h6.Function0 {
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

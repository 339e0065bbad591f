package app.notification.ui;

import y5.Unit;

/**
 * Adapter that runs the wrapped callback, discards its result, and returns Unit.
 */
public final class InvokeCallbackAction extends i6.Lambda implements h6.Function0 {
    public final h6.Function0<Unit> callback;

    public InvokeCallbackAction(h6.Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}

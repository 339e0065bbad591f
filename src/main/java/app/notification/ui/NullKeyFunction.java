package app.notification.ui;

/**
 * Shared stateless function that ignores its argument and always returns null.
 */
public final class NullKeyFunction extends i6.Lambda implements h6.Function1 {
    public static final NullKeyFunction instance = new NullKeyFunction();

    public NullKeyFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return null;
    }
}

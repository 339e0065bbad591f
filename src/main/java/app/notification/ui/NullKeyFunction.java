/*
 * Key function that ignores its argument and returns null for every item; the static instance lets
 * callers share one object.
 */
package app.notification.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullKeyFunction extends Lambda implements Function1 {
    public static final NullKeyFunction instance = new NullKeyFunction();

    public NullKeyFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object item) {
        return null;
    }
}

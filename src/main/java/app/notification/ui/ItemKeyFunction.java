package app.notification.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemKeyFunction extends Lambda implements Function1 {
    public final List items;

    public ItemKeyFunction(Function1 keyFn, List items) {
        super(1);
        this.items = items;
    }

    @Override
    public Object invoke(Object obj) {
        // This always returns null. The get call still throws IndexOutOfBoundsException for an
        // index outside the list.
        int index = ((Number) obj).intValue();
        items.get(index);
        return null;
    }
}

package app.notification.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemKeyFunction extends Lambda implements Function1 {
    public final Function1 keyFn;
    public final List items;

    public ItemKeyFunction(Function1 keyFn, List items) {
        super(1);
        this.keyFn = keyFn;
        this.items = items;
    }

    @Override
    public Object invoke(Object indexArg) {
        // Hands the item at this index to keyFn. The get call throws IndexOutOfBoundsException for
        // an index outside the list.
        int index = ((Number) indexArg).intValue();
        return keyFn.invoke(items.get(index));
    }
}

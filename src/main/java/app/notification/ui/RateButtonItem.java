package app.notification.ui;

import android.content.Context;

import h0.Composer;

import t5.Intrinsics;

import x.LazyItemScope;

import y5.Unit;

/**
 * Lazy-list item that shows the assistant button wired to open the market listing.
 */
public final class RateButtonItem extends i6.Lambda implements h6.Function3 {
    public final Context context;

    public RateButtonItem(Context context) {
        super(3);
        this.context = context;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        LazyItemScope scope = (LazyItemScope) p1;
        Composer composer = (Composer) p2;
        int flags = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // This skips recomposition only when the masked flags equal exactly 16 and the composer is
        // skipping.
        if ((flags & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A new OpenMarketAction is created on each composition of this item.
            SnoozeUiKt.AssistantButton(new OpenMarketAction(context), composer, 0);
        }
        return Unit.INSTANCE;
    }
}

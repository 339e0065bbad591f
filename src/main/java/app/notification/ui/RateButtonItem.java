/*
 * Single lazy-list item that draws an assistant button; its click opens the store page through a
 * new OpenMarketAction built on each composition.
 */
package app.notification.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.Unit;

public final class RateButtonItem extends Lambda implements Function3 {
    public final Context context;

    public RateButtonItem(Context context) {
        super(3);
        this.context = context;
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        LazyItemScope scope = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // 0x51 keeps bits 0, 4 and 6, and skipping needs exactly bit 4: flags 16 skip when the
        // composer allows it, while 17 does not.
        if ((flags & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SnoozeUiKt.AssistantButton(new OpenMarketAction(context), composer, 0);
        }
        return Unit.INSTANCE;
    }
}

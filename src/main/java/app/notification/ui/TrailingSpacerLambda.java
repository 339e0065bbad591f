/*
 * LazyColumn item content that emits only an 8 dp tall spacer, used through one shared instance.
 */
package app.notification.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.SpacerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import layout.SizeModifiers;

import androidx.compose.ui.Modifier;

/**
 * Lambda for LazyColumn item content: a spacer of height 8.
 */
public final class TrailingSpacerLambda extends Lambda implements Function3 {
    public static final TrailingSpacerLambda INSTANCE = new TrailingSpacerLambda();

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyItemScope scope = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Rejects a null item scope before composing, though the spacer never reads it.
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // Same skip rule as the other item lambda: the previous output is kept only if the change
        // bits allow it and the composer is skipping.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            // With change bits 16, 16 & 0x51 = 16, so the previous spacer stays; with bits 80 the
            // result is 80, so the spacer is emitted again.
            composer.skipToGroupEnd();
        } else {
            // Only the height differs from the other item lambda: 8 instead of 94.
            SpacerKt.Spacer(SizeModifiers.height(Modifier.Companion, 8), composer, 6);
        }
        return Unit.INSTANCE;
    }

    /**
     * Arity 3 matches the scope, composer and change bits that invoke receives.
     */
    public TrailingSpacerLambda() {
        super(3);
    }
}

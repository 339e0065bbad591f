/*
 * LazyColumn item content that emits only a 94 dp tall spacer, used through one shared instance.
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
 * Lambda for LazyColumn item content: a spacer of height 94.
 */
public final class LeadingSpacerLambda extends Lambda implements Function3 {
    public static final LeadingSpacerLambda INSTANCE = new LeadingSpacerLambda();

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyItemScope scope = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The item scope must not be null even though the spacer never reads it; a null fails here
        // with the receiver's name.
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // Skips only when the change bits report nothing relevant changed and the composer permits
        // skipping. Otherwise the spacer is emitted again.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            // With change bits 16, 16 & 0x51 = 16, so the old spacer stays; with bits 17 the
            // result is 17, so a new spacer is emitted.
            composer.skipToGroupEnd();
        } else {
            // SizeModifiers.height turns the Int into dp, so 94 becomes 94.dp.
            SpacerKt.Spacer(SizeModifiers.height(Modifier.Companion, 94), composer, 6);
        }
        return Unit.INSTANCE;
    }

    public LeadingSpacerLambda() {
        // Arity 3 matches the call shape: scope, composer and change bits.
        super(3);
    }
}

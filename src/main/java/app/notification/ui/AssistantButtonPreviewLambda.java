/*
 * Composable lambda that renders SnoozeUiKt.AssistantButton with an action that does nothing, used
 * through one shared instance.
 */
package app.notification.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda displaying the assistant button with an empty action.
 */
public final class AssistantButtonPreviewLambda extends Lambda implements Function2 {
    public static final AssistantButtonPreviewLambda INSTANCE = new AssistantButtonPreviewLambda();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // With change bits 2, 2 & 0xb = 2, so a skipping composer reuses the previous button; with
        // bits 3 the result is 3, so the button is composed again.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The action returns at once, so the button renders normally but pressing it triggers
            // nothing.
            SnoozeUiKt.AssistantButton(EmptyAction.INSTANCE, composer, 6);
        }
        return Unit.INSTANCE;
    }

    public AssistantButtonPreviewLambda() {
        super(2);
    }
}

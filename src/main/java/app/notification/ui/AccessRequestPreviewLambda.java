/*
 * Composable lambda that shows AccessScreen.AccessRequest with an action that does nothing, used
 * through one shared instance.
 */
package app.notification.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda showing the access request with a no-op action.
 */
public final class AccessRequestPreviewLambda extends Lambda implements Function2 {
    public static final AccessRequestPreviewLambda INSTANCE = new AccessRequestPreviewLambda();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Masking with 0xb keeps the low change bits, and a result of 2 means the caller reports
        // nothing changed; only then, and only if the composer allows it, is the previous output
        // kept.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The action passed here does nothing, so pressing the access request opens no
            // settings.
            AccessScreen.AccessRequest(NoOpUnitAction.INSTANCE, composer, 6);
        }
        return Unit.INSTANCE;
    }

    public AccessRequestPreviewLambda() {
        super(2);
    }
}

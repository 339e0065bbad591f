/*
 * Supplies the content of a Compose button row as one shared function object: each call either
 * skips the unchanged group or draws the get_access string resource as Material text.
 */
package app.notification.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import helpers.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.compose.state.MaterialText;

/**
 * Lambda for the access button content.
 */
public final class AccessButtonLambda extends Lambda implements Function3 {
    /**
     * Single shared instance; the class keeps no state, so one object serves every button.
     */
    public static final AccessButtonLambda INSTANCE = new AccessButtonLambda();

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Button");
        // Skips only when the masked change flags equal 16 and the composer allows skipping; for
        // example, flags 16 give 16 & 0x51 = 16 and may skip, while flags 0 give 0 and always
        // draw.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MaterialText.text(UiHelpers.stringResource(cn.obranix.ntfs.R.string.get_access, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, null, null, composer, 0, 0, 65534);
        }
        return Unit.INSTANCE;
    }

    public AccessButtonLambda() {
        super(3);
    }
}

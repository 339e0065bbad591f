/*
 * Draws the notification-access request: one button centred on a full-screen area, with its label
 * from ButtonPreviews and a press that runs the caller's onClick.
 */
package app.notification.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import layout.SizeModifiers;

/**
 * The request for notification access, shown while the listener is not connected.
 */
public final class AccessScreen {
    /**
     * A button in the middle of the screen whose content is {@link ButtonPreviews#accessButtonLambda}
     * ("get access"); a press runs onClick.
     */
    public static final void AccessRequest(Function0<Unit> onClick, Composer composer, int changed) {
        // A null onClick fails here, naming the parameter, before anything is composed.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // The mask 1 makes SizeModifiers ignore the 0.0F and fill with fraction 1; wrapContentSize
        // then centres the button in that area without letting it grow past the bounds.
        Modifier centered = SizeKt.wrapContentSize(SizeModifiers.fillMaxSize(Modifier.Companion, 0.0F, 1), Alignment.Companion.getCenter(), false);
        // 508 sets bits 2 to 8: enabled, interaction source, elevation, shape, border, colors and
        // padding take their defaults. 805306368 marks the content (argument 9) as static; the
        // onClick bits are the caller's.
        ButtonKt.Button(onClick, centered, false, null, null, null, null, null, null, ButtonPreviews.accessButtonLambda, composer,
                805306368 | (changed & 14), 508);
    }
}

/*
 * Draws the title of one captured notification as Material text in the theme's body1 style made
 * bold, skipping the work when the composer reports that nothing changed.
 */
package app.notification.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.material.TypographyKt;
import androidx.compose.ui.text.TextStyle;

import cn.obranix.ntfs.data.bean.OngoingNotification;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import text.TextStyleValue;

import ui.compose.state.MaterialText;

/**
 * Lambda displaying the title text of a notification in bold.
 */
public final class NotificationTitleLambda extends Lambda implements Function2 {
    public final OngoingNotification notification;

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips when flags & 0xb equal 2 and the composer may skip; for example, flags 2 can skip,
        // while flags 3 give 3 and always draw.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // String.valueOf turns a null title into the text "null" rather than failing.
            String title = String.valueOf(this.notification.getTitle());
            // The style is read from the typography local, so it follows the theme in effect at
            // this point.
            TextStyle bodyStyle = composer.consume(TypographyKt.getLocalTypography()).getBody1();
            MaterialText.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    TextStyleValue.copy(bodyStyle, 0L, 0L, FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                    null, 0L, null, 262139), composer, 0, 0, 32766);
        }
        return Unit.INSTANCE;
    }

    public NotificationTitleLambda(OngoingNotification notification) {
        super(2);
        this.notification = notification;
    }
}

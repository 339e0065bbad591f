package font;

import androidx.compose.ui.text.font.FontWeight;

/** FontWeight's companion and FontWeight.Bold under the names NotificationTitleLambda reads. */
public final class FontWeightValue {
    public static final Companion companion = new Companion();

    public static final FontWeight bold = FontWeight.Companion.getBold();

    private FontWeightValue() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}

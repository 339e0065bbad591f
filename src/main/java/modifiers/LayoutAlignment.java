package modifiers;

import androidx.compose.ui.Alignment;

/** Positions inside a Box under the names NotificationListContent uses; each holds Compose's Alignment. */
public final class LayoutAlignment {
    public final Alignment alignment;

    private LayoutAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public static final class Companion {
        public static final LayoutAlignment topStart = new LayoutAlignment(Alignment.Companion.getTopStart());
        public static final LayoutAlignment centerEnd = new LayoutAlignment(Alignment.Companion.getCenterEnd());

        private Companion() {
        }
    }
}

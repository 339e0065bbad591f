package modifiers;

import androidx.compose.ui.Alignment;

/** Positions inside a Box under the names NotificationListContent uses; each holds Compose's Alignment. */
public final class LayoutAlignment {
    /** Compose's stability marker of the class, read and not used by the callers. */
    public static final int stableFlags = 0;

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

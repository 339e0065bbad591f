package layout;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;

import modifiers.LayoutAlignment;

/** Box's measure policy for an alignment of {@link LayoutAlignment}. */
public final class BoxLayouts {
    private BoxLayouts() {
    }

    public static MeasurePolicy rememberBoxMeasurePolicy(LayoutAlignment alignment, boolean propagateMinConstraints, Composer composer, int changed) {
        return BoxKt.rememberBoxMeasurePolicy(alignment.alignment, propagateMinConstraints, composer, changed);
    }
}

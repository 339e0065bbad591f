/*
 * Wraps the modifier that Compose's BoxScope produces and forwards every fold and query to it, so
 * inside a modifier chain it acts exactly like the wrapped element.
 */
package layout;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A Box child's alignment (or parent-size match), the modifier of Compose's BoxScope.align and
 * matchParentSize, under the name NotificationListContent uses. The inspector info is BoxScope's own.
 */
public final class BoxChildModifier implements Modifier {
    private final Modifier modifier;

    public BoxChildModifier(Alignment alignment, boolean matchParentSize, Function1<InspectorInfo, Unit> inspectorInfo) {
        // matchParentSize takes precedence: when it is true the alignment is not used, so Center
        // with true still gives a child sized to its parent.
        modifier = matchParentSize ? BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion)
                : BoxScopeInstance.INSTANCE.align(Modifier.Companion, alignment);
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        // Folding is forwarded unchanged, so the wrapper adds no element of its own.
        return modifier.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return modifier.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return modifier.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return modifier.all(predicate);
    }
}

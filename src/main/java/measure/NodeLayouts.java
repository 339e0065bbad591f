/*
 * Exposes Compose's layout materializer, typed for UiNode updaters.
 */
package measure;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import node.UiNode;

/** Compose's layout materializer: applies a modifier (and the composition locals) to the node being built. */
public final class NodeLayouts {
    private NodeLayouts() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function3<SkippableUpdater<UiNode>, Composer, Integer, Unit> materializerOf(Modifier modifier) {
        // The raw cast only changes the static type; with erased generics nothing is checked at
        // runtime, and the updater still holds Compose's nodes.
        return (Function3) LayoutKt.materializerOf(modifier);
    }
}

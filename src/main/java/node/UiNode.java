/*
 * Gives Compose's layout node a name for callers: the companion hands out Compose's node factory
 * and its setters for measure policy, density, layout direction and view configuration. UiNode
 * itself is never instantiated.
 */
package node;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The layout node type as NotificationListContent names it: its constructor and property setters are
 * Compose's ComposeUiNode ones (the nodes made are Compose's layout nodes).
 */
public final class UiNode {
    private UiNode() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final class Companion {
        // The raw cast retypes the factory, but the nodes it returns are Compose's own, so they
        // may pass only through erased generic slots and must never be cast to this class.
        public static final Function0<UiNode> constructor = (Function0) ComposeUiNode.Companion.getConstructor();
        public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        public static final Function2<ComposeUiNode, Density, Unit> setDensity = ComposeUiNode.Companion.getSetDensity();
        public static final Function2<ComposeUiNode, LayoutDirection, Unit> setLayoutDirection = ComposeUiNode.Companion.getSetLayoutDirection();
        public static final Function2<ComposeUiNode, ViewConfiguration, Unit> setViewConfiguration = ComposeUiNode.Companion.getSetViewConfiguration();

        private Companion() {
        }
    }
}

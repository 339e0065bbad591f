/*
 * Composable content for an expand/collapse control. On each call it picks one of two vector icons
 * by whether the shared expanded state reports expanded, building that icon's path on first use
 * and keeping it in a static holder field. It then looks up a matching text resource inside its
 * own replaceable group and draws the icon with that text as its content description. The state
 * object belongs to the caller and is only read here, so a toggle elsewhere changes which icon and
 * text the next composition shows.
 */
package app.notification.ui;

import icons.ExpandLessHolder;
import icons.ExpandMoreHolder;

import androidx.compose.ui.graphics.vector.PathNode;

import vector.ImageVector;

import cn.obranix.ntfs.R;

import ui.compose.state.MaterialIcon;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import graphics.Color;
import graphics.SolidColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import helpers.UiHelpers;

public final class ExpandToggleContent extends Lambda implements Function2 {
    /**
     * Shared with the caller and read through SnoozeUiKt.isExpanded; this class never writes it.
     */
    public final MutableState<Boolean> expandedState;

    public ExpandToggleContent(MutableState<Boolean> expandedState) {
        super(2);
        this.expandedState = expandedState;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips only when the masked flags equal exactly 2 and the composer allows skipping:
        // changedArg 2 gives 2 & 0xb = 2 and skips, while 3 gives 3 and recomposes.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.graphics.vector.ImageVector icon;
            if (SnoozeUiKt.isExpanded(expandedState)) {
                icon = ExpandLessHolder.cachedIcon;
                // The first use builds the 24 by 24 path and stores it in
                // ExpandLessHolder.cachedIcon, so later compositions reuse the same ImageVector
                // instead of rebuilding it.
                if (icon == null) {
                    ImageVector.Builder builder = new ImageVector.Builder("Filled.ExpandLess", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, 96);
                    SolidColor brush = new SolidColor(Color.black, null);
                    ArrayList nodes = new ArrayList();
                    nodes.add(new PathNode.MoveTo(12.0F, 8.0F));
                    nodes.add(new PathNode.RelativeLineTo(-6.0F, 6.0F));
                    nodes.add(new PathNode.RelativeLineTo(1.41F, 1.41F));
                    nodes.add(new PathNode.LineTo(12.0F, 10.83F));
                    nodes.add(new PathNode.RelativeLineTo(4.59F, 4.58F));
                    nodes.add(new PathNode.LineTo(18.0F, 14.0F));
                    nodes.add(PathNode.Close.INSTANCE);
                    ImageVector.Builder.addPath(builder, nodes, 0, "", brush, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 0.0F, 0.0F, 0.0F, 14336);
                    icon = builder.build();
                    ExpandLessHolder.cachedIcon = icon;
                }
            } else {
                icon = ExpandMoreHolder.cachedIcon;
                // Same lazy build-and-cache as the other branch, stored in
                // ExpandMoreHolder.cachedIcon.
                if (icon == null) {
                    ImageVector.Builder builder = new ImageVector.Builder("Filled.ExpandMore", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, 96);
                    SolidColor brush = new SolidColor(Color.black, null);
                    ArrayList nodes = new ArrayList();
                    nodes.add(new PathNode.MoveTo(16.59F, 8.59F));
                    nodes.add(new PathNode.LineTo(12.0F, 13.17F));
                    nodes.add(new PathNode.LineTo(7.41F, 8.59F));
                    nodes.add(new PathNode.LineTo(6.0F, 10.0F));
                    nodes.add(new PathNode.RelativeLineTo(6.0F, 6.0F));
                    nodes.add(new PathNode.RelativeLineTo(6.0F, -6.0F));
                    nodes.add(PathNode.Close.INSTANCE);
                    ImageVector.Builder.addPath(builder, nodes, 0, "", brush, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 0.0F, 0.0F, 0.0F, 14336);
                    icon = builder.build();
                    ExpandMoreHolder.cachedIcon = icon;
                }
            }
            int textResId;
            // The two branches open groups with different keys, so the composer treats the
            // expanded and collapsed string lookups as separate groups; the single
            // endReplaceableGroup below closes whichever one was started.
            if (SnoozeUiKt.isExpanded(expandedState)) {
                composer.startReplaceableGroup(546168959);
                textResId = R.string.show_less;
            } else {
                composer.startReplaceableGroup(546168999);
                textResId = R.string.show_more;
            }
            String description = UiHelpers.stringResource(textResId, composer);
            composer.endReplaceableGroup();
            MaterialIcon.icon(icon, description, null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}

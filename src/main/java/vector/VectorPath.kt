@file:JvmName("VectorPath")

package vector

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

/**
 * ImageVector.Builder for ImageVector.Builder's constructor. As in Kotlin's default mask, bits 5 and 6
 * of defaults leave tintColor and tintBlendMode at their defaults (unspecified, SrcIn).
 */
@JvmName("builder")
fun builder(
    name: String, defaultWidth: Dp, defaultHeight: Dp, viewportWidth: Float, viewportHeight: Float, tintColor: Color,
    tintBlendMode: BlendMode, defaults: Int
): ImageVector.Builder = ImageVector.Builder(
    name, defaultWidth, defaultHeight, viewportWidth, viewportHeight,
    if (defaults and 0x20 != 0) Color.Unspecified else tintColor,
    if (defaults and 0x40 != 0) BlendMode.SrcIn else tintBlendMode
)

/**
 * ImageVector.Builder.addPath for the Java ImageVector.Builder.addPath. As in Kotlin's default mask, bits
 * 11, 12 and 13 of defaults leave trimPathStart, trimPathEnd and trimPathOffset at their defaults (0, 1, 0); the
 * icon code passes every other value.
 */
@JvmName("addPath")
fun addPath(
    builder: ImageVector.Builder, pathData: List<PathNode>, pathFillType: PathFillType, name: String, fill: Brush?,
    fillAlpha: Float, stroke: Brush?, strokeAlpha: Float, strokeLineWidth: Float, strokeLineCap: StrokeCap,
    strokeLineJoin: StrokeJoin, strokeLineMiter: Float, trimPathStart: Float, trimPathEnd: Float,
    trimPathOffset: Float, defaults: Int
): ImageVector.Builder = builder.addPath(
    pathData, pathFillType, name, fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth, strokeLineCap,
    strokeLineJoin, strokeLineMiter,
    if (defaults and 0x800 != 0) 0f else trimPathStart,
    if (defaults and 0x1000 != 0) 1f else trimPathEnd,
    if (defaults and 0x2000 != 0) 0f else trimPathOffset
)

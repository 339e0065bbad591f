/*
 * Gives Java a builder for vector images that forwards to Compose's ImageVector.Builder through
 * VectorPath and keeps the real builder private. The constructor and addPath take Dp, Color and
 * BlendMode in their float, long and int forms, plus a mask whose set bits restore Kotlin's
 * defaults. addPath is static and returns the same wrapper so path calls can be chained, and
 * build() ends the chain.
 */
package vector;

import androidx.compose.ui.graphics.Brush;

import java.util.List;

import graphics.SolidColor;

/**
 * ImageVector.Builder as the Java icon code calls it: its constructor with Kotlin's default mask
 * and addPath, which Java cannot reach by their real names. build() gives the real ImageVector.
 */
public final class ImageVector {
    private ImageVector() {
    }

    public static final class Builder {
        private final androidx.compose.ui.graphics.vector.ImageVector.Builder builder;

        public Builder(String name, float defaultWidth, float defaultHeight, float viewportWidth,
                float viewportHeight, long tintColor, int tintBlendMode, int defaults) {
            // The defaults mask goes through unchanged, so a set bit 5 or 6 drops the tint colour
            // or blend mode passed here.
            builder = VectorPath.builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor,
                    tintBlendMode, defaults);
        }

        public static Builder addPath(Builder builder, List nodes, int pathFillType, String name, SolidColor fill, float fillAlpha,
                Brush stroke, float strokeAlpha, float strokeLineWidth, int strokeLineCap, int strokeLineJoin,
                float strokeLineMiter, float trimPathStart, float trimPathEnd, float trimPathOffset, int defaults) {
            // The fill is unwrapped to its brush field, so a null fill throws here. The raw nodes
            // list is passed where a list of PathNode is expected.
            VectorPath.addPath(builder.builder, nodes, pathFillType, name, fill.brush, fillAlpha, stroke, strokeAlpha,
                    strokeLineWidth, strokeLineCap, strokeLineJoin, strokeLineMiter, trimPathStart, trimPathEnd,
                    trimPathOffset, defaults);
            return builder;
        }

        public androidx.compose.ui.graphics.vector.ImageVector build() {
            return builder.build();
        }
    }
}

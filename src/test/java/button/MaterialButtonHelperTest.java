/*
 * Checks how MaterialButtonHelper builds and updates a MaterialButton's background. The background
 * is a ripple whose content is an inset-wrapped stack: a stroke shape drawn under a fill shape,
 * with a separate shape as the ripple mask. Each test sets the helper's fields directly, calls
 * updateBackground, setVerticalInsets or setShapeAppearance with updateTintAndStroke, and then
 * reads the drawable tree back from the button. innerBounds lays the ripple out in a 100 by 60
 * box, so the fill's bounds show which insets the tree holds. JUnit builds a new instance per
 * test, so every test starts with its own button, shape and helper.
 */
package button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.ContextThemeWrapper;

import androidx.test.core.app.ApplicationProvider;

import cn.obranix.ntfs.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialButtonHelperTest {
    /**
     * The Material theme wrapper lets the button resolve its theme attributes, including the
     * colorSurface read in the last test.
     */
    private final MaterialButton button = new MaterialButton(new ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(), R.style.Theme_MaterialComponents_Light));
    /**
     * Tests compare by identity with assertSame, so the fill must keep this exact model instance,
     * not a copy.
     */
    private final ShapeAppearanceModel shape = ShapeAppearanceModel.builder().setAllCornerSizes(8f).build();
    /**
     * Constructing the helper builds no layers: the last test shows backgroundLayer is still null
     * until updateBackground runs.
     */
    private final MaterialButtonHelper helper = new MaterialButtonHelper(button, shape);

    /**
     * Needs updateBackground to have run first. The ripple's bounds pass to the inset wrapper,
     * which shrinks them by the insets before the stack gets them. For example, insets 1, 2, 3, 4
     * give the fill (1, 2, 100 - 3, 60 - 4) = (1, 2, 97, 56).
     */
    private Rect innerBounds() {
        helper.backgroundLayer.setBounds(0, 0, 100, 60);
        return helper.getFillDrawable().getBounds();
    }

    @Test
    public void updateBackgroundLayersRippleOverStrokeAndFillWithInsets() {
        // All four insets differ, so a side mapped to the wrong edge shows up in the bounds.
        helper.insetLeft = 1;
        helper.insetTop = 2;
        helper.insetRight = 3;
        helper.insetBottom = 4;
        // One width goes to both the fill and the stroke layer, while the stroke color goes to the
        // fill alone.
        helper.strokeWidth = 2;
        helper.strokeColor = ColorStateList.valueOf(Color.RED);
        helper.backgroundTint = ColorStateList.valueOf(Color.BLUE);
        helper.rippleColor = ColorStateList.valueOf(Color.GREEN);
        // Elevation is checked only on the fill layer.
        helper.elevation = 6;
        helper.updateBackground();

        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        assertSame(helper.backgroundLayer, ripple);
        // The stack sits inside the InsetDrawable at ripple layer 0, with the stroke at index 0
        // and therefore drawn under the fill at index 1.
        LayerDrawable stack = (LayerDrawable) ((InsetDrawable) ripple.getDrawable(0)).getDrawable();
        MaterialShapeDrawable stroke = (MaterialShapeDrawable) stack.getDrawable(0);
        MaterialShapeDrawable fill = (MaterialShapeDrawable) stack.getDrawable(1);
        assertSame(stroke, helper.getStrokeShapeDrawable());
        assertSame(fill, helper.getFillDrawable());
        // The button's tint mutates the ripple, so its layers are read back from the ripple.
        MaterialShapeDrawable mask = (MaterialShapeDrawable) ripple.findDrawableByLayerId(android.R.id.mask);
        assertSame(mask, helper.getStrokeDrawable());
        // The mask is tinted opaque white, so the ripple is bounded by its shape rather than its
        // color.
        assertEquals(Color.WHITE, mask.getTintList().getDefaultColor());
        assertEquals(Color.BLUE, fill.getTintList().getDefaultColor());
        assertEquals(Color.RED, fill.getStrokeColor().getDefaultColor());
        assertEquals(2f, fill.getStrokeWidth(), 0f);
        assertEquals(6f, fill.getElevation(), 0f);
        assertEquals(2f, stroke.getStrokeWidth(), 0f);
        // The stroke layer has the same width as the fill's stroke but a transparent color unless
        // useSurfaceColor is set.
        assertEquals(Color.TRANSPARENT, stroke.getStrokeColor().getDefaultColor());
        assertSame(shape, fill.getShapeAppearanceModel());
        // This is the (1, 2, 97, 56) worked out from insets 1, 2, 3, 4 above.
        assertEquals(new Rect(1, 2, 97, 56), innerBounds());
    }

    @Test
    public void setVerticalInsetsShiftsPaddingByTheInsetChange() {
        // The old vertical insets are 6 and 6, so the new ones give deltas of -2 on top and +2 on
        // the bottom.
        helper.insetTop = 6;
        helper.insetBottom = 6;
        button.setPaddingRelative(10, 12, 14, 16);
        // Padding moves by the inset deltas and the sides stay put: top 12 + (4 - 6) = 10, bottom
        // 16 + (8 - 6) = 18. The background is rebuilt, so the fill spans 4 to 60 - 8 = 52.
        helper.setVerticalInsets(4, 8);
        assertEquals(10, button.getPaddingStart());
        assertEquals(10, button.getPaddingTop());
        assertEquals(14, button.getPaddingEnd());
        assertEquals(18, button.getPaddingBottom());
        assertEquals(new Rect(0, 4, 100, 52), innerBounds());

        // With backgroundUpdated set the background stays, only the padding and fields move.
        Drawable background = button.getBackground();
        // Going back to 6 and 6 gives 10 + 2 = 12 on top and 18 - 2 = 16 at the bottom. The kept
        // ripple still holds insets 4 and 8, so innerBounds is unchanged.
        helper.backgroundUpdated = true;
        helper.setVerticalInsets(6, 6);
        assertSame(background, button.getBackground());
        assertEquals(12, button.getPaddingTop());
        assertEquals(16, button.getPaddingBottom());
        assertEquals(6, helper.insetTop);
        assertEquals(new Rect(0, 4, 100, 52), innerBounds());
    }

    @Test
    public void shapeAndStrokeReachTheExistingLayersOnly() {
        // This is the button's own default background, before the helper has built anything.
        Drawable own = button.getBackground();
        ShapeAppearanceModel round = ShapeAppearanceModel.builder().setAllCornerSizes(20f).build();
        helper.setShapeAppearance(round);
        // With no layers yet, this only records the model: no ripple is created and the button
        // keeps its background.
        helper.updateTintAndStroke();
        assertSame(round, helper.shapeAppearance);
        assertNull(helper.backgroundLayer);
        assertSame(own, button.getBackground());

        // Layers are built here with the round model, and the cut model is then applied to all
        // three shapes in place.
        helper.updateBackground();
        MaterialShapeDrawable fill = helper.getFillDrawable();
        MaterialShapeDrawable stroke = helper.getStrokeShapeDrawable();
        ShapeAppearanceModel cut = ShapeAppearanceModel.builder().setAllCornerSizes(3f).build();
        helper.setShapeAppearance(cut);
        helper.strokeWidth = 5;
        helper.strokeColor = ColorStateList.valueOf(Color.YELLOW);
        // This makes the stroke layer take the theme's colorSurface instead of transparent.
        helper.useSurfaceColor = true;
        helper.updateTintAndStroke();
        // The fill is the same object as before, so updateTintAndStroke changes the layers and
        // never replaces them.
        assertSame(fill, helper.getFillDrawable());
        assertSame(cut, fill.getShapeAppearanceModel());
        assertSame(cut, stroke.getShapeAppearanceModel());
        assertSame(cut, helper.getStrokeDrawable().getShapeAppearanceModel());
        assertEquals(5f, fill.getStrokeWidth(), 0f);
        assertEquals(Color.YELLOW, fill.getStrokeColor().getDefaultColor());
        assertEquals(5f, stroke.getStrokeWidth(), 0f);
        // colorSurface of Theme.MaterialComponents.Light is white.
        assertEquals(Color.WHITE, stroke.getStrokeColor().getDefaultColor());
    }
}

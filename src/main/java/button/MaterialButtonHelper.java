/*
 * Builds and maintains a button's background as a RippleDrawable. Its content is an inset
 * two-layer stack, a surface-colored stroke under a tinted and stroked fill, and its mask is a
 * plain shape. The public fields hold the style values; updateBackground reads them to build the
 * drawables and stores the ripple in backgroundLayer. The getters then pull layers back out of
 * backgroundLayer by index, so setShapeAppearance and updateTintAndStroke change the live
 * drawables in place, while setVerticalInsets rebuilds the whole background. Until
 * updateBackground has run, every getter returns null and those methods only change the fields.
 */
package button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.graphics.drawable.DrawableCompat;

import cn.obranix.ntfs.R;

import com.google.android.material.button.MaterialButton;

import com.google.android.material.color.MaterialColors;

import androidx.core.view.ViewCompat;

import com.google.android.material.ripple.RippleUtils;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

public class MaterialButtonHelper {
    public final MaterialButton button;
    public boolean useSurfaceColor = false;
    /**
     * Shared by the fill, surface-stroke and mask drawables; setShapeAppearance pushes a new value
     * into all three that exist.
     */
    public ShapeAppearanceModel shapeAppearance;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int cornerRadius;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode backgroundTintMode;
    public boolean checkable;

    /**
     * When true, setVerticalInsets only stores the new insets and shifts the padding, without
     * rebuilding the background.
     */
    public boolean backgroundUpdated = false;
    public boolean isDirty = false;
    /**
     * Applied only to the fill layer, as the last step of updateBackground.
     */
    public int elevation;
    /**
     * The ripple's mask drawable, replaced by a new one on each updateBackground call.
     */
    public Drawable backgroundDrawable;
    /**
     * The RippleDrawable set as the button's background; while it is null, every layer getter
     * returns null.
     */
    public LayerDrawable backgroundLayer;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }

    /**
     * Sets the shapeAppearanceModel of the button's background.
     *
     * @param shapeAppearanceModel The ShapeAppearanceModel to set to the button's background.
     */
    public void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        // Stored first so that a later updateBackground builds with it even when no background
        // exists yet.
        this.shapeAppearance = shapeAppearanceModel;
        if (getFillDrawable() != null) {
            MaterialShapeDrawable fillDrawable = getFillDrawable();
            fillDrawable.setShapeAppearanceModel(shapeAppearanceModel);
            fillDrawable.invalidateSelf();
        }
        if (getStrokeShapeDrawable() != null) {
            MaterialShapeDrawable strokeShapeDrawable = getStrokeShapeDrawable();
            strokeShapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
            strokeShapeDrawable.invalidateSelf();
        }
        if (getStrokeDrawable() != null) {
            getStrokeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * Changes the top and bottom insets and shifts the button's padding by the difference.
     */
    public final void setVerticalInsets(int newInsetTop, int newInsetBottom) {
        // Padding is read before updateBackground because setBackground can replace the view's
        // padding with the padding of the new inset drawable; the saved values are restored below,
        // adjusted by the inset change.
        int paddingStart = ViewCompat.getPaddingStart(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = newInsetBottom;
        this.insetTop = newInsetTop;
        if (!backgroundUpdated) {
            updateBackground();
        }
        // Example: top padding 20, old insetTop 6 and new insetTop 10 give top padding 24, so the
        // content keeps its distance from the visible edge.
        ViewCompat.setPaddingRelative(button, paddingStart, paddingTop + newInsetTop - oldInsetTop,
                paddingEnd, paddingBottom + newInsetBottom - oldInsetBottom);
    }

    /**
     * Builds the ripple background from the fill, the surface stroke and the mask layers.
     */
    public final void updateBackground() {
        MaterialShapeDrawable fillDrawable = new MaterialShapeDrawable(shapeAppearance);
        fillDrawable.initializeElevationOverlay(button.getContext());
        DrawableCompat.setTintList(fillDrawable, backgroundTint);
        PorterDuff.Mode tintMode = this.backgroundTintMode;
        if (tintMode != null) {
            DrawableCompat.setTintMode(fillDrawable, tintMode);
        }
        fillDrawable.setStroke(strokeWidth, strokeColor);
        MaterialShapeDrawable surfaceStrokeDrawable = new MaterialShapeDrawable(shapeAppearance);
        // Tint 0 is fully transparent, so this layer draws only its stroke.
        surfaceStrokeDrawable.setTint(0);
        surfaceStrokeDrawable.setStroke(strokeWidth,
                useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : 0);
        // -1 is opaque white as an ARGB int; the mask only needs full coverage so that the ripple
        // is clipped to the shape.
        DrawableCompat.setTint(this.backgroundDrawable = new MaterialShapeDrawable(shapeAppearance), -1);
        ColorStateList rippleColors = RippleUtils.sanitizeRippleDrawableColor(rippleColor);
        // This order fixes the indices that getShapeDrawable relies on: 0 is the surface stroke,
        // drawn underneath, and 1 is the fill.
        Drawable[] layers = {surfaceStrokeDrawable, fillDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // The insets shrink the visible shape inside the view bounds; the mask is passed to the
        // ripple without an inset.
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
        Drawable maskDrawable = this.backgroundDrawable;
        button.setBackground(backgroundLayer = new RippleDrawable(rippleColors, insetDrawable, maskDrawable));
        // Must come after setBackground, since getFillDrawable reads the backgroundLayer
        // assigned on that line.
        MaterialShapeDrawable materialShapeDrawable = getFillDrawable();
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setElevation(elevation);
        }
    }

    /**
     * @return The mask layer of the ripple background.
     */
    public Shapeable getStrokeDrawable() {
        // With the ripple built by updateBackground there are two layers, content at 0 and mask at
        // 1, so index 1 is taken; index 2 is chosen only if a third layer is present, and the cast
        // requires that layer to implement Shapeable.
        LayerDrawable backgroundLayer = this.backgroundLayer;
        Shapeable maskLayer = null;
        if (backgroundLayer != null && backgroundLayer.getNumberOfLayers() > 1) {
            maskLayer = (Shapeable) (this.backgroundLayer.getNumberOfLayers() > 2 ? this.backgroundLayer.getDrawable(2) : this.backgroundLayer.getDrawable(1));
        }
        return maskLayer;
    }

    /**
     * @return The fill drawable of the button.
     */
    public MaterialShapeDrawable getFillDrawable() {
        return getShapeDrawable(false);
    }

    /**
     * Walks from ripple layer 0, the InsetDrawable, down to its inner LayerDrawable and returns
     * index 1 (the fill) or index 0 (the surface stroke); the casts assume the structure that
     * updateBackground builds.
     */
    public final MaterialShapeDrawable getShapeDrawable(boolean forStroke) {
        LayerDrawable backgroundLayer = this.backgroundLayer;
        MaterialShapeDrawable shapeDrawable = null;
        if (backgroundLayer != null && backgroundLayer.getNumberOfLayers() > 0) {
            shapeDrawable = (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.backgroundLayer.getDrawable(0)).getDrawable()).getDrawable(!forStroke ? 1 : 0);
        }
        return shapeDrawable;
    }

    /**
     * @return The surface-colored stroke layer of the background.
     */
    public final MaterialShapeDrawable getStrokeShapeDrawable() {
        return getShapeDrawable(true);
    }

    /**
     * Reapplies the stroke width and colors to the background layers.
     */
    public final void updateTintAndStroke() {
        // Both getters read the same inner LayerDrawable, so they are null together when no
        // background has been built, and then nothing changes.
        MaterialShapeDrawable fillDrawable = getFillDrawable();
        MaterialShapeDrawable strokeShapeDrawable = getStrokeShapeDrawable();
        if (fillDrawable != null) {
            fillDrawable.setStroke(strokeWidth, strokeColor);
            if (strokeShapeDrawable != null) {
                // Uses the same color rule as updateBackground, so a changed useSurfaceColor takes
                // effect here without a rebuild.
                strokeShapeDrawable.setStroke(strokeWidth, useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : 0);
            }
        }
    }
}

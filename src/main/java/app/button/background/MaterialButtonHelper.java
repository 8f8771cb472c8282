/*
 * Builds and maintains a MaterialButton's background as a RippleDrawable whose content is an
 * InsetDrawable around a two-layer LayerDrawable. That inner drawable has a surface-stroke layer
 * at index 0 and the tinted fill at index 1, and a white shape drawable serves as the ripple mask.
 * Styling values live in the public fields, and updateBackground reads them to build a fresh
 * drawable tree and set it on the button. The getters reach back into that tree by layer index, so
 * they return null until updateBackground has run. After that, updateShapeAppearance and
 * updateTintColors change the existing layers in place instead of rebuilding.
 */
package app.button.background;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import com.weather.radar.liveforecast.livewidget.R;

/**
 * Replaces background of buttons.
 */
public final class MaterialButtonHelper {

	public final MaterialButton button;

	public ShapeAppearanceModel shapeAppearance;
	public int insetLeft;
	public int insetRight;
	public int insetTop;
	public int insetBottom;
	public ColorStateList backgroundTint;
	public PorterDuff.Mode backgroundTintMode;
	public ColorStateList strokeColor;
	public int cornerRadius;
	public ColorStateList rippleColor;
	public int strokeWidth;
	public MaterialShapeDrawable maskDrawable;
	public boolean checked;
	public int elevation;
	/**
	 * Root of the drawable tree set as the button background; it is null until updateBackground
	 * runs, and every getter derives its result from it.
	 */
	public RippleDrawable rippleDrawable;
	public boolean useSurfaceColor = false;

	/**
	 * When false, updateInsets rebuilds the whole background so new insets take effect; when true
	 * the insets are only stored and used at the next rebuild.
	 */
	public boolean backgroundReady = false;
	public boolean pendingUpdate = false;

	/**
	 * Initializes helper.
	 * @param button Target button
	 * @param shapeAppearance Shape applied to the button background
	 */
	public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearance) {
		this.button = button;
		this.shapeAppearance = shapeAppearance;
	}

	/**
	 * Gets the ripple mask drawable.
	 * @return The drawable, or null if ripple isn't set yet
	 */
	public final Shapeable getMaterialShapeDrawable() {
		// A RippleDrawable built with a mask, as updateBackground builds it, has two layers,
		// content at 0 and mask at 1, so this returns the mask; index 2 is taken only if a third
		// layer exists.
		if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
			return rippleDrawable.getNumberOfLayers() > 2
					? (Shapeable) rippleDrawable.getDrawable(2)
							: (Shapeable) rippleDrawable.getDrawable(1);
		}
		return null;
	}

	/**
	 * Gets drawable for the button.
	 * @param outline Whether to return the surface stroke layer instead of the fill layer
	 * @return The drawable, or null if ripple isn't set yet
	 */
	public final MaterialShapeDrawable getShapeDrawable(boolean outline) {
		if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
			// Unwraps ripple layer 0, then the InsetDrawable, then the LayerDrawable, where layer
			// 0 is the surface stroke and layer 1 the fill, so outline true picks the stroke; the
			// casts assume the tree shape built by updateBackground.
			return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable)
					rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(outline ? 0 : 1);
		}
		return null;
	}

	/**
	 * Updates the shape of the button background layers and mask.
	 * @param appearance Appearance to apply
	 */
	public final void updateShapeAppearance(ShapeAppearanceModel appearance) {
		shapeAppearance = appearance;
		// Before the background is built every getter returns null, so only the field changes and
		// the next updateBackground applies it.
		if (getShapeDrawable(false) != null) getShapeDrawable(false).setShapeAppearanceModel(appearance);
		if (getShapeDrawable(true) != null) getShapeDrawable(true).setShapeAppearanceModel(appearance);
		if (getMaterialShapeDrawable() != null) getMaterialShapeDrawable().setShapeAppearanceModel(appearance);
	}

	/**
	 * Updates insets for button background.
	 * @param insetTop Top inset
	 * @param insetBottom Bottom inset
	 */
	public final void updateInsets(int insetTop, int insetBottom) {
		int paddingStart = ViewCompat.getPaddingStart(button);
		final int paddingTop = button.getPaddingTop();
		int paddingEnd = ViewCompat.getPaddingEnd(button);
		final int paddingBottom = button.getPaddingBottom();
		int oldInsetTop = this.insetTop;
		int oldInsetBottom = this.insetBottom;

		this.insetBottom = insetBottom;
		this.insetTop = insetTop;

		if (!backgroundReady) {
			updateBackground();
		}
		// Shifts top and bottom padding by the change in inset so content keeps its spacing inside
		// the inset background: padding top 10 with the inset going from 4 to 6 becomes 12, while
		// start and end padding are re-applied unchanged.
		ViewCompat.setPaddingRelative(
				button,
				paddingStart,
				paddingTop + insetTop - oldInsetTop,
				paddingEnd,
				paddingBottom + insetBottom - oldInsetBottom);
	}

	public final void updateBackground() {
		MaterialShapeDrawable fillDrawable = new MaterialShapeDrawable(shapeAppearance);
		fillDrawable.initializeElevationOverlay(button.getContext());
		// The fill colour comes from backgroundTint; the tint mode is set only when one is given,
		// otherwise the drawable keeps its default.
		DrawableCompat.setTintList(fillDrawable, backgroundTint);
		if (backgroundTintMode != null) {
			DrawableCompat.setTintMode(fillDrawable, backgroundTintMode);
		}

		fillDrawable.setStroke(strokeWidth, strokeColor);

		MaterialShapeDrawable strokeDrawable = new MaterialShapeDrawable(shapeAppearance);
		// This layer paints no fill, and its stroke uses colorSurface when useSurfaceColor is set,
		// else transparent, in the same width as the fill's own stroke.
		strokeDrawable.setTint(Color.TRANSPARENT);
		int colorSurface = useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
		ColorStateList strokeColorStateList = ColorStateList.valueOf(colorSurface);
		strokeDrawable.setStroke(strokeWidth, strokeColorStateList);

		maskDrawable = new MaterialShapeDrawable(shapeAppearance);
		// The mask only limits where the ripple draws, so an opaque colour is enough.
		DrawableCompat.setTint(maskDrawable, Color.WHITE);

		ColorStateList rippleColors = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
		Drawable[] layers = new Drawable[]{strokeDrawable, fillDrawable};
		rippleDrawable =
				new RippleDrawable(
						rippleColors,
						new InsetDrawable(
								new LayerDrawable(layers), insetLeft, insetTop, insetRight, insetBottom),
						maskDrawable);
		button.setBackground(rippleDrawable);

		// Elevation goes on the fill layer only, read back through the getter from the tree just
		// set on the button.
		MaterialShapeDrawable drawable = getShapeDrawable(false);
		if (drawable != null) {
			drawable.setElevation(elevation);
		}
	}

	public final void updateTintColors() {
		final MaterialShapeDrawable fillDrawable = getShapeDrawable(false);
		final MaterialShapeDrawable strokeDrawable = getShapeDrawable(true);
		// Re-applies stroke width and colours to the existing layers without rebuilding, doing
		// nothing before updateBackground has built them; the fill tint is left as it is.
		if (fillDrawable != null) {
			fillDrawable.setStroke(strokeWidth, strokeColor);

			if (strokeDrawable != null) {
				int colorSurface = useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
				ColorStateList colorStateList = ColorStateList.valueOf(colorSurface);
				strokeDrawable.setStroke(strokeWidth, colorStateList);
			}
		}
	}
}

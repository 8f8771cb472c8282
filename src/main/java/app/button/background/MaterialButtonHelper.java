package app.button.background;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.weather.radar.liveforecast.livewidget.R;

import java.util.WeakHashMap;

import app.colors.ThemeColors;
import app.drawables.DrawableTint;
import app.ripples.RippleColors;
import app.shapes.ShapeAware;
import app.shapes.ShapeModel;
import app.shapes.ShapedDrawable;
import app.views.ViewEntry;
import app.views.ViewHelper;

/**
 * Replaces background of buttons.
 */
public final class MaterialButtonHelper {

	public final MaterialButton button;

	public ShapeModel shapeAppearance;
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
	public ShapedDrawable maskDrawable;
	public boolean checked;
	public int elevation;
	public RippleDrawable rippleDrawable;
	public boolean useSurfaceColor = false;

	public boolean backgroundReady = false;
	public boolean pendingUpdate = false;

	/**
	 * Initializes helper.
	 * @param button Target button
	 * @param shapeAppearance Shape applied to the button background
	 */
	public MaterialButtonHelper(MaterialButton button, ShapeModel shapeAppearance) {
		this.button = button;
		this.shapeAppearance = shapeAppearance;
	}

	/**
	 * Gets the ripple mask drawable.
	 * @return The drawable, or null if ripple isn't set yet
	 */
	public final ShapeAware getMaterialShapeDrawable() {
		// The ripple built in updateBackground has two layers, the inset content at 0 and the mask
		// at 1. Layer 2 is returned instead only when a third layer exists.
		if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
			return rippleDrawable.getNumberOfLayers() > 2
					? (ShapeAware) rippleDrawable.getDrawable(2)
							: (ShapeAware) rippleDrawable.getDrawable(1);
		}
		return null;
	}

	/**
	 * Gets drawable for the button.
	 * @param outline Whether to return the surface stroke layer instead of the fill layer
	 * @return The drawable, or null if ripple isn't set yet
	 */
	public final ShapedDrawable getShapeDrawable(boolean outline) {
		// Layer 0 is an InsetDrawable wrapping a LayerDrawable of {stroke, fill}, so index 0 is
		// the stroke layer and 1 the fill layer. A background of any other structure fails these
		// casts.
		if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
			return (ShapedDrawable) ((LayerDrawable) ((InsetDrawable)
					rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(outline ? 0 : 1);
		}
		return null;
	}

	/**
	 * Updates the shape of the button background layers and mask.
	 * @param appearance Appearance to apply
	 */
	public final void updateShapeAppearance(ShapeModel appearance) {
		// Stored first so a later updateBackground builds with this shape even when no drawables
		// exist yet.
		shapeAppearance = appearance;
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
		WeakHashMap<View, ViewEntry> viewEntries = ViewHelper.viewEntries;
		int paddingStart = ViewHelper.PaddingApi.getPaddingStart(button);
		final int paddingTop = button.getPaddingTop();
		int paddingEnd = ViewHelper.PaddingApi.getPaddingEnd(button);
		final int paddingBottom = button.getPaddingBottom();
		// The old insets are kept so padding shifts only by the change, e.g. top padding 10 with
		// inset 4 changed to 6 becomes 12.
		int oldInsetTop = this.insetTop;
		int oldInsetBottom = this.insetBottom;

		this.insetBottom = insetBottom;
		this.insetTop = insetTop;

		// Rebuilding makes the InsetDrawable pick up the new insets; otherwise only the padding is
		// adjusted.
		if (!backgroundReady) {
			updateBackground();
		}
		// Start and end are read and written with the relative API, so right-to-left layouts keep
		// their sides.
		ViewHelper.PaddingApi.setPaddingRelative(
				button,
				paddingStart,
				paddingTop + insetTop - oldInsetTop,
				paddingEnd,
				paddingBottom + insetBottom - oldInsetBottom);
	}

	public final void updateBackground() {
		ShapedDrawable fillDrawable = new ShapedDrawable(shapeAppearance);
		fillDrawable.initFromContext(button.getContext());
		DrawableTint.Api21.setTintList(fillDrawable, backgroundTint);
		if (backgroundTintMode != null) {
			DrawableTint.Api21.setTintMode(fillDrawable, backgroundTintMode);
		}

		float radius = this.cornerRadius;
		ColorStateList rippleColor = this.rippleColor;
		fillDrawable.state.strokeWidth = radius;
		fillDrawable.invalidateSelf();
		ShapedDrawable.State state = fillDrawable.state;
		// The reference is compared, so onStateChange runs only when a different ColorStateList
		// object is assigned.
		if (state.strokeColor != rippleColor) {
			state.strokeColor = rippleColor;
			fillDrawable.onStateChange(fillDrawable.getState());
		}

		ShapedDrawable strokeDrawable = new ShapedDrawable(shapeAppearance);
		// The fill is transparent, so only the stroke of this layer is drawn.
		strokeDrawable.setTint(Color.TRANSPARENT);
		radius = this.cornerRadius;
		// The surface color is resolved from the theme only when useSurfaceColor is set; otherwise
		// the stroke is transparent.
		int colorSurface = useSurfaceColor ? ThemeColors.resolveColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
		strokeDrawable.state.strokeWidth = radius;
		strokeDrawable.invalidateSelf();
		ColorStateList strokeColorStateList = ColorStateList.valueOf(colorSurface);
		ShapedDrawable.State state2 = strokeDrawable.state;
		if (state2.strokeColor != strokeColorStateList) {
			state2.strokeColor = strokeColorStateList;
			strokeDrawable.onStateChange(strokeDrawable.getState());
		}

		maskDrawable = new ShapedDrawable(shapeAppearance);
		DrawableTint.Api21.setTint(maskDrawable, Color.WHITE);

		ColorStateList rippleColors = RippleColors.toRippleColors(this.strokeColor);
		// This order places the stroke layer under the fill. The index lookups in getShapeDrawable
		// depend on it.
		Drawable[] layers = new Drawable[]{strokeDrawable, fillDrawable};
		rippleDrawable =
				new RippleDrawable(
						rippleColors,
						new InsetDrawable(
								new LayerDrawable(layers), insetLeft, insetTop, insetRight, insetBottom),
						maskDrawable);
		button.setInternalBackground(rippleDrawable);

		// Must follow the assignment of rippleDrawable, since getShapeDrawable reads it. Elevation
		// goes to the fill layer only.
		ShapedDrawable drawable = getShapeDrawable(false);
		if (drawable != null) {
			drawable.applyElevation(elevation);
		}
	}

	/**
	 * Does nothing before updateBackground has built the ripple. The stroke layer is updated only
	 * when the fill layer exists.
	 */
	public final void updateTintColors() {
		final ShapedDrawable actualDrawable = getShapeDrawable(false);
		final ShapedDrawable strokeDrawable = getShapeDrawable(true);
		if (actualDrawable != null) {
			float radius = this.cornerRadius;
			ColorStateList rippleColor = this.rippleColor;
			actualDrawable.state.strokeWidth = radius;
			actualDrawable.invalidateSelf();
			ShapedDrawable.State state = actualDrawable.state;
			if (state.strokeColor != rippleColor) {
				state.strokeColor = rippleColor;
				actualDrawable.onStateChange(actualDrawable.getState());
			}

			if (strokeDrawable != null) {
				radius = this.cornerRadius;
				int setColorForPreLApi = useSurfaceColor ? ThemeColors.resolveColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
				strokeDrawable.state.strokeWidth = radius;
				strokeDrawable.invalidateSelf();
				ColorStateList colorStateList = ColorStateList.valueOf(setColorForPreLApi);
				ShapedDrawable.State state2 = strokeDrawable.state;
				if (state2.strokeColor != colorStateList) {
					state2.strokeColor = colorStateList;
					strokeDrawable.onStateChange(strokeDrawable.getState());
				}
			}
		}
	}
}

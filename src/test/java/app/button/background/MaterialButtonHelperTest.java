/*
 * Exercises MaterialButtonHelper. It builds a ripple background from its stroke, ripple and inset
 * fields, then updates the shape and tint in place on the same drawable objects, so references
 * taken earlier see every change.
 */
package app.button.background;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.weather.radar.liveforecast.livewidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaterialButtonHelperTest {
    @Test
    public void buildsAndUpdatesTheRippleBackground() {
        Context context = RuntimeEnvironment.getApplication();
        // The theme is set before the button is created, so the Material attributes it reads can
        // be resolved.
        context.setTheme(R.style.Theme_WeatherApp);
        MaterialButton button = new MaterialButton(context);
        button.setPaddingRelative(5, 10, 7, 20);
        MaterialButtonHelper helper = new MaterialButtonHelper(button, ShapeAppearanceModel.builder().setAllCornerSizes(8f).build());
        helper.strokeWidth = 3;
        helper.strokeColor = ColorStateList.valueOf(Color.RED);
        helper.rippleColor = ColorStateList.valueOf(Color.BLUE);
        helper.insetTop = 4;
        // Padding shifts by the change in inset. The top goes from 10 + 6 − 4 = 12, and the bottom
        // from 20 + 2 − 0 = 22. Start padding stays at 5.
        helper.updateInsets(6, 2);

        assertEquals(12, button.getPaddingTop());
        assertEquals(22, button.getPaddingBottom());
        assertEquals(5, button.getPaddingStart());
        RippleDrawable ripple = helper.rippleDrawable;
        assertSame(ripple, button.getBackground());
        // Layer 0 is an InsetDrawable whose padding reports the new insets, 6 at the top and 2 at
        // the bottom.
        InsetDrawable inset = (InsetDrawable) ripple.getDrawable(0);
        Rect insets = new Rect();
        inset.getPadding(insets);
        assertEquals(new Rect(0, 6, 0, 2), insets);
        // The ripple's mask layer is the same shape drawable the helper hands out.
        assertSame(ripple.findDrawableByLayerId(android.R.id.mask), helper.getMaterialShapeDrawable());
        // false gives the fill drawable, which carries the configured stroke width and colour.
        // true gives the stroke drawable, which starts with a transparent stroke colour.
        MaterialShapeDrawable fill = helper.getShapeDrawable(false);
        MaterialShapeDrawable stroke = helper.getShapeDrawable(true);
        assertEquals(3f, fill.getStrokeWidth(), 0f);
        assertEquals(Color.RED, fill.getStrokeColor().getDefaultColor());
        assertEquals(Color.TRANSPARENT, stroke.getStrokeColor().getDefaultColor());

        ShapeAppearanceModel round = ShapeAppearanceModel.builder().setAllCornerSizes(20f).build();
        // The same model object is applied to the fill, the stroke and the mask drawables, with no
        // new drawables made.
        helper.updateShapeAppearance(round);
        assertSame(round, fill.getShapeAppearanceModel());
        assertSame(round, stroke.getShapeAppearanceModel());
        assertSame(round, ((MaterialShapeDrawable) helper.getMaterialShapeDrawable()).getShapeAppearanceModel());

        helper.strokeWidth = 5;
        helper.strokeColor = ColorStateList.valueOf(Color.GREEN);
        // With useSurfaceColor set, updateTintColors pushes the new width and colour to the fill
        // drawable and gives the stroke drawable a colour that is no longer transparent.
        helper.useSurfaceColor = true;
        helper.updateTintColors();
        assertEquals(5f, fill.getStrokeWidth(), 0f);
        assertEquals(Color.GREEN, fill.getStrokeColor().getDefaultColor());
        assertNotEquals(Color.TRANSPARENT, stroke.getStrokeColor().getDefaultColor());
    }
}

/*
 * Holds the views of the Today screen as final fields, filled by a subclass that passes every view
 * to the constructor in a fixed order. The class adds no behaviour: callers read the fields
 * directly, and ViewDataBinding keeps the root and the rebind machinery. Every view is declared
 * @NonNull, so a layout variant without one of these views cannot be used with this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.NativeAdLayout;

/**
 * The views of fragment_home (the Today screen), under the names its callers read. Parameters
 * follow the layout's ids in alphabetical order, as WeatherDetailBinding passes them.
 */
public abstract class HomeBinding extends ViewDataBinding {
    /**
     * admobPlaceHolder, adsContainerLayout, fbPlaceHolder and shimmerLayout are the ad views; the
     * rest show weather data.
     */
    @NonNull
    public final FrameLayout admobPlaceHolder;
    @NonNull
    public final LinearLayout adsContainerLayout;
    @NonNull
    public final NativeAdLayout fbPlaceHolder;
    /**
     * The only ImageView here; the two dividers are typed as plain View, so any view class the
     * layout uses for them fits.
     */
    @NonNull
    public final ImageView weatherIcon;
    @NonNull
    public final View lineDivider;
    @NonNull
    public final View lineDivider2;
    @NonNull
    public final FrameLayout shimmerLayout;
    /**
     * The screen's pull-to-refresh container; callers set its listener and refreshing state
     * through this field.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView locationText;
    /**
     * cloudsText through windText are all TextViews, so the compiler cannot catch a swap between
     * any two of them in the constructor's argument list.
     */
    @NonNull
    public final TextView cloudsText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView detailsText;
    @NonNull
    public final TextView feelsLikeText;
    @NonNull
    public final TextView humidityText;
    @NonNull
    public final TextView highText;
    @NonNull
    public final TextView lowText;
    @NonNull
    public final TextView pressureText;
    @NonNull
    public final TextView sunriseText;
    @NonNull
    public final TextView sunsetText;
    @NonNull
    public final TextView tempText;
    @NonNull
    public final TextView tempUnit;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView visibilityText;
    @NonNull
    public final TextView windText;

    /**
     * Argument order is the contract with the subclass. Twenty-four views follow bindingComponent
     * and root, and a wrong position with a matching type compiles, then shows one value in
     * another view.
     */
    public HomeBinding(@NonNull Object bindingComponent,
            @NonNull View root,
            @NonNull FrameLayout admobPlaceHolder,
            @NonNull LinearLayout adsContainerLayout,
            @NonNull NativeAdLayout fbPlaceHolder,
            @NonNull ImageView weatherIcon,
            @NonNull View lineDivider,
            @NonNull View lineDivider2,
            @NonNull FrameLayout shimmerLayout,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView locationText,
            @NonNull TextView cloudsText,
            @NonNull TextView descriptionText,
            @NonNull TextView detailsText,
            @NonNull TextView feelsLikeText,
            @NonNull TextView humidityText,
            @NonNull TextView highText,
            @NonNull TextView lowText,
            @NonNull TextView pressureText,
            @NonNull TextView sunriseText,
            @NonNull TextView sunsetText,
            @NonNull TextView tempText,
            @NonNull TextView tempUnit,
            @NonNull TextView timeText,
            @NonNull TextView visibilityText,
            @NonNull TextView windText) {
        // The 0 is the count of observed local fields, so no field changes are tracked for this
        // layout.
        super(bindingComponent, root, 0);
        // Each argument is stored unchanged; nothing here checks it for null despite the
        // annotations.
        this.admobPlaceHolder = admobPlaceHolder;
        this.adsContainerLayout = adsContainerLayout;
        this.fbPlaceHolder = fbPlaceHolder;
        this.weatherIcon = weatherIcon;
        this.lineDivider = lineDivider;
        this.lineDivider2 = lineDivider2;
        this.shimmerLayout = shimmerLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.locationText = locationText;
        this.cloudsText = cloudsText;
        this.descriptionText = descriptionText;
        this.detailsText = detailsText;
        this.feelsLikeText = feelsLikeText;
        this.humidityText = humidityText;
        this.highText = highText;
        this.lowText = lowText;
        this.pressureText = pressureText;
        this.sunriseText = sunriseText;
        this.sunsetText = sunsetText;
        this.tempText = tempText;
        this.tempUnit = tempUnit;
        this.timeText = timeText;
        this.visibilityText = visibilityText;
        this.windText = windText;
    }
}

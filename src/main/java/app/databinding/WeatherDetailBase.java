/*
 * Abstract binding base for the weather detail layouts, holding twenty-five views as final fields:
 * ad containers and placeholders, the hourly RecyclerView, the weather icon, two divider views, a
 * SwipeRefreshLayout and sixteen TextViews. The constructor passes zero observed fields to
 * ViewDataBinding and assigns each view once. HourlyWeatherDetailBinding supplies the views by
 * position, so its argument list must follow the parameter order here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.NativeAdLayout;

public abstract class WeatherDetailBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout admobPlaceHolder;
    @NonNull
    public final LinearLayout adsContainerLayout;
    @NonNull
    public final NativeAdLayout fbPlaceHolder;
    /**
     * HourlyWeatherDetailBinding takes this from slot 33, the view with id hourlyRV.
     */
    @NonNull
    public final RecyclerView hourlyRecyclerView;
    @NonNull
    public final ImageView weatherIconView;
    /**
     * lineDivider and lineDivider2 are typed only as View, so any view type in the layout passes
     * the cast.
     */
    @NonNull
    public final View lineDivider;
    @NonNull
    public final View lineDivider2;
    @NonNull
    public final FrameLayout shimmerLayout;
    @NonNull
    public final SwipeRefreshLayout swipeToUpdate;
    /**
     * The sixteen TextViews are declared in alphabetical order by field name, and the constructor
     * takes them in that same order.
     */
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView cloudText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView detailsText;
    @NonNull
    public final TextView feelsLikeText;
    @NonNull
    public final TextView humidityText;
    @NonNull
    public final TextView maxTemText;
    @NonNull
    public final TextView minTemText;
    @NonNull
    public final TextView pressureText;
    @NonNull
    public final TextView sunriseText;
    @NonNull
    public final TextView sunsetText;
    @NonNull
    public final TextView temperatureText;
    @NonNull
    public final TextView temperatureUnitText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView visibilityText;
    @NonNull
    public final TextView windText;

    /**
     * There are twenty-five view parameters, sixteen of them TextViews in a row; swapping two of
     * those in a caller still compiles but binds the wrong view to a field, so callers must follow
     * this order exactly.
     */
    public WeatherDetailBase(@NonNull Object bindingComponent,
            @NonNull View root,
            @NonNull FrameLayout admobPlaceHolder,
            @NonNull LinearLayout adsContainerLayout,
            @NonNull NativeAdLayout fbPlaceHolder,
            @NonNull RecyclerView hourlyRecyclerView,
            @NonNull ImageView weatherIconView,
            @NonNull View lineDivider,
            @NonNull View lineDivider2,
            @NonNull FrameLayout shimmerLayout,
            @NonNull SwipeRefreshLayout swipeToUpdate,
            @NonNull TextView addressText,
            @NonNull TextView cloudText,
            @NonNull TextView descriptionText,
            @NonNull TextView detailsText,
            @NonNull TextView feelsLikeText,
            @NonNull TextView humidityText,
            @NonNull TextView maxTemText,
            @NonNull TextView minTemText,
            @NonNull TextView pressureText,
            @NonNull TextView sunriseText,
            @NonNull TextView sunsetText,
            @NonNull TextView temperatureText,
            @NonNull TextView temperatureUnitText,
            @NonNull TextView timeText,
            @NonNull TextView visibilityText,
            @NonNull TextView windText) {
        // 0 is the count of observed local fields, so no field listeners are created for this
        // binding.
        super(bindingComponent, root, 0);
        this.admobPlaceHolder = admobPlaceHolder;
        this.adsContainerLayout = adsContainerLayout;
        this.fbPlaceHolder = fbPlaceHolder;
        this.hourlyRecyclerView = hourlyRecyclerView;
        this.weatherIconView = weatherIconView;
        this.lineDivider = lineDivider;
        this.lineDivider2 = lineDivider2;
        this.shimmerLayout = shimmerLayout;
        this.swipeToUpdate = swipeToUpdate;
        this.addressText = addressText;
        this.cloudText = cloudText;
        this.descriptionText = descriptionText;
        this.detailsText = detailsText;
        this.feelsLikeText = feelsLikeText;
        this.humidityText = humidityText;
        this.maxTemText = maxTemText;
        this.minTemText = minTemText;
        this.pressureText = pressureText;
        this.sunriseText = sunriseText;
        this.sunsetText = sunsetText;
        this.temperatureText = temperatureText;
        this.temperatureUnitText = temperatureUnitText;
        this.timeText = timeText;
        this.visibilityText = visibilityText;
        this.windText = windText;
    }

}

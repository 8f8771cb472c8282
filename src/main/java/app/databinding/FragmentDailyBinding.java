/*
 * Holds each view of the weekly forecast layout in a final field that the constructor sets once,
 * so callers reach views by field instead of looking them up. The class is abstract: a subclass
 * supplies the views, already found in the inflated root, and passes them on in the fixed argument
 * order.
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
 * The views of fragment_daily (the Weekly screen), under the names its callers read: day 1 to
 * day 7 are the Sunday to Saturday slots. Parameters follow the layout's ids in alphabetical
 * order, as ForecastBinding passes them.
 */
public abstract class FragmentDailyBinding extends ViewDataBinding {
    /**
     * Same type as the placeHolder that AdmobNativeAdLoader.loadNativeAd clears and fills with the
     * bound native ad view.
     */
    @NonNull
    public final FrameLayout admobPlaceHolder;
    /**
     * Same type as loadNativeAd's container, which that method sets GONE when ads are off or fail
     * to load and VISIBLE once an ad arrives.
     */
    @NonNull
    public final LinearLayout adsContainerLayout;
    /**
     * Facebook's native ad layout, kept apart from the AdMob placeholder so each network has its
     * own slot.
     */
    @NonNull
    public final NativeAdLayout fbPlaceHolder;
    /**
     * Day fields are declared out of day order (6, 2, 7, 1, 5, 3, 4); keep each field paired with
     * the same-named constructor parameter.
     */
    @NonNull
    public final ImageView ivDay6;
    @NonNull
    public final ImageView ivDay2;
    @NonNull
    public final ImageView ivDay7;
    @NonNull
    public final ImageView ivDay1;
    @NonNull
    public final ImageView ivDay5;
    @NonNull
    public final ImageView ivDay3;
    @NonNull
    public final ImageView ivWeatherIcon;
    @NonNull
    public final ImageView ivDay4;
    @NonNull
    public final View lineDivider2;
    @NonNull
    public final FrameLayout shimmerLayout;
    /**
     * Held as SwipeRefreshLayout so callers can set its refresh listener and turn off its spinner.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvLocationName;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvDetails;
    @NonNull
    public final TextView tvDay6;
    @NonNull
    public final TextView tvMaxTemp;
    @NonNull
    public final TextView tvMinTemp;
    @NonNull
    public final TextView tvDay2;
    @NonNull
    public final TextView tvDay7;
    @NonNull
    public final TextView tvDay1;
    @NonNull
    public final TextView tvTemperature;
    @NonNull
    public final TextView tvTemperatureUnit;
    @NonNull
    public final TextView tvDay5;
    @NonNull
    public final TextView tvDay3;
    @NonNull
    public final TextView tvDay4;

    /**
     * Arguments are matched by position and eight share ImageView and fourteen TextView, so
     * swapping two of one type still compiles but puts views in the wrong fields; check the order
     * against the caller when the layout changes.
     */
    public FragmentDailyBinding(@NonNull Object bindingComponent,
            @NonNull View root,
            @NonNull FrameLayout admobPlaceHolder,
            @NonNull LinearLayout adsContainerLayout,
            @NonNull NativeAdLayout fbPlaceHolder,
            @NonNull ImageView ivDay6,
            @NonNull ImageView ivDay2,
            @NonNull ImageView ivDay7,
            @NonNull ImageView ivDay1,
            @NonNull ImageView ivDay5,
            @NonNull ImageView ivDay3,
            @NonNull ImageView ivWeatherIcon,
            @NonNull ImageView ivDay4,
            @NonNull View lineDivider2,
            @NonNull FrameLayout shimmerLayout,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView tvLocationName,
            @NonNull TextView tvDescription,
            @NonNull TextView tvDetails,
            @NonNull TextView tvDay6,
            @NonNull TextView tvMaxTemp,
            @NonNull TextView tvMinTemp,
            @NonNull TextView tvDay2,
            @NonNull TextView tvDay7,
            @NonNull TextView tvDay1,
            @NonNull TextView tvTemperature,
            @NonNull TextView tvTemperatureUnit,
            @NonNull TextView tvDay5,
            @NonNull TextView tvDay3,
            @NonNull TextView tvDay4) {
        // The 0 is ViewDataBinding's count of observable local fields: this binding tracks none.
        super(bindingComponent, root, 0);
        this.admobPlaceHolder = admobPlaceHolder;
        this.adsContainerLayout = adsContainerLayout;
        this.fbPlaceHolder = fbPlaceHolder;
        this.ivDay6 = ivDay6;
        this.ivDay2 = ivDay2;
        this.ivDay7 = ivDay7;
        this.ivDay1 = ivDay1;
        this.ivDay5 = ivDay5;
        this.ivDay3 = ivDay3;
        this.ivWeatherIcon = ivWeatherIcon;
        this.ivDay4 = ivDay4;
        this.lineDivider2 = lineDivider2;
        this.shimmerLayout = shimmerLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvLocationName = tvLocationName;
        this.tvDescription = tvDescription;
        this.tvDetails = tvDetails;
        this.tvDay6 = tvDay6;
        this.tvMaxTemp = tvMaxTemp;
        this.tvMinTemp = tvMinTemp;
        this.tvDay2 = tvDay2;
        this.tvDay7 = tvDay7;
        this.tvDay1 = tvDay1;
        this.tvTemperature = tvTemperature;
        this.tvTemperatureUnit = tvTemperatureUnit;
        this.tvDay5 = tvDay5;
        this.tvDay3 = tvDay3;
        this.tvDay4 = tvDay4;
    }
}

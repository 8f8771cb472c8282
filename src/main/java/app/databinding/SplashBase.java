/*
 * Abstract binding base for the splash layout. It holds the ad container views, the next button,
 * and the config progress bar and text as final fields. The constructor passes zero observed
 * fields to ViewDataBinding and assigns each view once, and a subclass supplies the views in the
 * parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;

public abstract class SplashBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout admobPlaceHolder;
    @NonNull
    public final LinearLayout adsContainerLayout;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final ProgressBar configProgress;
    @NonNull
    public final TextView configText;
    @NonNull
    public final NativeAdLayout fbPlaceHolder;
    @NonNull
    public final FrameLayout shimmerLayout;

    /**
     * Callers pass the views by position, so two arguments of the same type, such as the two
     * FrameLayouts, can be swapped without a compile error.
     */
    public SplashBase(@NonNull Object bindingComponent, @NonNull View root,
            @NonNull FrameLayout admobPlaceHolder,
            @NonNull LinearLayout adsContainerLayout,
            @NonNull Button nextButton,
            @NonNull ProgressBar configProgress,
            @NonNull TextView configText,
            @NonNull NativeAdLayout fbPlaceHolder,
            @NonNull FrameLayout shimmerLayout) {
        super(bindingComponent, root, 0);
        this.admobPlaceHolder = admobPlaceHolder;
        this.adsContainerLayout = adsContainerLayout;
        this.nextButton = nextButton;
        this.configProgress = configProgress;
        this.configText = configText;
        this.fbPlaceHolder = fbPlaceHolder;
        this.shimmerLayout = shimmerLayout;
    }

}

/*
 * Abstract binding base for the settings layout, holding five TextViews and three TabLayouts (for
 * temperature, time and wind) as final fields. The constructor passes zero observed fields to
 * ViewDataBinding and assigns each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class UnitSettingsBase extends ViewDataBinding {
    @NonNull
    public final TextView aboutAppButton;
    @NonNull
    public final TextView feedbackButton;
    @NonNull
    public final TextView privacyPolicyButton;
    @NonNull
    public final TextView removeAdsButton;
    @NonNull
    public final TextView shareAppButton;
    @NonNull
    public final TabLayout tempTabLayout;
    @NonNull
    public final TabLayout timeTabLayout;
    @NonNull
    public final TabLayout windTabLayout;

    /**
     * All five TextView parameters share one type, so a caller that passes them in the wrong order
     * still compiles and wires the wrong view to a field; the order here is alphabetical by field
     * name, and the tab layouts follow the same rule.
     */
    public UnitSettingsBase(@NonNull Object bindingComponent, @NonNull View root,
            @NonNull TextView aboutAppButton,
            @NonNull TextView feedbackButton,
            @NonNull TextView privacyPolicyButton,
            @NonNull TextView removeAdsButton,
            @NonNull TextView shareAppButton,
            @NonNull TabLayout tempTabLayout,
            @NonNull TabLayout timeTabLayout,
            @NonNull TabLayout windTabLayout) {
        super(bindingComponent, root, 0);
        this.aboutAppButton = aboutAppButton;
        this.feedbackButton = feedbackButton;
        this.privacyPolicyButton = privacyPolicyButton;
        this.removeAdsButton = removeAdsButton;
        this.shareAppButton = shareAppButton;
        this.tempTabLayout = tempTabLayout;
        this.timeTabLayout = timeTabLayout;
        this.windTabLayout = windTabLayout;
    }

}

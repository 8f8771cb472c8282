/*
 * Binds the fragment_splash_setting views to fields once, at construction, and keeps no layout
 * variables. The public constructor has ViewDataBinding.mapBindings fill an 11-slot array, using
 * viewIdMap to place each id's view in its slot, with the root ConstraintLayout in slot 0. The
 * private constructor then casts each slot into its field. dirtyFlags tracks pending work:
 * invalidateAll marks it and requests a rebind, and executeBindings only clears it, because no
 * view takes a bound value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.tabs.TabLayout;
import com.weather.radar.liveforecast.livewidget.R;

/**
 * The first-run setting screen (fragment_splash_setting): unit tabs, the splash ads, and the
 * progress that ends with the Start button.
 */
public final class FragmentSplashSettingBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array; a view whose id is not listed here gets
     * no field.
     */
    public static final SparseIntArray viewIdMap;

    static {
        // Slots run from 1 to 10 and slot 0 is the root, so the count of 11 passed to mapBindings
        // must stay one above the highest slot. A new view needs an entry here, a larger count and
        // a cast in the private constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ads_container_layout, 1);
        viewIdMap.put(R.id.shimmer_layout, 2);
        viewIdMap.put(R.id.admob_place_holder, 3);
        viewIdMap.put(R.id.fb_place_holder, 4);
        viewIdMap.put(R.id.tempTabLayout, 5);
        viewIdMap.put(R.id.windTabLayout, 6);
        viewIdMap.put(R.id.timeTabLayout, 7);
        viewIdMap.put(R.id.config_progress, 8);
        viewIdMap.put(R.id.config_text, 9);
        viewIdMap.put(R.id.btnNext, 10);
    }

    @NonNull
    public final LinearLayout adsContainerLayout;
    @NonNull
    public final FrameLayout shimmerLayout;
    @NonNull
    public final FrameLayout admobPlaceHolder;
    @NonNull
    public final NativeAdLayout fbPlaceHolder;
    @NonNull
    public final TabLayout tempTabLayout;
    @NonNull
    public final TabLayout windTabLayout;
    @NonNull
    public final TabLayout timeTabLayout;
    /**
     * Filled from the config_progress slot. progressText and startButton likewise come from
     * config_text and btnNext, so these three field names differ from their ids.
     */
    @NonNull
    public final ProgressBar progressView;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final Button startButton;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending from construction;
     * invalidateAll in the constructor then sets it to 1.
     */
    public long dirtyFlags = -1L;

    public FragmentSplashSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, slots 0 to 10, and must match the largest value in viewIdMap plus
        // one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private FragmentSplashSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.adsContainerLayout = (LinearLayout) bindings[1];
        this.shimmerLayout = (FrameLayout) bindings[2];
        this.admobPlaceHolder = (FrameLayout) bindings[3];
        this.fbPlaceHolder = (NativeAdLayout) bindings[4];
        this.tempTabLayout = (TabLayout) bindings[5];
        this.windTabLayout = (TabLayout) bindings[6];
        this.timeTabLayout = (TabLayout) bindings[7];
        this.progressView = (ProgressBar) bindings[8];
        this.progressText = (TextView) bindings[9];
        this.startButton = (Button) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this instance lets data binding find this binding again from the
        // root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads and writes of dirtyFlags all hold this object's lock, so a rebind request and a
        // rebind on different threads see one consistent value.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so the only work is to clear the flags; after this,
            // hasPendingBindings returns false until invalidateAll runs again.
            dirtyFlags = 0;
        }
    }

    // No layout variables and no observed fields: the data binding compiler's generated answer.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero observed fields, so no field change can reach this method
        // with anything to act on.
        return false;
    }
}

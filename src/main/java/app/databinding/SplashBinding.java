/*
 * Binds the splash layout. Fourteen ids map to slots 1 to 14, and mapBindings fills a fifteen-slot
 * array with the root in slot 0. The constructor passes seven of the views to SplashBase and casts
 * the rest to check their types. It then clears the root's binding tag, registers on the root and
 * marks itself dirty. A rebind only clears dirtyFlags.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.weather.radar.liveforecast.livewidget.R;

public final class SplashBinding extends SplashBase {

    /**
     * The values are the slot numbers; a new id needs the next free slot and a larger count at
     * mapBindings.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ads_container_layout, 1);
        viewIdMap.put(R.id.shimmer_layout, 2);
        viewIdMap.put(R.id.admob_place_holder, 3);
        viewIdMap.put(R.id.fb_place_holder, 4);
        viewIdMap.put(R.id.guideline40, 5);
        viewIdMap.put(R.id.animationViewSplash, 6);
        viewIdMap.put(R.id.splash_title, 7);
        viewIdMap.put(R.id.splash_message1, 8);
        viewIdMap.put(R.id.splash_message2, 9);
        viewIdMap.put(R.id.splash_message3, 10);
        viewIdMap.put(R.id.control_container, 11);
        viewIdMap.put(R.id.btnNext, 12);
        viewIdMap.put(R.id.config_progress, 13);
        viewIdMap.put(R.id.config_text, 14);
    }

    public long dirtyFlags = -1L;

    public SplashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: 14 mapped ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdMap));
    }

    // Views found by mapBindings, indexed as in viewIdMap; slot 0 is the layout root
    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow SplashBase's parameter order, not slot order: slot 3
        // (admob_place_holder) comes before slot 1 (ads_container_layout), and slot 2
        // (shimmer_layout) comes last, and the two FrameLayouts would swap silently if reordered.
        super(bindingComponent,
                root,
                (FrameLayout) bindings[3],
                (LinearLayout) bindings[1],
                (Button) bindings[12],
                (ProgressBar) bindings[13],
                (TextView) bindings[14],
                (NativeAdLayout) bindings[4],
                (FrameLayout) bindings[2]
        );
        // A slot whose layout view has another type throws ClassCastException here, during
        // construction.
        LottieAnimationView animationViewSplash = (LottieAnimationView) bindings[6];
        ConstraintLayout controlContainer = (ConstraintLayout) bindings[11];
        Guideline guideline40 = (Guideline) bindings[5];
        TextView splashMessage1 = (TextView) bindings[8];
        TextView splashMessage2 = (TextView) bindings[9];
        TextView splashMessage3 = (TextView) bindings[10];
        TextView splashTitle = (TextView) bindings[7];
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from variables, so clearing the flag completes the pass.
            this.dirtyFlags = 0;
        }
    }

    // No layout variables and no observed fields: the data binding compiler's generated answer.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

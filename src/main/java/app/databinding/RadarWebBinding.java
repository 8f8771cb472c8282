/*
 * Binds the radar layout, whose only field is the WebView. mapBindings fills a two-slot array,
 * with slot 1 holding the radarWebView view and slot 0 the ConstraintLayout root. The constructor
 * clears the root's binding tag, registers on the root and marks itself dirty; a rebind only
 * clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weather.radar.liveforecast.livewidget.R;

public final class RadarWebBinding extends RadarWebBase {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.radarWebView, 1);
    }

    /**
     * Stays -1 until the constructor's invalidateAll sets it to 1; executeBindings sets it to 0,
     * which hasPendingBindings reads as up to date.
     */
    public long dirtyFlags = -1L;

    public RadarWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: one mapped id plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    // Views found by mapBindings, indexed as in viewIdMap; slot 0 is the layout root
    private RadarWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                (WebView) bindings[1]
        );
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        // Schedules a rebind after the lock is released.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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

/*
 * Binds a layout whose only mapped view is its LinearLayout root. The constructor finds the root
 * with mapBindings, clears its marker tag, registers itself on the root and marks itself dirty.
 * With no variables, a rebind only resets dirtyFlags to zero.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weather.radar.liveforecast.livewidget.R;

public final class EmptyLayoutBinding extends EmptyLayoutBase {

    /**
     * Starts at -1 (all bits set), so the binding counts as pending even before invalidateAll
     * narrows it to 1; zero means up to date.
     */
    public long dirtyFlags = -1L;

    public EmptyLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 with no id map means the returned array holds only slot 0, the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // Views found by mapBindings; slot 0 is the layout root
    private EmptyLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root
        );
        LinearLayout rootLayout = (LinearLayout) bindings[0];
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

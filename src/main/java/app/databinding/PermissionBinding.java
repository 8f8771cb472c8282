/*
 * Binds the permission layout. Six ids map to slots 1 to 6, and mapBindings fills a seven-slot
 * array with the root in slot 0. The constructor hands the buttons, the image and the root to
 * PermissionBase, then registers on the root and marks itself dirty. A rebind only clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weather.radar.liveforecast.livewidget.R;

public final class PermissionBinding extends PermissionBase {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.permission_container, 1);
        viewIdMap.put(R.id.permission_view, 2);
        viewIdMap.put(R.id.permission_title, 3);
        viewIdMap.put(R.id.permission_text, 4);
        viewIdMap.put(R.id.btn_allow, 5);
        viewIdMap.put(R.id.btn_not_now, 6);
    }

    public long dirtyFlags = -1L;

    public PermissionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the six mapped ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    // Views found by mapBindings, indexed as in viewIdMap; slot 0 is the layout root
    private PermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // allowButton takes slot 5 (btn_allow), notNowButton takes slot 6 (btn_not_now), and
        // permissionContainer takes slot 0, the root.
        super(bindingComponent,
                root,
                (Button) bindings[5],
                (Button) bindings[6],
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[0]
        );
        // The view with id permission_container is slot 1 and stays a local; it is not the view
        // held in the permissionContainer field.
        ConstraintLayout innerContainer = (ConstraintLayout) bindings[1];
        TextView permissionText = (TextView) bindings[4];
        TextView permissionTitle = (TextView) bindings[3];
        // permissionContainer is the root here, so this clears the root's binding tag.
        permissionContainer.setTag(null);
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
        // Runs outside the lock; the scheduled rebind later calls executeBindings, which resets
        // dirtyFlags to 0.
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

/*
 * Binds the settings layout, whose root is a ScrollView. Nineteen ids map to slots 1 to 19, and
 * mapBindings fills a twenty-slot array with the root in slot 0. The constructor passes the five
 * text views and three tab layouts to UnitSettingsBase and casts the remaining views to check
 * their types. It then clears the root's binding tag, registers on the root and marks itself
 * dirty. A rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.weather.radar.liveforecast.livewidget.R;

public final class UnitSettingsBinding extends UnitSettingsBase {

    /**
     * The values are the slot numbers; tab_f in slot 6 is the one view cast to TabItem.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.units_title, 1);
        viewIdMap.put(R.id.unit_data_container, 2);
        viewIdMap.put(R.id.tv_temperature_unit_title, 3);
        viewIdMap.put(R.id.temp_card, 4);
        viewIdMap.put(R.id.tempTabLayout, 5);
        viewIdMap.put(R.id.tab_f, 6);
        viewIdMap.put(R.id.tv_wind_unit_title, 7);
        viewIdMap.put(R.id.wind_card, 8);
        viewIdMap.put(R.id.windTabLayout, 9);
        viewIdMap.put(R.id.tv_time_unit_title, 10);
        viewIdMap.put(R.id.time_card, 11);
        viewIdMap.put(R.id.timeTabLayout, 12);
        viewIdMap.put(R.id.app_setting_title, 13);
        viewIdMap.put(R.id.app_setting_container, 14);
        viewIdMap.put(R.id.btn_remove_ads, 15);
        viewIdMap.put(R.id.btn_about_app, 16);
        viewIdMap.put(R.id.btn_share_app, 17);
        viewIdMap.put(R.id.btn_feedback, 18);
        viewIdMap.put(R.id.btn_privacy_policy, 19);
    }

    /**
     * -1, then 1 after the constructor's invalidateAll, then 0 after executeBindings.
     */
    public long dirtyFlags = -1L;

    public UnitSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: 19 mapped ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIdMap));
    }

    // Views found by mapBindings, indexed as in viewIdMap; slot 0 is the layout root
    private UnitSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows UnitSettingsBase, alphabetical by field: slot 16 (btn_about_app) first,
        // then slots 18, 19, 15 and 17 for the other TextViews, then tab layouts 5, 12 and 9.
        super(bindingComponent,
                root,
                (TextView) bindings[16],
                (TextView) bindings[18],
                (TextView) bindings[19],
                (TextView) bindings[15],
                (TextView) bindings[17],
                (TabLayout) bindings[5],
                (TabLayout) bindings[12],
                (TabLayout) bindings[9]
        );
        // The cards, titles and tab item are cast to check their types and kept only as locals.
        MaterialCardView appSettingContainer = (MaterialCardView) bindings[14];
        TextView appSettingTitle = (TextView) bindings[13];
        TabItem tabF = (TabItem) bindings[6];
        MaterialCardView tempCard = (MaterialCardView) bindings[4];
        MaterialCardView timeCard = (MaterialCardView) bindings[11];
        TextView tempUnitTitle = (TextView) bindings[3];
        TextView timeUnitTitle = (TextView) bindings[10];
        TextView windUnitTitle = (TextView) bindings[7];
        MaterialCardView unitDataContainer = (MaterialCardView) bindings[2];
        TextView unitsTitle = (TextView) bindings[1];
        MaterialCardView windCard = (MaterialCardView) bindings[8];
        ScrollView viewRoot = (ScrollView) bindings[0];
        // Slot 0 is the ScrollView root; clearing its tag removes the marker mapBindings used to
        // find it.
        viewRoot.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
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
        // Runs after the lock is released; the scheduled pass calls executeBindings.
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

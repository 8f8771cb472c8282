/*
 * Binds the hourly weather detail layout to the view fields of WeatherDetailBase. A static table
 * maps each view id to a slot in the array that mapBindings fills. The private constructor casts
 * those slots into the base constructor's parameter order, then registers the binding on the root
 * and marks it dirty. dirtyFlags, guarded by the instance lock, is the only state: invalidateAll
 * sets it, a scheduled rebind clears it in executeBindings, and hasPendingBindings reports whether
 * it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.NativeAdLayout;
import com.weather.radar.liveforecast.livewidget.R;

public final class HourlyWeatherDetailBinding extends WeatherDetailBase {

    /**
     * Maps each R.id to its slot in the bindings array. Slots run from 1 to 35 and slot 0 is left
     * for the root, so a new view needs the next free slot and a larger count at mapBindings.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.swipe_to_update, 1);
        viewIdMap.put(R.id.iv_weather_icon, 2);
        viewIdMap.put(R.id.line_divider2, 3);
        viewIdMap.put(R.id.tv_address, 4);
        viewIdMap.put(R.id.tv_temperature, 5);
        viewIdMap.put(R.id.tv_temperature_unit, 6);
        viewIdMap.put(R.id.tv_description, 7);
        viewIdMap.put(R.id.tv_max_tem_text, 8);
        viewIdMap.put(R.id.tv_min_tem_text, 9);
        viewIdMap.put(R.id.ads_container_layout, 10);
        viewIdMap.put(R.id.shimmer_layout, 11);
        viewIdMap.put(R.id.admob_place_holder, 12);
        viewIdMap.put(R.id.fb_place_holder, 13);
        viewIdMap.put(R.id.line_divider, 14);
        viewIdMap.put(R.id.tv_feels_like_tile, 15);
        viewIdMap.put(R.id.tv_feels_like_text, 16);
        viewIdMap.put(R.id.tv_visibility_tile, 17);
        viewIdMap.put(R.id.tv_visibility_text, 18);
        viewIdMap.put(R.id.tv_humidity_tile, 19);
        viewIdMap.put(R.id.tv_humidity_text, 20);
        viewIdMap.put(R.id.tv_pressure_tile, 21);
        viewIdMap.put(R.id.tv_pressure_text, 22);
        viewIdMap.put(R.id.tv_sunrise_tile, 23);
        viewIdMap.put(R.id.tv_sunrise_text, 24);
        viewIdMap.put(R.id.tv_sunset_tile, 25);
        viewIdMap.put(R.id.tv_sunset_text, 26);
        viewIdMap.put(R.id.tv_time_tile, 27);
        viewIdMap.put(R.id.tv_time_text, 28);
        viewIdMap.put(R.id.tv_cloud_tile, 29);
        viewIdMap.put(R.id.tv_cloud_text, 30);
        viewIdMap.put(R.id.tv_wind_tile, 31);
        viewIdMap.put(R.id.tv_wind_text, 32);
        viewIdMap.put(R.id.hourlyRV, 33);
        viewIdMap.put(R.id.tv_radar_tile, 34);
        viewIdMap.put(R.id.tv_details, 35);
    }

    /**
     * Nonzero means a rebind is pending: -1 before the constructor runs invalidateAll, 1 after it,
     * and 0 once executeBindings has run.
     */
    public long dirtyFlags = -1L;

    public HourlyWeatherDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the slot count: the 35 ids in viewIdMap plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, null, viewIdMap));
    }

    // Views found by mapBindings, indexed as in viewIdMap; slot 0 is the layout root
    private HourlyWeatherDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the WeatherDetailBase constructor, not the slot order; for
        // example slot 35 (tv_details) goes to detailsText and slot 33 (hourlyRV) goes to
        // hourlyRecyclerView.
        super(bindingComponent,
                root,
                (FrameLayout) bindings[12],
                (LinearLayout) bindings[10],
                (NativeAdLayout) bindings[13],
                (RecyclerView) bindings[33],
                (ImageView) bindings[2],
                (View) bindings[14],
                (View) bindings[3],
                (FrameLayout) bindings[11],
                (SwipeRefreshLayout) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[30],
                (TextView) bindings[7],
                (TextView) bindings[35],
                (TextView) bindings[16],
                (TextView) bindings[20],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[22],
                (TextView) bindings[24],
                (TextView) bindings[26],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[28],
                (TextView) bindings[18],
                (TextView) bindings[32]
        );
        // The title views are cast, which checks their types, but are kept only as locals, so the
        // binding has no field for them.
        TextView cloudTitle = (TextView) bindings[29];
        TextView feelsLikeTitle = (TextView) bindings[15];
        TextView humidityTitle = (TextView) bindings[19];
        TextView pressureTitle = (TextView) bindings[21];
        TextView radarTitle = (TextView) bindings[34];
        TextView sunriseTitle = (TextView) bindings[23];
        TextView sunsetTitle = (TextView) bindings[25];
        TextView timeTitle = (TextView) bindings[27];
        TextView visibilityTitle = (TextView) bindings[17];
        TextView windTitle = (TextView) bindings[31];
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read to place the root in slot 0, which frees the view's
        // plain tag.
        rootLayout.setTag(null);
        // Stores the binding on the root under R.id.dataBinding, where DataBindingUtil.getBinding
        // looks it up.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every field is assigned: it sets dirtyFlags to 1 and requests the first
        // rebind.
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
        // Called after the lock is released, so the lock is not held while the rebind is
        // scheduled; the scheduled pass calls executeBindings.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so clearing the flag is the whole bind;
            // hasPendingBindings then returns false until the next invalidateAll.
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

/*
 * Binds the daily forecast layout, which has no variables: mapBindings walks the inflated view
 * tree once into a 40-slot array, using idMap to place each known view id at its index, and the
 * private constructor casts each slot to its view type. Twenty-eight of the views go to the
 * FragmentDailyBinding superclass constructor by position, eleven more are cast but kept nowhere,
 * and the root is slot 0. A single dirty flag tracks pending bindings, and executeBindings only
 * clears it because there is nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.NativeAdLayout;
import com.weather.radar.liveforecast.livewidget.R;

public final class ForecastBinding extends FragmentDailyBinding
{

    /**
     * Maps view ids to slots 1 to 39; slot 0 is taken by the root, which has no entry here.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    public long dirtyFlags;

    public ForecastBinding( DataBindingComponent component, View view )
    {
        // The count of 40 must exceed the largest index in idMap, which is 39.
        this( component, view, ViewDataBinding.mapBindings( component, view, 40, null, idMap ) );
    }

    // Takes the mapped views so the layout is traversed only once
    private ForecastBinding( DataBindingComponent component, View view, Object[] objs )
    {
        // Arguments are positional, so each index must match the view type and parameter order the
        // superclass expects; for example, R.id.tv_address is put at 4 in idMap, and objs[4] is
        // the fifteenth argument. A wrong index either fails the cast here or puts the wrong view
        // in a field.
        super( component, view, (FrameLayout) objs[12], (LinearLayout) objs[10], (NativeAdLayout) objs[13], (ImageView) objs[28], (ImageView) objs[24], (ImageView) objs[29], (ImageView) objs[23], (ImageView) objs[27], (ImageView) objs[25], (ImageView) objs[2], (ImageView) objs[26], (View) objs[3], (FrameLayout) objs[11], (SwipeRefreshLayout) objs[1], (TextView) objs[4], (TextView) objs[7], (TextView) objs[39], (TextView) objs[36], (TextView) objs[8], (TextView) objs[9], (TextView) objs[32], (TextView) objs[37], (TextView) objs[31], (TextView) objs[5], (TextView) objs[6], (TextView) objs[35], (TextView) objs[33], (TextView) objs[34] );
        // Starts at -1, the constructor's invalidateAll() sets it to 1, and executeBindings() sets it to 0.
        this.dirtyFlags = -1L;
        // Views without a field of their own are still type-checked
        TextView cloudTileText = (TextView) objs[22];
        TextView friText = (TextView) objs[20];
        TextView monText = (TextView) objs[16];
        TextView radarTileText = (TextView) objs[38];
        TextView satText = (TextView) objs[21];
        TextView sunText = (TextView) objs[15];
        TextView thursText = (TextView) objs[19];
        TextView timeTileText = (TextView) objs[14];
        TextView tuesText = (TextView) objs[17];
        TextView wednesText = (TextView) objs[18];
        TextView windTileText = (TextView) objs[30];
        ConstraintLayout rootLayout = (ConstraintLayout) objs[0];
        // The root's tag is cleared once the root has been mapped.
        rootLayout.setTag( null );
        // Stored under R.id.dataBinding, so DataBindingUtil.getBinding on the root returns this
        // binding.
        view.setTag( R.id.dataBinding, this );
        // Requests the first rebind right away, so the binding counts as pending from
        // construction.
        invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        synchronized( this )
        {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Reports true until executeBindings() clears the flag.
     */
    @Override
    public final boolean hasPendingBindings()
    {
        synchronized( this )
        {
            // Read under the same lock that executeBindings and invalidateAll write under.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized( this )
        {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static
    {
        // Adding a view means a new index here, a larger slot count in the constructor and a
        // matching cast.
        idMap.put( R.id.swipe_to_update, 1 );
        idMap.put( R.id.iv_weather_icon, 2 );
        idMap.put( R.id.line_divider2, 3 );
        idMap.put( R.id.tv_address, 4 );
        idMap.put( R.id.tv_temperature, 5 );
        idMap.put( R.id.tv_temperature_unit, 6 );
        idMap.put( R.id.tv_description, 7 );
        idMap.put( R.id.tv_max_tem_text, 8 );
        idMap.put( R.id.tv_min_tem_text, 9 );
        idMap.put( R.id.ads_container_layout, 10 );
        idMap.put( R.id.shimmer_layout, 11 );
        idMap.put( R.id.admob_place_holder, 12 );
        idMap.put( R.id.fb_place_holder, 13 );
        idMap.put( R.id.tv_time_tile, 14 );
        idMap.put( R.id.tv_sun, 15 );
        idMap.put( R.id.tv_mon, 16 );
        idMap.put( R.id.tv_tues, 17 );
        idMap.put( R.id.tv_wednes, 18 );
        idMap.put( R.id.tv_thurs, 19 );
        idMap.put( R.id.tv_fri, 20 );
        idMap.put( R.id.tv_sat, 21 );
        idMap.put( R.id.tv_cloud_tile, 22 );
        idMap.put( R.id.iv_sun, 23 );
        idMap.put( R.id.iv_mon, 24 );
        idMap.put( R.id.iv_tue, 25 );
        idMap.put( R.id.iv_wed, 26 );
        idMap.put( R.id.iv_thu, 27 );
        idMap.put( R.id.iv_fri, 28 );
        idMap.put( R.id.iv_sat, 29 );
        idMap.put( R.id.tv_wind_tile, 30 );
        idMap.put( R.id.tv_temp_sun, 31 );
        idMap.put( R.id.tv_mon_temp, 32 );
        idMap.put( R.id.tv_tue_temp, 33 );
        idMap.put( R.id.tv_wed_temp, 34 );
        idMap.put( R.id.tv_thu_temp, 35 );
        idMap.put( R.id.tv_fri_temp, 36 );
        idMap.put( R.id.tv_sat_temp, 37 );
        idMap.put( R.id.tv_radar_tile, 38 );
        idMap.put( R.id.tv_details, 39 );
    }

    // No layout variables and no observed fields: the data binding compiler's generated answer.
    @Override
    public boolean setVariable( int variableId, Object variable )
    {
        // Returning false tells callers that no variable was accepted, whatever the id.
        return false;
    }

    @Override
    protected boolean onFieldChange( int localFieldId, Object object, int fieldId )
    {
        return false;
    }

}

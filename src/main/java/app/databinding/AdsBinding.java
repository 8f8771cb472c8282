/*
 * Binds an ads layout with no variables: mapBindings walks the inflated view tree once into an
 * eight-slot array, the private constructor casts each slot to its view type, and an included
 * loading_ad layout becomes a nested binding. Dirty state is one flag per binding, and invalidate,
 * execute and pending checks all forward to the nested binding, so both are refreshed and reported
 * together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;
import com.weather.radar.liveforecast.livewidget.R;

public final class AdsBinding extends AbstractAdsBase
{

    /**
     * Eight slots: 0 is the root, 1 holds the include, 2 is the included binding, and 3 to 7 come
     * from VIEWS_WITH_IDS.
     */
    public static final ViewDataBinding.IncludedLayouts idMap = new ViewDataBinding.IncludedLayouts( 8 );
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    public final AbstractAdBase nativeAdBinding;

    public AdsBinding( DataBindingComponent component, View view )
    {
        this( component, view, ViewDataBinding.mapBindings( component, view, 8, idMap, VIEWS_WITH_IDS ) );
    }

    // Takes the mapped views so the layout is traversed only once
    private AdsBinding( DataBindingComponent component, View view, Object[] objs )
    {
        // Worked mapping: R.id.admob_place_holder is put at 4, so objs[4] becomes adsContainer,
        // while slot 0, the root, becomes contentLayout.
        super( component, view, (FrameLayout) objs[4], (ConstraintLayout) objs[0], (View) objs[6], (FrameLayout) objs[1] );
        this.dirtyFlags = -1L;
        // Views without a field of their own are still type-checked
        LinearLayout adsContainerLayout = (LinearLayout) objs[3];
        Button exitButton = (Button) objs[7];
        NativeAdLayout fbPlaceHolder = (NativeAdLayout) objs[5];
        this.contentLayout.setTag( null );
        // Index 2 holds the binding created for the included loading_ad layout, not a plain view.
        this.nativeAdBinding = (AbstractAdBase) objs[2];
        if( this.nativeAdBinding != null )
        {
            setContainedBinding( this.nativeAdBinding );
        }
        this.placeholderLayout.setTag( null );
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it later.
        view.setTag( R.id.dataBinding, this );
        // Sets the flag to 1 and requests the first rebind, overwriting the -1 set above.
        invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        // Clears its own flag first, then executes the included binding.
        synchronized( this )
        {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn( this.nativeAdBinding );
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized( this )
        {
            if( this.dirtyFlags != 0L )
            {
                return true;
            }
        }
        // With its own flag clear, the answer depends on the included binding alone.
        return this.nativeAdBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll()
    {
        synchronized( this )
        {
            // Marks the included binding as well before calling requestRebind().
            this.dirtyFlags = 1L;
        }
        this.nativeAdBinding.invalidateAll();
        requestRebind();
    }

    static
    {
        String[] layoutNames = { "loading_ad" };
        int[] layoutIds = { 2 };
        int[] layoutResIds = { R.layout.loading_ad };
        // The include sits inside slot 1 and its binding is stored at slot 2.
        idMap.setIncludes( 1, layoutNames, layoutIds, layoutResIds );
        VIEWS_WITH_IDS = new SparseIntArray();

        VIEWS_WITH_IDS.put( R.id.ads_container_layout, 3 );
        VIEWS_WITH_IDS.put( R.id.admob_place_holder, 4 );
        VIEWS_WITH_IDS.put( R.id.fb_place_holder, 5 );
        VIEWS_WITH_IDS.put( R.id.line_divider, 6 );
        VIEWS_WITH_IDS.put( R.id.btnExit, 7 );
    }

    // No layout variables and no observed fields: the data binding compiler's generated answer.
    @Override
    public boolean setVariable( int variableId, Object variable )
    {
        return false;
    }

    @Override
    protected boolean onFieldChange( int localFieldId, Object object, int fieldId )
    {
        return false;
    }

}

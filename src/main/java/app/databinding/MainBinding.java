/*
 * Binds the main screen layout with no variables: mapBindings fills a six-slot array once, the
 * private constructor casts the slots into the MainBindingBase fields, and an included
 * loading_ad_banner layout becomes a nested binding. Invalidate, execute and pending checks all
 * forward to that nested binding, so the screen and its banner are refreshed and reported
 * together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.weather.radar.liveforecast.livewidget.R;

public final class MainBinding extends MainBindingBase
{

    /**
     * Slots: 0 is the root, 1 the ad container holding the include, 2 the included binding, 3 the
     * toolbar, 4 the content container and 5 the bottom navigation.
     */
    public static final ViewDataBinding.IncludedLayouts idMap = new ViewDataBinding.IncludedLayouts( 6 );
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    public final AbstractBindingBase loadingAdBannerBinding;

    public MainBinding( DataBindingComponent component, View view )
    {
        this( component, view, ViewDataBinding.mapBindings( component, view, 6, idMap, VIEWS_WITH_IDS ) );
    }

    // Takes the mapped views so the layout is traversed only once
    private MainBinding( DataBindingComponent component, View view, Object[] objs )
    {
        // Positional: objs[1] becomes adContainer, objs[5] bottomNavigation, objs[4]
        // contentContainer and objs[3] toolbar, matching the indices put in VIEWS_WITH_IDS below.
        super( component, view, (FrameLayout) objs[1], (BottomNavigationView) objs[5], (FrameLayout) objs[4], (Toolbar) objs[3] );
        this.dirtyFlags = -1L;
        this.adContainer.setTag( null );
        ConstraintLayout rootLayout = (ConstraintLayout) objs[0];
        rootLayout.setTag( null );
        // Slot 2 is the binding of the included layout; when present, it is attached to this
        // binding as a contained child binding.
        this.loadingAdBannerBinding = (AbstractBindingBase) objs[2];
        if( this.loadingAdBannerBinding != null )
        {
            setContainedBinding( this.loadingAdBannerBinding );
        }
        view.setTag( R.id.dataBinding, this );
        // Sets the flag to 1 and, through the forwarding in invalidateAll, marks the included
        // banner binding too.
        invalidateAll();
    }

    /**
     * Clears its own flag first, then executes the included binding.
     */
    @Override
    public final void executeBindings()
    {
        synchronized( this )
        {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn( this.loadingAdBannerBinding );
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
        // With its own flag clear, pending state comes only from the included banner binding.
        return this.loadingAdBannerBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll()
    {
        synchronized( this )
        {
            // Marks the included binding as well before calling requestRebind().
            this.dirtyFlags = 1L;
        }
        this.loadingAdBannerBinding.invalidateAll();
        requestRebind();
    }

    static
    {
        String[] layoutNames = { "loading_ad_banner" };
        int[] layoutIds = { 2 };
        int[] layoutResIds = { R.layout.loading_ad_banner };
        // The include is placed inside slot 1, and its binding is stored at slot 2.
        idMap.setIncludes( 1, layoutNames, layoutIds, layoutResIds );
        VIEWS_WITH_IDS = new SparseIntArray();

        VIEWS_WITH_IDS.put( R.id.toolbar, 3 );
        VIEWS_WITH_IDS.put( R.id.container, 4 );
        VIEWS_WITH_IDS.put( R.id.bottom_navigation, 5 );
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

package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weather.radar.liveforecast.livewidget.R;

public final class LoadingAdBannerBinding extends AbstractBindingBase
{

    /**
     * Starts at -1, the constructor's invalidateAll() sets it to 1, and executeBindings() sets it to 0.
     */
    public long dirtyFlags;

    public LoadingAdBannerBinding( DataBindingComponent component, View view )
    {
        super( component, view );
        this.dirtyFlags = -1L;
        // One bound slot, the root at index 0.
        Object[] objs = ViewDataBinding.mapBindings( component, view, 1, null, null );
        LinearLayout rootLayout = (LinearLayout) objs[0];
        rootLayout.setTag( null );
        // Tags the root so this binding can be found from its view.
        view.setTag( R.id.dataBinding, this );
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

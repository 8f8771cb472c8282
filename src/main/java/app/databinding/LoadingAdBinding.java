package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weather.radar.liveforecast.livewidget.R;

public final class LoadingAdBinding extends AbstractAdBase
{

    /**
     * Starts at -1, the constructor's e() sets it to 1, and a() sets it to 0.
     */
    public long dirtyFlags;

    public LoadingAdBinding( DataBindingComponent component, View view )
    {
        super( component, view );
        this.dirtyFlags = -1L;
        // One bound slot, the root at index 0.
        Object[] objs = ViewDataBinding.mapBindings( component, view, 1, null, null );
        RelativeLayout rootLayout = (RelativeLayout) objs[0];
        rootLayout.setTag( null );
        // Tags the root so this binding can be found from its view.
        view.setTag( R.id.dataBinding, this );
        e();
    }

    @Override
    public final void a()
    {
        synchronized( this )
        {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Reports true until a() clears the flag.
     */
    @Override
    public final boolean d()
    {
        synchronized( this )
        {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void e()
    {
        synchronized( this )
        {
            this.dirtyFlags = 1L;
        }
        h();
    }

}

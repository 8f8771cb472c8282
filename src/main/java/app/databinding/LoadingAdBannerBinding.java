package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weather.radar.liveforecast.livewidget.R;

public final class LoadingAdBannerBinding extends AbstractBindingBase
{

    /**
     * Starts at -1, the constructor's e() sets it to 1, and a() sets it to 0.
     */
    public long rootTag;

    public LoadingAdBannerBinding( DataBindingComponent component, View view )
    {
        super( component, view );
        this.rootTag = -1L;
        // One bound slot, the root at index 0.
        Object[] objs = ViewDataBinding.mapBindings( component, view, 1, null, null );
        LinearLayout rootLayout = (LinearLayout) objs[0];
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
            this.rootTag = 0L;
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
            return this.rootTag != 0L;
        }
    }

    @Override
    public final void e()
    {
        synchronized( this )
        {
            this.rootTag = 1L;
        }
        h();
    }

}

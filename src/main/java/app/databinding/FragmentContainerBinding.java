package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weather.radar.liveforecast.livewidget.R;

public final class FragmentContainerBinding extends AbstractFragmentBase
{

    /**
     * Maps fragment_container to index 1; the root takes index 0.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    public long dirtyFlags;

    public FragmentContainerBinding( DataBindingComponent component, View view )
    {
        // The count 2 is the root plus one id and must exceed the highest index in idMap.
        this( component, view, ViewDataBinding.mapBindings( component, view, 2, null, idMap ) );
    }

    // Takes the mapped views so the layout is traversed only once
    private FragmentContainerBinding( DataBindingComponent component, View view, Object[] objs )
    {
        // Slot 1 is fragment_container, as idMap sets below.
        super( component, view, (FrameLayout) objs[1] );
        // Starts at -1, the constructor's e() sets it to 1, and a() sets it to 0.
        this.dirtyFlags = -1L;
        ConstraintLayout rootLayout = (ConstraintLayout) objs[0];
        rootLayout.setTag( null );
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

    static
    {
        idMap.put( R.id.fragment_container, 1 );
    }

}

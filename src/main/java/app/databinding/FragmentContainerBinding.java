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
        // Starts at -1, the constructor's invalidateAll() sets it to 1, and executeBindings() sets it to 0.
        this.dirtyFlags = -1L;
        ConstraintLayout rootLayout = (ConstraintLayout) objs[0];
        rootLayout.setTag( null );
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

    static
    {
        idMap.put( R.id.fragment_container, 1 );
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

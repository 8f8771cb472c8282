package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weather.radar.liveforecast.livewidget.R;

/**
 * Binds the dialog's title, message and two buttons.
 */
public final class DialogBinding extends AbstractDialogBase
{

    public static final SparseIntArray idMap = new SparseIntArray();

    public long dirtyFlags;

    public DialogBinding( DataBindingComponent component, View view )
    {
        // Five slots: the root plus four ids.
        this( component, view, ViewDataBinding.mapBindings( component, view, 5, null, idMap ) );
    }

    // Takes the mapped views so the layout is traversed only once
    private DialogBinding( DataBindingComponent component, View view, Object[] objs )
    {
        // idMap gives title 1, message 2, cancel 3, proceed 4; the casts reorder them to match the
        // parameter order.
        super( component, view, (Button) objs[3], (Button) objs[4], (TextView) objs[2], (TextView) objs[1] );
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

    /**
     * Changing an index here means changing the matching cast in the constructor.
     */
    static
    {
        idMap.put( R.id.dialogTitle, 1 );
        idMap.put( R.id.dialogMessage, 2 );
        idMap.put( R.id.btnCancel, 3 );
        idMap.put( R.id.btnProceed, 4 );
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

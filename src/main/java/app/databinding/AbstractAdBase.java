/*
 * Data-binding base with no view fields of its own, declaring zero observable local fields to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractAdBase extends ViewDataBinding
{

    public AbstractAdBase( Object bindingComponent, View root )
    {
        super( bindingComponent, root, 0 );
    }

}

/*
 * Data-binding base exposing a single FrameLayout container view, set once from the subclass's
 * mapped views; no observable local fields are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractFragmentBase extends ViewDataBinding
{

    public final FrameLayout fragmentContainer;

    public AbstractFragmentBase( Object bindingComponent, View root, FrameLayout fragmentContainer )
    {
        super( bindingComponent, root, 0 );
        this.fragmentContainer = fragmentContainer;
    }

}

/*
 * Data-binding base that keeps four views of an ads layout as final fields, set once in the
 * constructor from the subclass's mapped views; it declares zero observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractAdsBase extends ViewDataBinding
{

    public final FrameLayout adsContainer;
    public final ConstraintLayout contentLayout;
    public final View dividerView;
    public final FrameLayout placeholderLayout;

    /**
     * Subclasses must pass ads container, content layout, divider, placeholder in this order.
     */
    public AbstractAdsBase( Object bindingComponent, View root, FrameLayout adsContainer, ConstraintLayout contentLayout, View divider, FrameLayout placeholder )
    {
        // Java requires the ViewDataBinding constructor to run first, so the fields are assigned
        // after it.
        super( bindingComponent, root, 0 );
        this.adsContainer = adsContainer;
        this.contentLayout = contentLayout;
        this.dividerView = divider;
        this.placeholderLayout = placeholder;
    }

}

/*
 * Abstract binding base for a layout that exposes no views as fields; it passes zero observed
 * fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBase extends ViewDataBinding {

    public EmptyLayoutBase(@NonNull Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }

}

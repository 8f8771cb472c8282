/*
 * Abstract binding base holding the permission screen's two buttons, its image view and a
 * ConstraintLayout container as final fields. The constructor sets each field once and passes zero
 * observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionBase extends ViewDataBinding {
    @NonNull
    public final Button allowButton;
    @NonNull
    public final Button notNowButton;
    @NonNull
    public final ImageView permissionView;
    /**
     * PermissionBinding fills this with the layout root, slot 0.
     */
    @NonNull
    public final ConstraintLayout permissionContainer;

    public PermissionBase(@NonNull Object bindingComponent, @NonNull View root,
            @NonNull Button allowButton,
            @NonNull Button notNowButton,
            @NonNull ImageView permissionView,
            @NonNull ConstraintLayout permissionContainer) {
        super(bindingComponent, root, 0);
        this.allowButton = allowButton;
        this.notNowButton = notNowButton;
        this.permissionView = permissionView;
        this.permissionContainer = permissionContainer;
    }

}

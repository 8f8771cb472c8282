/*
 * Data-binding base for a dialog layout, keeping its cancel and proceed buttons and its message
 * and title text views as final fields set once by the subclass; zero observable local fields are
 * declared.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDialogBase extends ViewDataBinding
{

    public final Button cancelButton;
    public final Button proceedButton;
    public final TextView dialogMessage;
    public final TextView dialogTitle;

    public AbstractDialogBase( Object bindingComponent, View view, Button cancelButton, Button proceedButton, TextView dialogMessage, TextView dialogTitle )
    {
        super( bindingComponent, view, 0 );
        this.cancelButton = cancelButton;
        this.proceedButton = proceedButton;
        this.dialogMessage = dialogMessage;
        this.dialogTitle = dialogTitle;
    }

}

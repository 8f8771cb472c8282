/*
 * Dialog click handler that closes the dialog.
 */
package dailyforecast.callbacks;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button that uses this listener dismisses.
        dialog.dismiss();
    }
}

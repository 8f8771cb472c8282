/*
 * Closes the dialog whose button was pressed, whichever button it was.
 */
package app.hourly;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialog, int which) {
            dialog.dismiss();
    }
}

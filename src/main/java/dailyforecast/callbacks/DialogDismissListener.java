package dailyforecast.callbacks;

import android.content.DialogInterface;

import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = FragmentDaily.DEFAULT_INDEX;
        // Only closes the dialog; which button was pressed is ignored.
        dialog.dismiss();
    }
}

package dailyforecast.callbacks;

import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily;

import app.databinding.FragmentDailyBinding;

/**
 * Fallback text for humidityText; a later PlaceNameSetter or PlaceNameUpdater run replaces it.
 */
public final class UnknownPlaceTask implements Runnable {

    public final FragmentDaily fragment;

    public UnknownPlaceTask(FragmentDaily daily) {
        fragment = daily;
    }

    @Override
    public final void run() {

        // set address
        ((FragmentDailyBinding) fragment.getBinding())
                .tvLocationName
                .setText("Unknown Place");
    }
}

package dailyforecast.callbacks;

import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily;

/**
 * Fallback text for the location name; a later PlaceNameSetter run replaces it.
 */
public final class UnknownPlaceTask implements Runnable {

    public final FragmentDaily fragment;

    public UnknownPlaceTask(FragmentDaily daily) {
        fragment = daily;
    }

    @Override
    public final void run() {

        // set address
        fragment.getBinding()
                .tvLocationName
                .setText("Unknown Place");
    }
}

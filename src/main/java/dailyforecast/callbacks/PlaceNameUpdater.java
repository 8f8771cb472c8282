package dailyforecast.callbacks;

import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily;

/**
 * Puts the given string into the location name, the same view that PlaceNameSetter and
 * UnknownPlaceTask write to.
 */
public final class PlaceNameUpdater implements Runnable {

    public final FragmentDaily fragment;
    public final String placeName;

    public PlaceNameUpdater(FragmentDaily daily, String placeName) {
        fragment = daily;
        this.placeName = placeName;
    }

    @Override
    public final void run() {
        fragment.getBinding().tvLocationName
                .setText(placeName);
    }
}

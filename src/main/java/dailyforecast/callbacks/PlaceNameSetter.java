package dailyforecast.callbacks;

import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily;

/**
 * Puts the given string into the location name, the same view that UnknownPlaceTask writes to:
 * whichever of these tasks runs last decides what the location name shows.
 */
public final class PlaceNameSetter implements Runnable {

    public final FragmentDaily fragment;
    public final String placeName;

    public PlaceNameSetter(FragmentDaily daily, String placeName) {
        fragment = daily;
        this.placeName = placeName;
    }

    @Override
    public final void run() {

        // set address
        fragment.getBinding().tvLocationName
                .setText(placeName);
    }
}

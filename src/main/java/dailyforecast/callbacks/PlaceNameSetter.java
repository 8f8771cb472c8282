package dailyforecast.callbacks;

import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily;

import app.databinding.FragmentDailyBinding;

/**
 * Same effect as PlaceNameUpdater: whichever of these tasks runs last decides what humidityText
 * shows.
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
        ((FragmentDailyBinding) fragment.getBinding()).tvLocationName
                .setText(placeName);
    }
}

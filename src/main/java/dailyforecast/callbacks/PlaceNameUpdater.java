package dailyforecast.callbacks;

import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily;

import app.databinding.FragmentDailyBinding;

/**
 * Puts the given string into humidityText, the same view that PlaceNameSetter and UnknownPlaceTask
 * write to.
 */
public final class PlaceNameUpdater implements Runnable {

    public final FragmentDaily fragment;
    public final String placeName;

    public PlaceNameUpdater(FragmentDaily daily, String humidText) {
        fragment = daily;
        placeName = humidText;
    }

    @Override
    public final void run() {
        final FragmentDaily daily = fragment;
        final String humidText = placeName;

        ((FragmentDailyBinding) daily.getBinding()).tvLocationName
                .setText(humidText);
    }
}

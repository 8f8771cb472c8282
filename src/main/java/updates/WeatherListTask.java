package updates;

import java.util.ArrayList;

import app.databinding.HomeBinding;
import base.BaseFragment;
import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.Weather;

/**
 * Shows the first condition of a weather list on a screen; kind 2 is the home screen's description
 * label. It sets a view directly, so it must run on the main thread.
 */
public final class WeatherListTask implements Runnable {
    public final int kind;
    public final BaseFragment fragment;
    public final ArrayList<Weather> weather;

    public WeatherListTask(int kind, BaseFragment fragment, ArrayList<Weather> weather) {
        this.kind = kind;
        this.fragment = fragment;
        this.weather = weather;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            ((HomeBinding) fragment.getBinding()).descriptionText.setText(weather.get(0).description);
        }
    }
}

package tasks;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import base.BaseFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.Clouds;
import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.Main;
import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.Sys;
import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.Weather;
import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.WeatherResponse;
import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.Wind;
import com.weather.radar.liveforecast.livewidget.ui.fragments.home.HomeFragment;

import app.databinding.HomeBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import viewmodel.WeatherViewModel;

/**
 * Fills the home screen from one parsed WeatherResponse. It sets views directly, so it must run on
 * the main thread. Each section checks its own part for null, so a partial response still fills
 * the other sections.
 */
public final class WeatherUiUpdater implements Runnable{
    public final WeatherResponse weatherResponse;
    public final HomeFragment fragment;
    public final FragmentActivity activity;

    @Override
    public final void run() {
        WeatherResponse weatherResponse = this.weatherResponse;
        BaseFragment weatherFragment = this.fragment;
        FragmentActivity activity = this.activity;
        int INITIAL_VALUE = HomeFragment.INITIAL_VALUE;

        // The weather list itself must be non-null. An empty list only skips the list update and
        // the icon load.
        ArrayList<Weather> weather = weatherResponse.weather;

        if (!weather.isEmpty()) {
            activity.runOnUiThread(new updates.WeatherListTask(2, weatherFragment, weather));
            RequestManager requestManager = Glide.with(activity);
            String icon = weather.get(0).icon;
            WeatherViewModel mViewModel = (WeatherViewModel) weatherFragment.appComponent.viewModel.getValue();
            RequestBuilder<Drawable> request = requestManager.load(mViewModel.getIconUrl(icon));
            DrawableTransitionOptions options = DrawableTransitionOptions.withCrossFade(200);
            request.transition(options).into(((HomeBinding)weatherFragment.getBinding()).weatherIcon);
        }

        Main currentData = weatherResponse.main;
        if (currentData != null) {
            Number temperature = currentData.temp;
            if (temperature != null) {
                // The cast truncates toward zero, so 21.9 shows as 21 and -0.5 shows as 0.
                double degreeCelecius = temperature.doubleValue();
                ((HomeBinding) weatherFragment.getBinding()).tempText.setText(String.valueOf((int) degreeCelecius));
                // Only the unit label changes here. The number is not converted, so the response
                // must already be in the chosen unit.
                if (weatherFragment.appComponent.getRepository().getTemperatureUnit() == 0) {
                    ((HomeBinding) weatherFragment.getBinding()).tempUnit.setText("°c");
                } else {
                    ((HomeBinding) weatherFragment.getBinding()).tempUnit.setText("°F");
                }
            }
        }

        // visibility

        Number visibility = weatherResponse.visibility;
        if (visibility != null) {
            // The value is treated as metres. With 10000 the display is "6.2Mil" (10000 / 1609),
            // or "10km" through integer division; 999 shows as "0km".
            int visi = visibility.intValue();
            try {
                if (weatherFragment.appComponent.getRepository().getDistanceUnit() == 0) {
                    TextView text = ((HomeBinding) weatherFragment.getBinding()).visibilityText;
                    // String.format uses the default locale, so the decimal separator may be a
                    // comma.
                    Object[] formatArgs = new Object[]{(double) visi / 1609};
                    String formatted = String.format("%.1fMil", Arrays.copyOf(formatArgs, 1));
                    text.setText(formatted);
                } else {
                    ((HomeBinding) weatherFragment.getBinding()).visibilityText.setText(visi / 1000 + "km");
                }
            } catch (Exception exception) {
                ((HomeBinding) weatherFragment.getBinding()).visibilityText.setText("--");
            }

        }

        // humidity, pressure, feels like, low and high

        Main main = weatherResponse.main;

        if (main != null) {
            ((HomeBinding) weatherFragment.getBinding()).humidityText.setText(main.humidity + "%");
            ((HomeBinding) weatherFragment.getBinding()).pressureText.setText(main.pressure + "hPa");
            // A null value is concatenated as text, giving for example "Low: null° c".
            Double feelsLike = main.feelsLike;
            Double tempMin = main.tempMin;
            Double tempMax = main.tempMax;
            if (weatherFragment.appComponent.getRepository().getTemperatureUnit() == 0) {
                ((HomeBinding) weatherFragment.getBinding()).feelsLikeText.setText((feelsLike != null ? Integer.valueOf((int) feelsLike.doubleValue()) : null) + "° c");
                ((HomeBinding) weatherFragment.getBinding()).lowText.setText("Low: " + (tempMin != null ? Integer.valueOf((int) tempMin.doubleValue()) : null) + "° c");
                ((HomeBinding) weatherFragment.getBinding()).highText.setText("High: " + (tempMax != null ? Integer.valueOf((int) tempMax.doubleValue()) : null) + "° c");
            } else {
                ((HomeBinding) weatherFragment.getBinding()).feelsLikeText.setText((feelsLike != null ? Integer.valueOf((int) feelsLike.doubleValue()) : null) + "° F");
                ((HomeBinding) weatherFragment.getBinding()).lowText.setText("Low: " + (tempMin != null ? Integer.valueOf((int) tempMin.doubleValue()) : null) + "° F");
                ((HomeBinding) weatherFragment.getBinding()).highText.setText("High: " + (tempMax != null ? Integer.valueOf((int) tempMax.doubleValue()) : null) + "° F");
            }

        }


        // sunrise and sunset

        Sys sys = weatherResponse.sys;
        if (sys != null) {
            Number sunriseValue = sys.sunrise;
            if (sunriseValue != null) {
                // The value is Unix seconds, so it is multiplied by 1000 for Date.
                // SimpleDateFormat formats in the device's default time zone, not the forecast
                // location's.
                long sunrise = sunriseValue.longValue();
                // Time format 0 selects the 12-hour pattern; any other value selects 24-hour.
                if (weatherFragment.appComponent.getRepository().getTimeFormat() == 0) {
                    TextView sunriseView = ((HomeBinding) weatherFragment.getBinding()).sunriseText;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
                    Date date = new Date(sunrise * 1000L);
                    String formatSunrise = simpleDateFormat.format(date);
                    sunriseView.setText(formatSunrise);
                } else {
                    TextView sunriseView = ((HomeBinding) weatherFragment.getBinding()).sunriseText;

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");

                    Date date = new Date(sunrise * 1000L);

                    String formatSunrise = simpleDateFormat.format(date);

                    sunriseView.setText(formatSunrise);
                }


            }
            Number sunsetValue = sys.sunset;
            if (sunsetValue != null) {
                long sunset = sunsetValue.longValue();
                if (weatherFragment.appComponent.getRepository().getTimeFormat() == 0) {
                    TextView sunsetView = ((HomeBinding) weatherFragment.getBinding()).sunsetText;
                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("hh:mm a");
                    Date date1 = new Date(sunset * 1000L);
                    String formatSunset = simpleDateFormat1.format(date1);
                    sunsetView.setText(formatSunset);
                } else {
                    TextView sunsetView = ((HomeBinding) weatherFragment.getBinding()).sunsetText;

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");

                    Date date = new Date(sunset * 1000L);

                    String formatSunset = simpleDateFormat.format(date);

                    sunsetView.setText(formatSunset);
                }


            }
        }

        // wind

        Wind wind = weatherResponse.wind;
        if (wind != null) {
            try {
                if (weatherFragment.appComponent.getRepository().getDistanceUnit() == 0) {
                    // A null speed throws on unboxing, and the catch then shows the raw value, for
                    // example "nullkm/h".
                    Double wind_speed = wind.speed;
                    // The speed is treated as m/s and multiplied by 2.237 for mph: 5 m/s gives
                    // "11.2Mil/h".
                    double windSpeed = wind_speed * 2.237;
                    TextView windView = ((HomeBinding) weatherFragment.getBinding()).windText;
                    Object[] formatArgs = new Object[]{windSpeed};
                    String formatted = String.format("%.1fMil/h", Arrays.copyOf(formatArgs, 1));
                    windView.setText(formatted);
                } else {
                    Double windSpeed = wind.speed;
                    // m/s is multiplied by 3.6 for km/h: 5 m/s gives "18.0km/h".
                    double wind_speed = windSpeed * 3.6;
                    TextView textView = ((HomeBinding) weatherFragment.getBinding()).windText;
                    Object[] formatArgs = new Object[]{wind_speed};
                    String formatted = String.format("%.1fkm/h", Arrays.copyOf(formatArgs, 1));
                    textView.setText(formatted);
                }
            } catch (Exception exception) {
                ((HomeBinding) weatherFragment.getBinding()).windText.setText(wind.speed + "km/h");
            }
        }

        // current time

        if (weatherFragment.appComponent.getRepository().getTimeFormat() == 0) {
            // Shows the device clock at the moment of the update, not a time taken from the
            // response.
            TextView textView = ((HomeBinding) weatherFragment.getBinding()).timeText;
            SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a");
            Date today = Calendar.getInstance().getTime();
            String formatToday = dateFormat.format(today);

            textView.setText(formatToday);
        } else {
            TextView textView = ((HomeBinding) weatherFragment.getBinding()).timeText;
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            Date today = Calendar.getInstance().getTime();
            String formatToday = dateFormat.format(today);

            textView.setText(formatToday);
        }


        // clouds

        Clouds cloud = weatherResponse.clouds;
        if (cloud != null) {
            Number cloudValue = cloud.all;
            if (cloudValue != null) {
                // The value is truncated to an int and shown as a percentage, for example "75%".
                int cloudCount = cloudValue.intValue();
                ((HomeBinding) weatherFragment.getBinding()).cloudsText.setText(cloudCount + "%");
            }
        }
    }

    public WeatherUiUpdater(WeatherResponse weatherResponse,HomeFragment fragment,FragmentActivity activity){
        this.weatherResponse = weatherResponse;
        this.fragment = fragment;
        this.activity = activity;
    }
}

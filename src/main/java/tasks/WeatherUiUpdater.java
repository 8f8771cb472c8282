/*
 * Fills the home screen's views from one parsed weather response: icon, temperature, visibility,
 * humidity, pressure, feels-like, low and high, sunrise and sunset, wind, current time and clouds.
 * Most sections skip themselves when their part of the response is null. The repository's
 * temperature, distance and time-format settings choose the labels and conversions, where 0 picks
 * the first branch. It sets views, so it must run on the main thread; WeatherSuccessListener posts
 * it through runOnUiThread.
 */
package tasks;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import viewmodel.WeatherViewModel;

public final class WeatherUiUpdater implements Runnable{
    public final WeatherResponse weatherResponse;
    public final HomeFragment fragment;
    public final FragmentActivity activity;

    @Override
    public final void run() {
        ArrayList<Weather> weather = weatherResponse.weather;

        // weather must be non-null. An empty list skips both the list update and the icon.
        if (!weather.isEmpty()) {
            // Called from the UI thread, runOnUiThread runs the task immediately rather than
            // queueing it.
            activity.runOnUiThread(new updates.WeatherListTask(2, fragment, weather));
            RequestManager requestManager = Glide.with(activity);
            // Only the first weather entry's icon code picks the image.
            String icon = weather.get(0).icon;
            WeatherViewModel viewModel = fragment.appComponent.viewModel.getValue();
            RequestBuilder<Drawable> request = requestManager.load(viewModel.getIconUrl(icon));
            // The icon fades in over 200 ms.
            DrawableTransitionOptions options = DrawableTransitionOptions.withCrossFade(200);
            request.transition(options).into(fragment.getBinding().weatherIcon);
        }

        Main currentData = weatherResponse.main;
        if (currentData != null) {
            Number temperature = currentData.temp;
            if (temperature != null) {
                double degrees = temperature.doubleValue();
                // The cast truncates toward zero, so 21.9 shows as "21" and -3.7 as "-3".
                fragment.getBinding().tempText.setText(String.valueOf((int) degrees));
                // Only the unit label follows the setting; no temperature conversion happens here.
                if (fragment.appComponent.getRepository().getTemperatureUnit() == 0) {
                    fragment.getBinding().tempUnit.setText("°c");
                } else {
                    fragment.getBinding().tempUnit.setText("°F");
                }
            }
        }

        // visibility

        Number visibility = weatherResponse.visibility;
        if (visibility != null) {
            // Divided by 1609 metres per mile, 10000 gives "6.2Mil". The km branch uses integer
            // division, so 9999 gives "9km". String.format uses the default locale, so the decimal
            // separator may be a comma.
            int visi = visibility.intValue();
            try {
                if (fragment.appComponent.getRepository().getDistanceUnit() == 0) {
                    TextView text = fragment.getBinding().visibilityText;
                    String formatted = String.format("%.1fMil", (double) visi / 1609);
                    text.setText(formatted);
                } else {
                    fragment.getBinding().visibilityText.setText(visi / 1000 + "km");
                }
            } catch (Exception exception) {
                // Any failure while formatting or reading settings leaves "--" instead of a stale
                // value.
                fragment.getBinding().visibilityText.setText("--");
            }

        }

        // humidity, pressure, feels like, low and high

        Main main = weatherResponse.main;

        if (main != null) {
            // Null humidity or pressure is concatenated as the text "null", for example "null%".
            fragment.getBinding().humidityText.setText(main.humidity + "%");
            fragment.getBinding().pressureText.setText(main.pressure + "hPa");
            Double feelsLike = main.feelsLike;
            Double tempMin = main.tempMin;
            Double tempMax = main.tempMax;
            if (fragment.appComponent.getRepository().getTemperatureUnit() == 0) {
                // A feels-like value of 25.6 shows "25° c", and a null one shows "null° c". The
                // low and high lines follow the same rule.
                fragment.getBinding().feelsLikeText.setText((feelsLike != null ? Integer.valueOf((int) feelsLike.doubleValue()) : null) + "° c");
                fragment.getBinding().lowText.setText("Low: " + (tempMin != null ? Integer.valueOf((int) tempMin.doubleValue()) : null) + "° c");
                fragment.getBinding().highText.setText("High: " + (tempMax != null ? Integer.valueOf((int) tempMax.doubleValue()) : null) + "° c");
            } else {
                fragment.getBinding().feelsLikeText.setText((feelsLike != null ? Integer.valueOf((int) feelsLike.doubleValue()) : null) + "° F");
                fragment.getBinding().lowText.setText("Low: " + (tempMin != null ? Integer.valueOf((int) tempMin.doubleValue()) : null) + "° F");
                fragment.getBinding().highText.setText("High: " + (tempMax != null ? Integer.valueOf((int) tempMax.doubleValue()) : null) + "° F");
            }

        }


        // sunrise and sunset

        Sys sys = weatherResponse.sys;
        if (sys != null) {
            Number sunriseValue = sys.sunrise;
            if (sunriseValue != null) {
                long sunrise = sunriseValue.longValue();
                // Timestamps are seconds since the epoch and are scaled to milliseconds for Date.
                // They are formatted in the device's default time zone, as "hh:mm a" (12-hour with
                // AM/PM) when the setting is 0, otherwise as 24-hour "HH:mm".
                if (fragment.appComponent.getRepository().getTimeFormat() == 0) {
                    TextView sunriseView = fragment.getBinding().sunriseText;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
                    Date date = new Date(sunrise * 1000L);
                    String formatSunrise = simpleDateFormat.format(date);
                    sunriseView.setText(formatSunrise);
                } else {
                    TextView sunriseView = fragment.getBinding().sunriseText;

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");

                    Date date = new Date(sunrise * 1000L);

                    String formatSunrise = simpleDateFormat.format(date);

                    sunriseView.setText(formatSunrise);
                }


            }
            Number sunsetValue = sys.sunset;
            if (sunsetValue != null) {
                long sunset = sunsetValue.longValue();
                // Same conversion and format choice as sunrise, applied to the sunset timestamp.
                if (fragment.appComponent.getRepository().getTimeFormat() == 0) {
                    TextView sunsetView = fragment.getBinding().sunsetText;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
                    Date date = new Date(sunset * 1000L);
                    String formatSunset = simpleDateFormat.format(date);
                    sunsetView.setText(formatSunset);
                } else {
                    TextView sunsetView = fragment.getBinding().sunsetText;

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
                if (fragment.appComponent.getRepository().getDistanceUnit() == 0) {
                    Double speed = wind.speed;
                    // Multiplying by 2.237 turns metres per second into miles per hour, so 5.0
                    // gives "11.2Mil/h". The other branch multiplies by 3.6, so 5.0 gives
                    // "18.0km/h".
                    double mph = speed * 2.237;
                    TextView windView = fragment.getBinding().windText;
                    String formatted = String.format("%.1fMil/h", mph);
                    windView.setText(formatted);
                } else {
                    Double speed = wind.speed;
                    double kmh = speed * 3.6;
                    TextView textView = fragment.getBinding().windText;
                    String formatted = String.format("%.1fkm/h", kmh);
                    textView.setText(formatted);
                }
            } catch (Exception exception) {
                // A null speed throws when unboxed, and the fallback then shows "nullkm/h"; other
                // failures show the raw speed with a km/h label.
                fragment.getBinding().windText.setText(wind.speed + "km/h");
            }
        }

        // current time

        if (fragment.appComponent.getRepository().getTimeFormat() == 0) {
            TextView textView = fragment.getBinding().timeText;
            SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a");
            Date today = Calendar.getInstance().getTime();
            String formatToday = dateFormat.format(today);

            textView.setText(formatToday);
        } else {
            TextView textView = fragment.getBinding().timeText;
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
                // The cloud value is shown as a whole percentage, so 40 becomes "40%".
                int cloudCount = cloudValue.intValue();
                fragment.getBinding().cloudsText.setText(cloudCount + "%");
            }
        }
    }

    public WeatherUiUpdater(WeatherResponse weatherResponse,HomeFragment fragment,FragmentActivity activity){
        this.weatherResponse = weatherResponse;
        this.fragment = fragment;
        this.activity = activity;
    }
}

/*
 * Fills the hourly fragment's current-conditions views from one WeatherResponse, a section at a
 * time: description and icon, temperature, visibility, humidity and pressure, feels-like with low
 * and high, sunrise and sunset, wind, the current clock time and cloud cover. A block is skipped
 * when its section or value is null. The unit labels and clock style come from the fragment's
 * repository: 0 picks the °c label, miles and the 12-hour clock, and any other value picks the
 * alternative. Only the description is posted through runOnUiThread; run sets every other view
 * itself.
 */
package app.hourly;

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
import com.weather.radar.liveforecast.livewidget.ui.fragments.hourly.FragmentHourly;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import viewmodel.WeatherViewModel;

public final class UpdateWeatherRunnable implements Runnable {

    /**
     * Used both to post the description to the UI thread and to bind the Glide request.
     */
    public final FragmentActivity activity;
    public final FragmentHourly fragment;
    public final WeatherResponse weatherResponse;

    public UpdateWeatherRunnable(WeatherResponse weatherResponse, FragmentHourly fragment, FragmentActivity activity) {
        this.weatherResponse = weatherResponse;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void run() {
        WeatherResponse response = this.weatherResponse;
        FragmentHourly hourly = this.fragment;
        FragmentActivity hostActivity = this.activity;
        ArrayList<Weather> weatherList = response.weather;

        // The description and the icon both come from element 0, so an empty list leaves both
        // views unchanged.
        if (!weatherList.isEmpty()) {
            hostActivity.runOnUiThread(new ShowFirstWeatherRunnable(hourly, weatherList));
            // Glide bound to the host activity ties the image request to that activity's
            // lifecycle.
            RequestManager requestManager = Glide.with(hostActivity);
            WeatherViewModel weatherViewModel = hourly.appComponent.viewModel.getValue();
            String icon = weatherList.get(0).icon;
            // The view model turns the icon code into the full URL that Glide loads.
            RequestBuilder<Drawable> requestBuilder = requestManager.load(weatherViewModel.getIconUrl(icon));
            DrawableTransitionOptions transition = new DrawableTransitionOptions();
            // The new icon fades in over 200 ms instead of replacing the old one at once.
            transition.crossFade(200);
            requestBuilder.transition(transition).into(hourly.getBinding().weatherIconView);
        }

        Main main = response.main;
        if (main != null) {
            Number temp = main.temp;
            if (temp != null) {
                double tempValue = temp.doubleValue();
                // The (int) cast truncates toward zero: 21.7 shows as 21 and -3.7 as -3. The
                // repository setting only picks the label, and the number is shown as received.
                hourly.getBinding().temperatureText.setText(String.valueOf((int)tempValue));
                if (hourly.appComponent.getRepository().getTemperatureUnit() == 0) {
                    hourly.getBinding().temperatureUnitText.setText("°c");
                } else {
                    hourly.getBinding().temperatureUnitText.setText("°F");
                }
            }
        }

        Number visibility = response.visibility;
        if (visibility != null) {
            int visibilityValue = visibility.intValue();

            // Distance unit 0 shows miles to one decimal, so 10000 / 1609 shows as 6.2Mil. Any
            // other unit uses integer division, so 9500 shows as 9km. Any exception here leaves
            // "--".
            try {
                if (hourly.appComponent.getRepository().getDistanceUnit() == 0) {
                    TextView visibilityText = hourly.getBinding().visibilityText;
                    // String.format uses the default locale, so the decimal separator may be a
                    // comma.
                    String text = String.format("%.1fMil", (double)visibilityValue / 1609);
                    visibilityText.setText(text);
                } else {
                    hourly.getBinding().visibilityText.setText(visibilityValue / 1000 + "km");
                }
            } catch (Exception e) {
                hourly.getBinding().visibilityText.setText("--");
            }
        }

        Main details = response.main;
        if (details != null) {
            // Humidity and pressure are appended as they are, so a missing value shows as the text
            // null.
            hourly.getBinding().humidityText.setText(details.humidity + "%");
            hourly.getBinding().pressureText.setText(details.pressure + "hPa");
            int temperatureUnit = hourly.appComponent.getRepository().getTemperatureUnit();
            Double feelsLike = details.feelsLike;
            Double tempMin = details.tempMin;
            Double tempMax = details.tempMax;
            // Uses the same truncating cast as the main temperature; a missing feels-like, low or
            // high value shows as null before the unit.
            if (temperatureUnit == 0) {
                hourly.getBinding().feelsLikeText.setText((feelsLike != null ? Integer.valueOf((int)feelsLike.doubleValue()) : null) + "° c");
                hourly.getBinding().minTemText.setText("Low: " + (tempMin != null ? Integer.valueOf((int)tempMin.doubleValue()) : null) + "° c");
                hourly.getBinding().maxTemText.setText("High: " + (tempMax != null ? Integer.valueOf((int)tempMax.doubleValue()) : null) + "° c");
            } else {
                hourly.getBinding().feelsLikeText.setText((feelsLike != null ? Integer.valueOf((int)feelsLike.doubleValue()) : null) + "° F");
                hourly.getBinding().minTemText.setText("Low: " + (tempMin != null ? Integer.valueOf((int)tempMin.doubleValue()) : null) + "° F");
                hourly.getBinding().maxTemText.setText("High: " + (tempMax != null ? Integer.valueOf((int)tempMax.doubleValue()) : null) + "° F");
            }
        }

        Sys sys = response.sys;
        if (sys != null) {
            Number sunrise = sys.sunrise;
            if (sunrise != null) {
                // Sunrise is in seconds, and multiplying by 1000 gives the milliseconds that Date
                // expects. SimpleDateFormat formats it in the device's default time zone.
                long sunriseTime = sunrise.longValue();

                // Time format 0 gives the 12-hour clock with an AM/PM marker, and any other value
                // gives the 24-hour clock.
                if (hourly.appComponent.getRepository().getTimeFormat() == 0) {
                    TextView sunriseText = hourly.getBinding().sunriseText;
                    String text = new SimpleDateFormat("hh:mm a").format(new Date(sunriseTime * 1000));
                    sunriseText.setText(text);
                } else {
                    TextView sunriseText = hourly.getBinding().sunriseText;
                    String text = new SimpleDateFormat("HH:mm")
                             .format(new Date(sunriseTime * 1000));
                    sunriseText.setText(text);
                }
            }

            Number sunset = sys.sunset;
            if (sunset != null) {
                // Sunset goes through the same seconds-to-milliseconds step and the same choice of
                // clock as sunrise.
                long sunsetTime = sunset.longValue();
                if (hourly.appComponent.getRepository().getTimeFormat() == 0) {
                    TextView sunsetText = hourly.getBinding().sunsetText;
                    String text = new SimpleDateFormat("hh:mm a").format(new Date(sunsetTime * 1000));
                    sunsetText.setText(text);
                } else {
                    TextView sunsetText = hourly.getBinding().sunsetText;
                    String text = new SimpleDateFormat("HH:mm")
                             .format(new Date(sunsetTime * 1000));
                    sunsetText.setText(text);
                }
            }
        }

        Wind wind = response.wind;
        if (wind != null) {
            try {
                // Speed 5.0 shows as 11.2Mil/h (times 2.237) or 18.0km/h (times 3.6). The Double
                // is unboxed here, so a null speed throws inside the try.
                if (hourly.appComponent.getRepository().getDistanceUnit() == 0) {
                    Double speed = wind.speed;
                    double milesPerHour = speed * 2.237;
                    TextView windText = hourly.getBinding().windText;
                    String text = String.format("%.1fMil/h", milesPerHour);
                    windText.setText(text);
                } else {
                    Double speed = wind.speed;
                    double kilometersPerHour = speed * 3.6;
                    TextView windText = hourly.getBinding().windText;
                    String text = String.format("%.1fkm/h", kilometersPerHour);
                    windText.setText(text);
                }
            } catch (Exception e) {
                // The catch writes the raw speed, unconverted, with a km/h suffix whatever the
                // unit setting is.
                hourly.getBinding().windText.setText(wind.speed + "km/h");
            }
        }

        // The time shown is the device's current time at the moment run executes, not a time taken
        // from the response.
        if (hourly.appComponent.getRepository().getTimeFormat() == 0) {
            TextView timeText = hourly.getBinding().timeText;
            DateFormat format = new SimpleDateFormat("hh:mm a");
            Date today = Calendar.getInstance().getTime();
            String text = format.format(today);
            timeText.setText(text);
        } else {
            TextView timeText = hourly.getBinding().timeText;
            DateFormat format = new SimpleDateFormat("HH:mm");
            Date today = Calendar.getInstance().getTime();
            String text = format.format(today);
            timeText.setText(text);
        }

        Clouds clouds = response.clouds;
        if (clouds != null) {
            Number all = clouds.all;
            if (all != null) {
                // Cloud cover is shown as an integer percentage, so 75 shows as 75%.
                int cloudiness = all.intValue();
                hourly.getBinding().cloudText.setText(cloudiness + "%");
            }
        }

    }


}

package tasks;

import com.android.volley.toolbox.StringRequest;

/**
 * Passes the url and both listeners to the superclass constructor and adds nothing else.
 */
public final class WeatherRequest extends StringRequest {
    public WeatherRequest(String url, WeatherSuccessListener WeatherSuccessListener, WeatherErrorListener weatherErrorListener) {
        super(url, WeatherSuccessListener,weatherErrorListener);
    }
}

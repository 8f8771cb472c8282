package tasks;

import y2.k_2;

/**
 * Passes the url and both listeners to the superclass constructor and adds nothing else.
 */
public final class WeatherRequest extends k_2 {
    public WeatherRequest(String url, WeatherSuccessListener WeatherSuccessListener, WeatherErrorListener weatherErrorListener) {
        super(url, WeatherSuccessListener,weatherErrorListener);
    }
}

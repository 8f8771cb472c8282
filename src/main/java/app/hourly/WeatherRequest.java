package app.hourly;

import app.network.handler.FragmentResponseHandler;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Adds nothing to BaseStringRequest. The url, listener and handler pass through unchanged.
 */
public final class WeatherRequest extends StringRequest {

    public WeatherRequest(String url, Response.Listener<String> listener, FragmentResponseHandler handler) {
        super(url, listener, handler);

    }

}

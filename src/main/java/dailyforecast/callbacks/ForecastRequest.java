package dailyforecast.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.network.handler.FragmentResponseHandler;

/**
 * Adds nothing to StringRequest; the url and both handlers go straight to the superclass.
 */
public final class ForecastRequest extends StringRequest {
    public ForecastRequest(String url, FragmentResponseHandler responseHandler, Response.ErrorListener errorListener) {
        super(url, responseHandler, errorListener);
    }
}

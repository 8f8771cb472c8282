package dailyforecast.callbacks;

import errors.RequestErrorListener;
import app.network.handler.FragmentResponseHandler;
import requests.BaseRequest;

/**
 * Adds nothing to BaseRequest; the string and both handlers go straight to the superclass.
 */
public final class ForecastRequest extends BaseRequest {
    public ForecastRequest(String str, FragmentResponseHandler responseHandler, RequestErrorListener errorListener) {
        super(str, responseHandler, errorListener);
    }
}

package app.hourly;

import app.network.handler.FragmentResponseHandler;

import listeners.ResponseListener;
import requests.BaseStringRequest;

/**
 * Adds nothing to BaseStringRequest. The url, listener and handler pass through unchanged.
 */
public final class WeatherRequest extends BaseStringRequest {

    public WeatherRequest(String url, ResponseListener listener, FragmentResponseHandler handler) {
        super(url, listener, handler);

    }

}

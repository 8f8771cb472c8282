/*
 * Volley error listener that only prints the error's stack trace and shows the user nothing.
 */
package app.hourly;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}

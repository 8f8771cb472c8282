/*
 * Serves as a Volley success listener, a Volley error listener and a scheduling callback in one
 * class, with the two constructor objects cast differently by whichever callback fires. A success
 * response is parsed as weather JSON and handed to a task run on the activity's UI thread. An
 * error resets the hourly fragment's fetch flag and posts a placeholder task, while onScheduled
 * completes a Task with the report or the exception. Failures inside the success and error paths
 * are sent to CrashReporter, falling back to ErrorLogger if reporting itself throws.
 */
package app.network.handler;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.WeatherResponse;
import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily;
import com.weather.radar.liveforecast.livewidget.ui.fragments.hourly.FragmentHourly;

import dailyforecast.callbacks.PlaceholderTextTask;
import dailyforecast.callbacks.WeatherUpdateTask;

import app.analytics.CrashReporter;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import app.queue.QueuedReport;
import app.runtime.ErrorLogger;
import app.transport.ScheduleCallback;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * primary and secondary are untyped, and each callback casts them differently. onResponse expects
 * FragmentDaily and FragmentActivity, onScheduled expects TaskCompletionSource and QueuedReport, and
 * onErrorResponse expects FragmentHourly and FragmentActivity.
 */
public final class FragmentResponseHandler implements ScheduleCallback, Response.Listener, Response.ErrorListener {

    public final Object primary;
    public final Object secondary;

    @Override
    public final void onResponse(Object response) {
        FragmentDaily fragmentDaily = (FragmentDaily) this.primary;
        FragmentActivity mActivity = (FragmentActivity) this.secondary;
        String recResponse = (String) response;
        // These checks sit outside the try block, so a null fragment or activity throws
        // NullPointerException to the caller instead of being reported.
        Intrinsics.checkNotNullParameter(fragmentDaily, "this$0");
        Intrinsics.checkNotNullParameter(mActivity, "$mActivity");
        // The flag is cleared before parsing, so it ends up false whether parsing succeeds or
        // fails.
        fragmentDaily.locationRequested = false;
        try {
            Intrinsics.checkNotNullExpressionValue(recResponse, "response");
            Log.d("WeatherInformation", recResponse);
            WeatherResponse weatherResponse = new Gson().fromJson(recResponse, WeatherResponse.class);
            // A null parse result, which Gson gives for empty input, fails this check and goes to
            // the catch block like a malformed body.
            Intrinsics.checkNotNullExpressionValue(weatherResponse, "gson.fromJson(response, \u2026therResponse::class.java)");

            // Updating UI by fetch weather api responses
            mActivity.runOnUiThread(new WeatherUpdateTask(weatherResponse, mActivity, fragmentDaily));
        } catch (Exception e) {
            // Any exception from parsing or posting the update is logged and recorded, and the UI
            // is left unchanged.
            try {
                CrashReporter.getInstance().log("jsonTag");
                CrashReporter.getInstance().recordException(e);
                Log.e("firebase_tag", String.valueOf(e.getMessage()));
            } catch (Exception e2) {
                ErrorLogger.logError(e2, "firebase_tag");
            }
        }
    }

    @Override
    public final void onScheduled(Exception exc) {
        TaskCompletionSource completionSource = (TaskCompletionSource) this.primary;
        QueuedReport report = (QueuedReport) this.secondary;
        // Exactly one of setException or setResult is called, chosen by whether exc is null.
        if (exc != null) {
            completionSource.setException(exc);
        } else {
            completionSource.setResult(report);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        FragmentHourly fragmentHourly = (FragmentHourly) this.primary;
        Activity mActivity = (FragmentActivity) this.secondary;
        Intrinsics.checkNotNullParameter(fragmentHourly, "this$0");
        Intrinsics.checkNotNullParameter(mActivity, "$mActivity");
        // The error itself is not inspected; every failure resets the flag and posts the same
        // placeholder task.
        fragmentHourly.isWeatherFetched = false;
        try {
            mActivity.runOnUiThread(new PlaceholderTextTask(fragmentHourly, 1));
        } catch (Exception e) {
            try {
                CrashReporter.getInstance().log("WeatherTag");
                CrashReporter.getInstance().recordException(e);
                Log.e("firebase_tag", String.valueOf(e.getMessage()));
            } catch (Exception e2) {
                ErrorLogger.logError(e2, "firebase_tag");
            }
        }
    }

    /**
     * The arguments are stored unchecked, so a wrong type only surfaces as ClassCastException when
     * a callback casts it.
     */
    public FragmentResponseHandler(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}

package app.network.handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;

import app.encoders.DataWriter;
import app.report.Report;
import app.serialization.ReportJson;
import app.transport.PayloadTransform;

public final class JsonBytesHandler implements Response.ErrorListener, PayloadTransform {

    @Override
    public final void onErrorResponse(VolleyError error) {
        int defaultIndex = FragmentDaily.DEFAULT_INDEX;
        error.printStackTrace();
    }

    /**
     * obj must be a Report, otherwise the cast throws ClassCastException. Returns the JSON text
     * encoded as UTF-8 bytes.
     */
    @Override
    public final Object apply(Object obj) {
        Report report = (Report) obj;
        ReportTransform.instance.getClass();
        DataWriter encoder = ReportJson.encoder;
        encoder.getClass();
        StringWriter stringWriter = new StringWriter();
        try {
            encoder.encode(report, stringWriter);
        } catch (IOException unused) {
        }
        return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
    }
}

/*
 * Serializes a Report to JSON bytes for a transport, and doubles as a Volley error listener that
 * only prints the error's stack trace.
 */
package app.network.handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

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
        error.printStackTrace();
    }

    /**
     * value must be a Report, otherwise the cast throws ClassCastException. Returns the JSON text
     * encoded as UTF-8 bytes.
     */
    @Override
    public final Object apply(Object value) {
        Report report = (Report) value;
        ReportTransform.instance.getClass();
        DataWriter encoder = ReportJson.encoder;
        // These getClass calls only dereference their targets, throwing NullPointerException if
        // either is null.
        encoder.getClass();
        StringWriter stringWriter = new StringWriter();
        try {
            encoder.encode(report, stringWriter);
        } catch (IOException unused) {
        }
        return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
    }
}

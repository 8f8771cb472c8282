/*
 * Writes a Report as a single JSON object with its three fields in a fixed order, through a Gson
 * JsonWriter wrapped around the caller's writer.
 */
package app.serialization;

import app.encoders.DataWriter;
import app.report.Report;

import com.google.gson.stream.JsonWriter;

/** The JSON form of a report: {"id":..,"timestamp":..,"text":..}. */
public final class ReportJson {
    public static final DataWriter encoder = (value, writer) -> {
        // Any value that is not a Report throws ClassCastException here.
        Report report = (Report) value;
        JsonWriter json = new JsonWriter(writer);
        json.beginObject();
        json.name("id").value(report.id);
        json.name("timestamp").value(report.timestamp);
        json.name("text").value(report.text);
        json.endObject();
        // Flushes the JSON into the writer without closing it, so the caller keeps ownership of
        // the writer.
        json.flush();
    };

    private ReportJson() {
    }
}

package app.analytics.events;

import android.os.Bundle;

/** One analytics event: its name and parameters. */
public final class AnalyticsEvent {
    public final String name;
    public final Bundle params;

    public AnalyticsEvent(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }
}

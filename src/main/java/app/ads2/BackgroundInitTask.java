package app.ads2;

import com.google.firebase.crashlytics.internal.settings.a_2;

import java.util.concurrent.Callable;

/** The controller's background init: trims the stored reports to what the settings allow. */
public final class BackgroundInitTask implements Callable<Integer> {
    public final CrashlyticsController controller;
    public final a_2 settings;

    public BackgroundInitTask(CrashlyticsController controller, a_2 settings) {
        this.controller = controller;
        this.settings = settings;
    }

    @Override
    public final Integer call() {
        return controller.reportManager.trimReports(settings.maxStoredReports);
    }
}

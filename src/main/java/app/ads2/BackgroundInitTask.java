package app.ads2;

import com.google.firebase.crashlytics.internal.settings.ReportSettings;

import java.util.concurrent.Callable;

/** The controller's background init: trims the stored reports to what the settings allow. */
public final class BackgroundInitTask implements Callable<Integer> {
    public final CrashlyticsController controller;
    public final ReportSettings settings;

    public BackgroundInitTask(CrashlyticsController controller, ReportSettings settings) {
        this.controller = controller;
        this.settings = settings;
    }

    @Override
    public final Integer call() {
        return controller.reportManager.trimReports(settings.maxStoredReports);
    }
}

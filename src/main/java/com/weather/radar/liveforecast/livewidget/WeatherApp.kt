/*
 * Wires up the app's startup in onCreate, where the order of steps matters. Crash reporting is
 * installed first. Next the transport runtime is built around one EventStore and published to
 * JobInfoSchedulerService. Only after that can the coordinator persist crash payloads and schedule
 * their upload. Koin and the app-open ad manager come last, and onTerminate stops Koin.
 */
package com.weather.radar.liveforecast.livewidget

import android.app.Application
import app.ads2.ReportingCoordinator
import app.analytics.CrashReporter
import app.analytics.SettingsTask
import app.runtime.BackendFactory
import app.runtime.TransportRuntime
import clock.WallClock
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.crashlytics.internal.settings.ReportSettings
import com.weather.radar.liveforecast.livewidget.adsconfig.AppOpenManager
import encoder.EventEncoder
import inject.Provider
import java.util.concurrent.Executors
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import scheduler.Scheduler
import scheduling.JobInfoSchedulerProvider
import store.ClientMetricsStore
import store.EventStore
import transport.DefaultTransportJob
import utils.RemoteConfigHelper
import utils.Repository
import viewmodel.WeatherViewModel

/**
 * Installs crash reporting, builds the event transport that the job service runs and sends the
 * stored reports through it, starts Koin with what DIComponent injects, and sets up the app-open ad.
 */
class WeatherApp : Application() {

    override fun onCreate() {
        super.onCreate()
        val controller = CrashReporter.install(this).controller
        // This one store instance is handed to the backend, to the scheduler provider and to the
        // coordinator's persist call, so all three share it.
        val eventStore = EventStore(WallClock.WallClockHolder.INSTANCE.get())
        val runtime = BackendFactory(Provider { this }, Provider { EventEncoder { it as ByteArray } }, Provider { eventStore },
            JobInfoSchedulerProvider({ this }, { eventStore }, WallClock.WallClockHolder.INSTANCE),
            Provider { Executors.newSingleThreadExecutor() }, Provider { Scheduler(5_000L) }, Provider { ClientMetricsStore() }).get() as TransportRuntime
        // This is published before anything is scheduled because
        // JobInfoSchedulerService.onStartJob returns false while runtime is null, so a job started
        // before this line would do nothing.
        JobInfoSchedulerService.runtime = runtime
        val job = DefaultTransportJob("cct", 1)
        val coordinator = ReportingCoordinator(controller.reportManager) { payload, callback ->
            eventStore.persist(job, "crash", payload)
            runtime.jobScheduler.schedule(job, 1)
            // The callback gets null as soon as the job is scheduled, not when the upload ends.
            callback.onScheduled(null)
        }
        // Both run on the controller's one thread: the stored reports are trimmed, then sent.
        SettingsTask(true, controller, ReportSettings(MAX_STORED_REPORTS)).call()
        controller.executor.execute(coordinator::sendReports)
        startKoin {
            androidContext(this@WeatherApp)
            modules(appModule)
        }
        AppOpenManager(this)
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    companion object {
        /**
         * Passed to SettingsTask as ReportSettings.maxStoredReports. Used as the max of
         * ReportManager.trimReports, 11 stored reports would lose indices 0 to 2, which are the
         * three oldest by their zero-padded names.
         */
        const val MAX_STORED_REPORTS = 8

        /**
         * Koin keeps one Repository and one RemoteConfigHelper for the app's life and builds a new
         * WeatherViewModel each time one is asked for.
         */
        val appModule = module {
            single { Repository(androidContext()) }
            single { RemoteConfigHelper() }
            factory { WeatherViewModel() }
        }
    }
}

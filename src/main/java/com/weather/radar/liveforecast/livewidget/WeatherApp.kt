package com.weather.radar.liveforecast.livewidget

import android.app.Application
import app.analytics.CrashReporter
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import utils.RemoteConfigHelper
import utils.Repository
import viewmodel.WeatherViewModel

/**
 * Installs crash reporting and starts Koin with what DIComponent injects.
 */
class WeatherApp : Application() {

    override fun onCreate() {
        super.onCreate()
        CrashReporter.install(this)
        startKoin {
            androidContext(this@WeatherApp)
            modules(appModule)
        }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    companion object {
        val appModule = module {
            single { Repository(androidContext()) }
            single { RemoteConfigHelper() }
            factory { WeatherViewModel() }
        }
    }
}

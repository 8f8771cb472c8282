package com.weather.radar.liveforecast.livewidget

import android.app.Application
import app.analytics.CrashReporter
import com.weather.radar.liveforecast.livewidget.adsconfig.AppOpenManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import utils.RemoteConfigHelper
import utils.Repository
import viewmodel.WeatherViewModel

/**
 * Installs crash reporting, starts Koin with what DIComponent injects, and sets up the app-open ad.
 */
class WeatherApp : Application() {

    override fun onCreate() {
        super.onCreate()
        CrashReporter.install(this)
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
        val appModule = module {
            single { Repository(androidContext()) }
            single { RemoteConfigHelper() }
            factory { WeatherViewModel() }
        }
    }
}

/*
 * Resolves Repository, RemoteConfigHelper and WeatherViewModel through Koin as Lazy values, so
 * each instance is looked up only when its value is first read, for example on the first
 * getRepository or getHelper call.
 */
package com.weather.radar.liveforecast.livewidget.helpers.di

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import utils.RemoteConfigHelper
import utils.Repository
import viewmodel.WeatherViewModel

class DIComponent : KoinComponent {

     fun getRepository() = repositoryLazy.value

     fun getHelper() = helperLazy.value

    val repositoryLazy = inject<Repository>()

    val helperLazy = inject<RemoteConfigHelper>()

    @JvmField
    val viewModel = inject<WeatherViewModel>()
}

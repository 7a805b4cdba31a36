/*
 * The application entry point starts Koin dependency injection with the listed modules and then
 * initialises analytics. Once the Firebase instance token arrives, it records that token in the
 * config helper, and it initialises Google Places with the configured API key. The configHelper
 * and analytics fields are Koin lazy injections, so they must not be read before startKoin runs,
 * and onCreate keeps that order.
 */
package com.jalroza.ui

import android.app.Application
import com.jalroza.domain.utils.config.ConfigHelperInterface
import com.google.android.libraries.places.api.Places
import com.google.firebase.iid.FirebaseInstanceId
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import unnamed.AnalyticsManager
import unnamed.module
import unnamed.configurationModule
import unnamed.gsonModule
import unnamed.loggingModule
import unnamed.mockedModule
import unnamed.moshiModule
import unnamed.networkModule
import unnamed.persistenceModule

class FiestaApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        // Init DI.
        startKoin {
            androidLogger()
            androidContext(this@FiestaApplication)
            modules(listOf(
                mockedModule(),
                module,
                moshiModule(),
                loggingModule().value,
                networkModule().value,
                persistenceModule().value,
                gsonModule().value,
                configurationModule().value
            ))
        }

        // Init analytics.
        analytics.init(applicationContext)

        // Init Firebase tools.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener {
            // This keeps only the token's first 54 characters, and a shorter token makes substring
            // throw inside the listener.
            configHelper.setFirebaseInstanceId(it.token.substring(0, 54))
        }

        // Init Google Places.
        val placesApiKey = configHelper.getPlacesApiKey() ?: ""
        // A missing key becomes an empty string, so Places is still initialised.
        Places.initialize(this, placesApiKey)
    }

    private val configHelper by inject<ConfigHelperInterface>()
    private val analytics by inject<AnalyticsManager>()
}

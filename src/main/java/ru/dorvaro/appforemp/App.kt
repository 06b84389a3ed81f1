/*
 * Application subclass that sets up crash and analytics reporting when the process starts, with
 * Firebase first and then AppMetrica.
 */
package ru.dorvaro.appforemp

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        initFirebase()
        initYandexMetrica()
    }

    private fun initFirebase() {
        FirebaseApp.initializeApp(applicationContext)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        val phone = SharedPreferencesHelper.getString(this, "phone")
        // Crash reports are tagged with the value saved in preferences under "phone".
        FirebaseCrashlytics.getInstance().setUserId(phone)
    }

    private fun initYandexMetrica() {
        val appMetricKey = "YOUR_APPMETRICA_API_KEY"
        val appVersion = "2.6.16"

        // Turns on crash reporting, logs and statistics, turns off location and installed-app
        // collection, and counts the first activation as an update.
        val configBuilder = YandexMetricaConfig.newConfigBuilder( appMetricKey )
            .withAppVersion(appVersion)
            .withCrashReporting(true)
            .withLocationTracking(false)
            .withLogs()
            .withInstalledAppCollecting(false)
            .handleFirstActivationAsUpdate(true)
            .withStatisticsSending(true)

        YandexMetrica.activate( applicationContext, configBuilder.build() )
        // Activity auto-tracking is enabled only after activate has run.
        YandexMetrica.enableActivityAutoTracking( this )
    }
}

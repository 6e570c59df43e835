/*
 * Sets up the process on start: an SDK configuration runs behind the h.g() check, then, in the
 * main process only, one Flutter engine is built, wired to plugins, channels and background
 * services, cached under a fixed key and only then started at its Dart entrypoint. A notification
 * channel and three map event reporters are set up in every process. The companion holds state
 * shared with MainActivity and MainService.
 */
package ru.yandex.taximeter.yandex_driver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.SystemClock
import com.dexterous.flutterlocalnotifications.FlutterLocalNotificationsBackgroundService
import com.huawei.hms.flutter.push.backgroundmessaging.BackgroundMessagingService
import com.jakewharton.processphoenix.ProcessPhoenix
import com.yandex.passport.api.h
import com.yandex.passport.api.v
import com.yango.driver.R
import io.appmetrica.analytics.MviTimestamp
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.EventChannel
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import ru.yandex.taximeter.yandex_driver.services.protector.ProtectorSdkPictureSaverInteractor
import ru.yandex.taximeter.yx_overlays.flutter.FlutterOverlay
import ru.yandex.yx_appmetrica.YxAppmetricaPlugin
import unnamed.AnalyticsRegistry
import unnamed.DependencyRegistry
import unnamed.DeviceQuirks
import unnamed.EngineTracker
import unnamed.EventSinkHolder
import unnamed.FeatureInitializer
import unnamed.FlutterYandexMapkitPlugin
import unnamed.ProcessChecker
import unnamed.SentinelPlugin

class Application: android.app.Application() {
    companion object {
        /**
         * Assigned only in the main-process branch of onCreate, so reading these before that
         * point, or from another process, throws UninitializedPropertyAccessException.
         */
        lateinit var mainServiceManager: MainServiceManager
        lateinit var mainServiceChannel: MainServiceChannelHandler
        lateinit var bootCompleteChannel: EventChannel
        /**
         * Starts false; the first MainActivity.onResume passes its negation (true) to setFirstView
         * and then sets it true, so every later resume in this process passes false.
         */
        var isDelayedReportingEnabled = false

        private var analyticsRegistry = AnalyticsRegistry()
        private val engineTracker = EngineTracker()
        /**
         * Captured when the class is initialized, before any instance or onCreate exists, so it
         * marks a point close to process start.
         */
        val startRealtime = StartupTimeChannel(SystemClock.elapsedRealtime())
        /**
         * Given to the appmetrica plugin below and subtracted from the screen timestamp in
         * MainActivity.onCreate.
         */
        val appStartTimestamp: MviTimestamp = MviTimestamp.now()
    }

    private val pictureSaverInteractor = ProtectorSdkPictureSaverInteractor()

    override fun onCreate() {
        super.onCreate()

        if (h.g()) {
            val licenseResourceName = "passport_legal_license_url"
            // getIdentifier looks the string up by name at run time and returns 0 when this build
            // has no such resource; the URL then stays null and the matching builder call below is
            // skipped.
            val passportDefaultLegalLicenseUrlResId = getResources().getIdentifier(licenseResourceName, "string", getPackageName())
            val licenseUrl = if (passportDefaultLegalLicenseUrlResId != 0) getResources().getString(passportDefaultLegalLicenseUrlResId) else null

            val privacyResourceName = "passport_privacy_policy_url"
            val passportDefaultPrivacyPolicyUrlResId = getResources().getIdentifier(privacyResourceName, "string", getPackageName())
            val privacyUrl = if (passportDefaultPrivacyPolicyUrlResId != 0) getResources().getString(passportDefaultPrivacyPolicyUrlResId) else null

            val sdkConfigBuilder = h.e()
                .r(
                    h.PASSPORT_ENVIRONMENT_TESTING,
                    v.i0.a(
                        "jhi+SoWWv5mDWsDth37drPga55UJQtESpghrPjFO+TSI31qLpXH+aJi2heKGyZwu",
                        "3U2/T9acvpvbDcnuh33crxgCSzpYY7k4YNbhNGqDE+715DAQ6o3KmNVvOSH3XGz+"
                    ),
                )
                .r(
                    h.PASSPORT_ENVIRONMENT_PRODUCTION,
                    v.i0.a(
                        "2h+yStKd552GX8G6hyiMq+TwGLMkOmd23HZK8K33xksOubPnycAYxNm1KiqaXu1t",
                        "2BHiG4TGtZ2BX5G9hyzdrj+1sHHRMigMSrLtYI6j7xCHjFyyVOysanmBEsWgn7aa",
                    ),
                )

            licenseUrl?.let { sdkConfigBuilder.y(it) }
            privacyUrl?.let { sdkConfigBuilder.a(it) }

            h.f(this, sdkConfigBuilder.build())
        }

        // Only the main process builds the engine and assigns the companion's lateinit fields.
        if (ProcessChecker.isMainProcess(this)) {
            val isEngineCached = FlutterEngineCache.getInstance().contains("flutter_yandex_driver_ui_engine")

            // The cached state is only reported; a new engine is still created, and the put below
            // replaces whatever was stored under the key.
            if (isEngineCached) {
                analyticsRegistry.reportEvent("engine_cache_status", mapOf(
                    "contains" to "true",
                    "thread_name" to Thread.currentThread().name,
                ))
            }

            // No Dart VM flags, automatic plugin registration on and no waiting for restoration
            // data; automatic registration is what lets plugins.get find YxAppmetricaPlugin.
            val flutterEngine = FlutterEngine(this, emptyArray(), true, false)
            val appmetrica = flutterEngine.plugins.get(YxAppmetricaPlugin::class.java)
            if (appmetrica != null) {
                (appmetrica as YxAppmetricaPlugin).setMviTimestamp(appStartTimestamp)
            }
            flutterEngine.plugins.add(SentinelPlugin())
            flutterEngine.addEngineLifecycleListener(AppmetricaEngineListener())

            // Same key that MainActivity returns from getEngineCacheKey.
            FlutterEngineCache.getInstance().put("flutter_yandex_driver_ui_engine", flutterEngine)

            mainServiceManager = MainServiceManager(this)
            mainServiceChannel = MainServiceChannelHandler(mainServiceManager)

            // BootCompleteStreamHandler serves this channel and replays a boot that was seen
            // before the Dart side subscribed.
            bootCompleteChannel = EventChannel(flutterEngine.dartExecutor.binaryMessenger, "boot_complete_events")
            bootCompleteChannel.setStreamHandler(BootCompleteStreamHandler())
            EventChannel(flutterEngine.dartExecutor.binaryMessenger, "volume_key_events").setStreamHandler(EventSinkHolder())
            FlutterOverlay.getInstance(this).register(flutterEngine.dartExecutor.binaryMessenger)

            FlutterFirebaseMessagingBackgroundService.o(flutterEngine.dartExecutor)
            BackgroundMessagingService.setMainMessenger(flutterEngine.dartExecutor)
            FlutterLocalNotificationsBackgroundService.n(flutterEngine.dartExecutor)
            mainServiceChannel.attach(this, flutterEngine)
            pictureSaverInteractor.initialize(this, flutterEngine)
            engineTracker.attach(flutterEngine)

            startRealtime.attach(flutterEngine)

            analyticsRegistry.attach(this, flutterEngine)

            // The Dart entrypoint runs only after every plugin, channel and handler above is
            // attached, so messages Dart sends at startup have a native side to reach.
            val options = DartExecutor.DartEntrypoint.createDefault()
            flutterEngine.dartExecutor.executeDartEntrypoint(options)
            MainServiceManager.registerEngine(this, flutterEngine)
        }

        // Created in every process; a repeat call with the same id updates the existing channel
        // instead of adding a second one.
        val notificationChannel = NotificationChannel(
            "flutter_taximeter_notification_channel_id",
            getText(R.string.default_notification_channel_name),
            NotificationManager.IMPORTANCE_LOW,
        )
        notificationChannel.setShowBadge(false)
        // ARGB opaque yellow; the literal exceeds Int.MAX_VALUE, so Kotlin types it as Long and
        // toInt() keeps its 32 bits.
        notificationChannel.setLightColor(0xFFFFFF00.toInt())
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)

        // Each reporter prefixes the event name with its own path, so an event "load" from the
        // second is sent as "mapkit_plugin_event/load"; reporter exceptions are dropped.
        FlutterYandexMapkitPlugin.setEventReporters(
            { event, data ->
                try {
                    YxAppmetricaPlugin.REPORTER.reportEventWithParams("mapkit_event/$event", data)
                } catch (e: Exception) {} // ignore
            },
            { event, data ->
                try {
                    YxAppmetricaPlugin.REPORTER.reportEventWithParams("mapkit_plugin_event/$event", data)
                } catch (e: Exception) {} // ignore
            },
            { event, data ->
                try {
                    YxAppmetricaPlugin.REPORTER.reportEventWithParams("mapkit_assert_event/$event", data)
                } catch (e: Exception) {} // ignore
            }
        )

        DependencyRegistry.register(MobDependencies(getApplicationContext()))
        FeatureInitializer.registerFeatureListeners()
        DeviceQuirks.installRestartHandler { ProcessPhoenix.triggerRebirth(this) }
    }
}

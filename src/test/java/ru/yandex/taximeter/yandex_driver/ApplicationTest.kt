/*
 * Checks what the application does on start, before any activity exists. The Flutter engine is
 * already cached under its key and running Dart, and the battery, Sentinel and Crashlytics plugins
 * are registered on it. The notification channel that the main service posts to also exists.
 */
package ru.yandex.taximeter.yandex_driver

import android.app.NotificationManager
import android.content.Context
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.yandex.taximeter.txm_battery_info.TxmBatteryInfoPlugin
import unnamed.SentinelPlugin

@RunWith(RobolectricTestRunner::class)
class ApplicationTest {
    @Test
    fun startCachesTheEngineWithItsPluginsAndCreatesTheNotificationChannel() {
        val app = RuntimeEnvironment.getApplication()
        // The test never builds an engine itself, so a non-null engine here can only come from
        // application start-up.
        val engine = FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")
        assertNotNull(engine)
        assertTrue(engine!!.dartExecutor.isExecutingDart)
        for (plugin in listOf(TxmBatteryInfoPlugin::class.java, SentinelPlugin::class.java,
                FlutterFirebaseCrashlyticsPlugin::class.java)) {
            assertTrue(plugin.simpleName, engine.plugins.has(plugin))
        }
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = manager.getNotificationChannel("flutter_taximeter_notification_channel_id")
        assertEquals("Driver status", channel.name.toString())
        // IMPORTANCE_LOW means notifications on this channel make no sound.
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.importance)
    }
}

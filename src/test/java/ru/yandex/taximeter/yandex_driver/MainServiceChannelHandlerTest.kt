/*
 * Follows the main service through the main_service channel. Dart asks to start it, the started
 * intent is turned into a running service, and the service reports back over the same channel,
 * where the test answers and records each call. Status text reaches the notification only while
 * ActivityManager lists the service as running. Stopping removes the notification, and destruction
 * is reported to Dart.
 */
package ru.yandex.taximeter.yandex_driver

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainServiceChannelHandlerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)
    private val notifications = app.getSystemService(NotificationManager::class.java)
    /**
     * Method names the native side sends to Dart, in order.
     */
    private val toDart = mutableListOf<String>()

    @Test
    fun startsTheServiceWhichPostsItsNotificationAndReportsToDart() {
        // Answers every call bound for Dart with null and records only its method name.
        dart.handle("main_service") { call -> toDart += call.method; null }

        assertEquals("success null", dart.call("main_service", "startService").toString())
        // In the background the start goes through startForegroundService.
        val intent = shadowOf(app).nextStartedService
        assertEquals(MainService::class.java.name, intent.component!!.className)
        // Start id 1 with no flags, as for a first start.
        val service = Robolectric.buildService(MainService::class.java, intent).create().startCommand(0, 1)
        assertEquals(listOf("onServiceStarted", "checkIfServiceStillNeeded"), toDart)
        // The service runs in the foreground with notification id 2, the id later checked for
        // status text.
        assertEquals(2, shadowOf(service.get()).lastForegroundNotificationId)

        // The status is shown only while the service runs.
        dart.call("main_service", "updateNotificationStatus", mapOf("status" to "On a trip"))
        // ActivityManager does not list the service yet, so the update leaves no text.
        assertNull(shadowOf(notifications).getNotification(2)?.extras?.getCharSequence(Notification.EXTRA_TEXT))
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply { this.service = ComponentName(app, MainService::class.java) }))
        dart.call("main_service", "updateNotificationStatus", mapOf("status" to "On a trip"))
        val shown = shadowOf(notifications).getNotification(2)
        assertEquals("On a trip", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("flutter_taximeter_notification_channel_id", shown.channelId)

        assertEquals("success null", dart.call("main_service", "stopService").toString())
        // The service stops itself through stopSelf, and notification 2 is removed.
        assertEquals(true, shadowOf(service.get()).isStoppedBySelf)
        assertNull(shadowOf(notifications).getNotification(2))
        service.destroy()
        assertEquals("onServiceDestroyed", toDart.last())
        // Only the methods exercised above are handled.
        assertEquals("notImplemented", dart.call("main_service", "restartService").toString())
    }
}

/*
 * Checks the activity recognition plugin's "updates" stream with Robolectric. Without the
 * permission, a listener gets a single error; with it, transitions and detected activities
 * reported through Play services reach Dart as JSON strings. Each report starts the plugin's
 * intent service, which runServices runs by hand. A wait then follows each step so the event
 * reaches the Dart side.
 */
package com.prireren.flutter_activity_recognition

import android.Manifest
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.DetectedActivity
import com.prireren.flutter_activity_recognition.service.ActivityTransitionIntentService
import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlutterActivityRecognitionPluginTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)

    /** Runs the services Play services' results started, as Android would. */
    private fun runServices() {
        while (true) {
            // Each service start is taken off Robolectric's queue, so the loop ends once every
            // pending intent has been run.
            val intent = shadowOf(app).nextStartedService ?: break
            Robolectric.buildService(ActivityTransitionIntentService::class.java, intent).create().startCommand(0, 1)
        }
        DartSide.await(300) { false }
    }

    @Test
    fun transitionsReachTheStreamOnlyWithThePermission() {
        val refused = dart.listen("flutter_activity_recognition/updates")
        DartSide.await(1000) { refused.isNotEmpty() }
        // Listening without the permission gives the error at once, with the same text as both
        // code and message.
        assertEquals("[error ACTIVITY_RECOGNITION_PERMISSION_DENIED: ACTIVITY_RECOGNITION_PERMISSION_DENIED]", refused.map { DartSide.run { it.display() } }.toString())
        // The denied stream is cancelled, so the next listen subscribes again after the permission
        // is granted.
        dart.cancel("flutter_activity_recognition/updates")
        DartSide.await(300) { false }

        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val updates = dart.listen("flutter_activity_recognition/updates")
        DartSide.await(300) { false }
        ActivityRecognition.reportTransition(app, DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_ENTER)
        ActivityRecognition.reportActivity(app, listOf(DetectedActivity(DetectedActivity.RUNNING, 80)))
        runServices()
        dart.call("flutter_activity_recognition", "setMode", mapOf("mode" to "POLLING"))
        DartSide.await(300) { false }
        ActivityRecognition.reportActivity(app, listOf(DetectedActivity(DetectedActivity.STILL, 30), DetectedActivity(DetectedActivity.RUNNING, 80)))
        runServices()
        // a steady activity: the same detection again reaches Dart again
        ActivityRecognition.reportActivity(app, listOf(DetectedActivity(DetectedActivity.RUNNING, 80)))
        runServices()
        // There are three activity reports but only two RUNNING entries. From the mixed report,
        // only RUNNING at 80 appears, not STILL at 30, and repeating the same detection is sent
        // again.
        assertEquals(listOf("""{"activityType":"WALKING","transitionType":"ENTER"}""", """{"activityType":"RUNNING","confidence":80}""",
            """{"activityType":"RUNNING","confidence":80}"""), updates)
    }
}

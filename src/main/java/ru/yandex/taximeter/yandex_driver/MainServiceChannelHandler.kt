/*
 * Connects Dart code to the main service over the "main_service" method channel. Incoming calls
 * start or stop the service through MainServiceManager and update its notification. The notify
 * methods send service lifecycle events back to Dart. attach must run first: until then the
 * channel and context are null, so events to Dart are dropped and notification updates do nothing.
 */
package ru.yandex.taximeter.yandex_driver

import android.content.Context
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import unnamed.MainServiceNotifier
import io.flutter.plugin.common.MethodCall

class MainServiceChannelHandler(
    private val mainServiceManager: MainServiceManager,
) : MethodChannel.MethodCallHandler, MainServiceNotifier {

    private var channel: MethodChannel? = null
    private var appContext: Context? = null

    override fun notifyServiceDestroyed() {
        channel?.invokeMethod("onServiceDestroyed", null)
    }

    override fun notifyCheckIfServiceStillNeeded() {
        channel?.invokeMethod("checkIfServiceStillNeeded", null)
    }

    override fun notifyServiceStarted() {
        channel?.invokeMethod("onServiceStarted", null)
    }

    fun attach(context: Context, flutterEngine: FlutterEngine) {
        appContext = context
        channel = MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "main_service",
        ).also { it.setMethodCallHandler(this) }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "updateNotificationStatus" -> {
                val status = call.argument<String>("status")
                // The notification is reposted only while the service is running, so a status that
                // arrives after a stop does not bring it back. The call is answered with success
                // either way.
                if (status != null && mainServiceManager.isServiceRunning()) {
                    appContext?.let { ctx ->
                        ServiceNotificationController.NotificationHelper.showNotification(ctx, status)
                    }
                }
                result.success(null)
            }
            "startService" -> {
                mainServiceManager.requestServiceStart()
                result.success(null)
            }
            "stopService" -> {
                mainServiceManager.stopService()
                // Removes the notification under the same id that showNotification posts to.
                appContext?.let { ServiceNotificationController.NotificationHelper.cancelNotification(it) }
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }
}

/*
 * Watches the Dart side of a Flutter app for freezes with a ping-pong loop over the
 * "sentinel_plugin" channel, then reports the freeze and may restart the process. startPingPong
 * sets the period and calls sendPing. sendPing arms a timeout message on the main-looper handler
 * and invokes "ping" in Dart. Each "pong" cancels that timeout and queues the next ping one period
 * later. If the timeout fires, the handler stores a flag, reportNotResponding sends memory and
 * foreground data to AppMetrica and an error to Crashlytics, and restartApp then applies the flags
 * from setProperties; labels from setLoginProperties tag every report.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.jakewharton.processphoenix.ProcessPhoenix
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import ru.yandex.yx_appmetrica.YxAppmetricaPlugin

class SentinelPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    private lateinit var channel: MethodChannel
    private var context: Context? = null
    /**
     * Null while no loop runs; startPingPong refuses to start while it is set, so only one loop
     * exists at a time.
     */
    private var pingPeriodMs: Long? = null
    private var activityManager: ActivityManager? = null
    /**
     * Null until setProperties is called; restartApp treats null as no restart, so restarts are
     * off by default.
     */
    private var restartOnFreeze: Boolean? = null
    private var restartOnlyInForeground: Boolean? = null
    private var professionModule: String = "unknown"
    private var executorId: String = "unknown"

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Dart did not answer the ping within the ping period
                MSG_NOT_RESPONDING -> {
                    // commit writes synchronously, so the flag is stored before the report below
                    // can end in a restart; the file name and "flutter." key prefix follow
                    // Flutter's shared_preferences plugin, which lets Dart read the flag after the
                    // next launch.
                    this@SentinelPlugin.context
                        ?.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                        ?.edit()
                        ?.apply { putBoolean("flutter.dart_runtime_not_respond", true).commit() }

                    reportNotResponding()
                }
            }
        }
    }

    private fun sendPing() {
        // Example: with a period of 5000 ms, a ping at t=0 arms a timeout for t=5000; a pong at
        // t=1200 cancels it and the next ping follows at t=6200. With no period set, the ping goes
        // out with no timeout.
        pingPeriodMs?.also { handler.sendMessageDelayed(Message.obtain(handler, MSG_NOT_RESPONDING), it) }
        channel.invokeMethod(PING_HANDLER_NAME, null)
    }

    private fun recordErrorToCrashlytics(plugin: FlutterFirebaseCrashlyticsPlugin, arguments: Map<String, Any?>, inForeground: Boolean) {
        // Calls the Crashlytics plugin's handler directly with a synthetic MethodCall; all three
        // outcomes end in restartApp, so the restart decision waits until the record attempt
        // finishes.
        plugin.onMethodCall(MethodCall("Crashlytics#recordError", arguments), object : MethodChannel.Result {
            override fun success(result: Any?) {
                restartApp(inForeground)
            }

            override fun error(
                errorCode: String,
                errorMessage: String?,
                errorDetails: Any?
            ) {
                YxAppmetricaPlugin.reportError("dart_not_respond/failed record error to firebase with code $errorCode", Throwable(errorMessage))
                restartApp(inForeground)
            }

            override fun notImplemented() {
                YxAppmetricaPlugin.reportError("dart_not_respond/failed record error to firebase", Throwable("not implemented"))
                restartApp(inForeground)
            }
        })
    }

    private fun isAppInForeground(context: Context): Boolean {
        // A null manager or process list reaches return true. While scanning, an entry with an
        // empty package list returns false at once, and this package's process returns true only
        // at IMPORTANCE_FOREGROUND; if nothing matches, the result is false.
        activityManager?.runningAppProcesses?.forEach {
            if (it.pkgList.isEmpty()) return false
            if (it.processName == context.packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) return true
        } ?: return true
        return false
    }

    private fun restartApp(inForeground: Boolean) {
        // Only an explicit true enables restarting; restartOnlyInForeground then picks foreground
        // only (true), any state (false) or never (null), and a null context skips the call.
        if (restartOnFreeze != true) return

        when (restartOnlyInForeground) {
            true -> if (inForeground) ProcessPhoenix.triggerRebirth(context ?: return)                    // Restart app only in foreground state
            false -> ProcessPhoenix.triggerRebirth(context ?: return)                                     // Restart app in any state
            else -> return                                                                   // Not restart app in any state
        }
    }

    private fun reportNotResponding() {
        // make current state report
        val mi = ActivityManager.MemoryInfo()
        activityManager?.getMemoryInfo(mi)
        val nativeHeapSize: Long = mi.totalMem
        val nativeHeapFreeSize: Long = mi.availMem
        val usedMemInBytes = nativeHeapSize - nativeHeapFreeSize
        // Example: totalMem 4,000,000,000 and availMem 1,000,000,000 give 3,000,000,000 used bytes
        // and 75 percent, truncated by integer division. Without an activity manager the fields
        // stay 0, and the guard then yields 0 instead of dividing by zero.
        val usedMemInPercentage = if (nativeHeapSize != 0L) usedMemInBytes * 100 / nativeHeapSize else 0L

        // Null when there is no context or the check throws; the event then shows "error", while
        // restart decisions treat the app as being in the foreground.
        val isInForeground = try {
            context?.let { isAppInForeground(it) }
        } catch (e: Exception) {
            YxAppmetricaPlugin.reportError("dart_not_respond/failed to check foreground", e)
            null
        }

        fun createCommonParams(profession: String, loginId: String) = mapOf(
            "CommonParams" to mapOf(
                "professionType" to profession,
                "executorId" to loginId
            )
        )
        fun createSystemInfoParam(professionModule: String, nativeSize: Long, freeSize: Long, bytes: Long, percentage: Long) = mapOf(
            "SystemInfoParams" to mapOf(
                "is_in_foreground" to (isInForeground ?: "error"),
                "profession_module" to professionModule,
                "nativeHeapSize" to nativeSize,
                "nativeHeapFreeSize" to freeSize,
                "usedMemInBytes" to bytes,
                "usedMemInPercentage" to percentage
            )
        )

        YxAppmetricaPlugin.reportEvent(
            "dart_not_respond",
            createCommonParams(professionModule, executorId) +
                createSystemInfoParam(professionModule, nativeHeapSize, nativeHeapFreeSize, usedMemInBytes, usedMemInPercentage)
        )

        // send error to yandex appmetrica and firebase crashlytics
        try {
            YxAppmetricaPlugin.reportError("dart_not_respond", Throwable("$DART_NOT_RESPOND_KEY $professionModule"))

            // Captures the stack of the current native thread at report time, not the Dart stack,
            // with line numbers stored as strings.
            val stackTraceElements: List<Map<String, Any?>> = Thread.currentThread().getStackTrace().map {
                mapOf(
                    "file" to it.fileName,
                    "line" to it.getLineNumber().toString(),
                    "class" to it.className,
                    "method" to it.methodName
                )
            }

            val arguments: Map<String, Any?> = mapOf(
                "exception" to DART_NOT_RESPOND_KEY,
                "stackTraceElements" to stackTraceElements,
                "fatal" to false,
                "information" to "",
            )

            // If the engine or its plugin is missing, casting null throws, so the catch below
            // reports the failure and still calls restartApp.
            recordErrorToCrashlytics(
                FlutterEngineCache
                    .getInstance()
                    .get("flutter_yandex_driver_ui_engine")
                    ?.plugins
                    ?.get(FlutterFirebaseCrashlyticsPlugin::class.java) as FlutterFirebaseCrashlyticsPlugin,
                arguments,
                isInForeground ?: true
            )

        } catch (e: Exception) {
            YxAppmetricaPlugin.reportError("dart_not_respond/failed to send error", e)
            restartApp(isInForeground ?: true)
        }
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        activityManager = binding.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        channel = MethodChannel(binding.binaryMessenger, "sentinel_plugin")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        // Cancels the pending timeout and any queued ping so that no freeze report fires after
        // detaching.
        handler.removeCallbacksAndMessages(null)
        pingPeriodMs = null

        try {
            YxAppmetricaPlugin.reportEvent("sentinel_plugin_detach_from_engine", null)
        } catch (e: Exception) { }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method ?: return) {
            "stopPingPong" -> {
                // Drops the timeout and any ping queued by pong; clearing the period lets
                // startPingPong run again.
                handler.removeCallbacksAndMessages(null)
                pingPeriodMs = null

                try {
                    YxAppmetricaPlugin.reportEvent(
                        "stop_ping_dart",
                        mapOf("CommonParams" to mapOf(
                            "professionType" to professionModule,
                            "executorId" to executorId
                        ))
                    )
                }
                catch (e: Exception) { result.error("ping_dart", "Stop Ping report fail ", e.message); return }
            }
            "startPingPong" -> {
                if (pingPeriodMs != null) { result.success(null); return }
                // If ping_period_ms is missing, the period stays null: one ping is sent, with no
                // timeout and no follow-up loop.
                pingPeriodMs = call.argument<Int?>("ping_period_ms")?.toLong()
                sendPing()

                try {
                    YxAppmetricaPlugin.reportEvent(
                        "start_ping_dart",
                        mapOf("CommonParams" to mapOf(
                            "professionType" to professionModule,
                            "executorId" to executorId
                        ))
                    )
                }
                catch (e: Exception) { result.error("ping_dart", "Start Ping report fail ", e.message); return }
            }
            "pong" -> {
                // A pong that arrives after the timeout has already fired still resumes the loop,
                // because the period stays set.
                handler.removeMessages(MSG_NOT_RESPONDING)
                pingPeriodMs?.also { handler.postDelayed( { sendPing() }, it ) }
            }
            "phoenix" -> reportNotResponding()
            "setLoginProperties" -> {
                // "receive null" marks a value the call left out, unlike "unknown", which means
                // the call never came.
                professionModule = call.argument<String>("profession_module") ?: "receive null"
                executorId = call.argument<String>("executor_id") ?: "receive null"
            }
            "setProperties" -> {
                restartOnFreeze = call.argument<Boolean?>("restart_on_freeze")
                restartOnlyInForeground = call.argument<Boolean?>("restart_only_in_foreground")
            }
            else -> return
        }

        result.success(null)
    }

    companion object {
        private const val PING_HANDLER_NAME = "ping"
        private const val MSG_NOT_RESPONDING = 101
        private const val DART_NOT_RESPOND_KEY = "dart_not_respond"
    }
}

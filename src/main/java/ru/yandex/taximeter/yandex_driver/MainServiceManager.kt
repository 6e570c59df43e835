/*
 * Starts and stops MainService and tracks whether a plain start is allowed. serviceActive is set
 * by onServiceResumed and cleared by markServiceStopped, and requestServiceStart uses it to choose
 * between startService and startForegroundService. A failed foreground start sets startPending, so
 * the next onServiceResumed retries with a plain start. stopService drops pending work and asks
 * the running instance to shut down.
 */
package ru.yandex.taximeter.yandex_driver

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import io.flutter.embedding.engine.FlutterEngine
import ru.yandex.yx_appmetrica.YxAppmetricaPlugin

class MainServiceManager(
    private val context: Context,
) {

    private val mainHandler = Handler(Looper.getMainLooper())

    private var serviceActive = false
    private var startPending = false

    private fun startForegroundServiceSafely() {
        runCatching {
            context.startForegroundService(Intent(context, MainService::class.java))
        }.onFailure {
            YxAppmetricaPlugin.REPORTER.reportEvent("start_foreground_service_failed", null)
            startPending = true
        }
    }

    fun isServiceRunning(): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        @Suppress("DEPRECATION")
        return am?.getRunningServices(Int.MAX_VALUE)
            ?.any { it.service.className == MainService::class.java.name }
            ?: false
    }

    fun markServiceStopped() {
        serviceActive = false
    }

    fun onServiceResumed() {
        serviceActive = true
        if (startPending) {
            // Checked again because the service may already be running by the time the resume is
            // reported.
            if (!isServiceRunning()) {
                context.startService(Intent(context, MainService::class.java))
            }
            startPending = false
        }
    }

    fun requestServiceStart() {
        if (isServiceRunning()) return
        if (serviceActive) {
            context.startService(Intent(context, MainService::class.java))
        } else {
            // Posted to the main looper, so a stopService that runs before this executes removes
            // it through removeCallbacksAndMessages.
            mainHandler.post { startForegroundServiceSafely() }
        }
    }

    fun stopService() {
        startPending = false
        mainHandler.removeCallbacksAndMessages(null)
        MainService.instance?.shutdown()
    }

    companion object {
        /**
         * Ties the service to the engine that runs Dart: once that engine is destroyed, nothing is
         * left for the service to keep alive, so a running service shuts down.
         */
        fun registerEngine(context: Context, flutterEngine: FlutterEngine) {
            flutterEngine.addEngineLifecycleListener(object : FlutterEngine.EngineLifecycleListener {
                override fun onPreEngineRestart() = Unit

                override fun onEngineWillDestroy() {
                    MainService.instance?.shutdown()
                }
            })
        }
    }
}

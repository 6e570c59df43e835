// Stand-in for com.yandex.pulse.PulseService (Yandex Pulse SDK): keeps the measurement listeners
// registered with it and counts the app-not-idle signals. While a listener is registered, its
// sampler measures this process on the main looper as the SDK does: the CPU ticks of
// /proc/self/stat and the resident memory, every minute in the foreground and every hour in the
// background, each CPU measurement against the one before.
package com.yandex.pulse

import android.app.ActivityManager
import android.app.AppGlobals
import android.app.Application
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import com.yandex.pulse.measurement.MeasurementListener
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.MeasurementState

class PulseService {
    class MeasurementRegistrant {
        val listeners = CopyOnWriteArrayList<MeasurementListener>()
        private val handler = Handler(Looper.getMainLooper())
        private var previous: Pair<Long, Long>? = null
        private val sample = object : Runnable {
            override fun run() {
                val context = AppGlobals.getInitialApplication()
                val foreground = context.getSystemService(ActivityManager::class.java)!!.runningAppProcesses
                    ?.firstOrNull { it.pid == Process.myPid() }
                    ?.let { it.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND } ?: true
                val state = MeasurementState(foreground, false, context.getSystemService(BatteryManager::class.java)!!.isCharging)
                val now = SystemClock.elapsedRealtime()
                val ticks = cpuTicks()
                previous?.let { (lastTicks, lastTime) ->
                    listeners.forEach { it.a(Application.getProcessName(), lastTicks, ticks, now, lastTime, state) }
                }
                residentBytes()?.let { bytes -> listeners.forEach { it.b(bytes) } }
                previous = ticks to now
                handler.postDelayed(this, if (foreground) 60_000L else 3_600_000L)
            }
        }

        fun addListener(listener: MeasurementListener) {
            listeners += listener
            if (listeners.size == 1) {
                previous = null
                sample.run()
            }
        }

        fun removeListener(listener: MeasurementListener) {
            listeners -= listener
            if (listeners.isEmpty()) handler.removeCallbacks(sample)
        }

        /** utime + stime of this process, in clock ticks. */
        private fun cpuTicks(): Long {
            val fields = File("/proc/self/stat").readText().substringAfterLast(')').trim().split(' ')
            return fields[11].toLong() + fields[12].toLong()
        }

        private fun residentBytes(): Long? = File("/proc/self/status").readLines()
            .firstOrNull { it.startsWith("VmRSS:") }?.filter { it.isDigit() }?.toLong()?.times(1024)
    }

    companion object {
        @JvmField
        val measurementRegistrant = MeasurementRegistrant()
        var notIdleSignals = 0
            private set

        fun onAppNotIdle() {
            notIdleSignals++
        }
    }
}

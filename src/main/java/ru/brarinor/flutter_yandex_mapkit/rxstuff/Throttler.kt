/*
 * Lets an action through at most once per interval; calls inside the interval are dropped.
 */
package ru.brarinor.flutter_yandex_mapkit.rxstuff

import android.os.SystemClock

class Throttler(private val intervalMillis: Long = 1000) {
    private var lastRun: Long? = null

    fun throttle(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        val last = lastRun
        if (last != null && now - last < intervalMillis) return
        lastRun = now
        action()
    }
}

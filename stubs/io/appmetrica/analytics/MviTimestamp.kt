// Stand-in for io.appmetrica.analytics.MviTimestamp (AppMetrica SDK): a point on the
// elapsed-realtime clock.
package io.appmetrica.analytics

import android.os.SystemClock

class MviTimestamp private constructor(val millis: Long) {
    fun millisSince(other: MviTimestamp): Long = millis - other.millis

    companion object {
        fun now() = MviTimestamp(SystemClock.elapsedRealtime())
    }
}

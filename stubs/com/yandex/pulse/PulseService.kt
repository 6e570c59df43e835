// Stand-in for com.yandex.pulse.PulseService (Yandex Pulse SDK): keeps the measurement listeners
// registered with it and counts the app-not-idle signals. Tests deliver measurements through
// measurementRegistrant.listeners, as the SDK's sampler would.
package com.yandex.pulse

import com.yandex.pulse.measurement.MeasurementListener
import java.util.concurrent.CopyOnWriteArrayList

class PulseService {
    class MeasurementRegistrant {
        val listeners = CopyOnWriteArrayList<MeasurementListener>()

        fun addListener(listener: MeasurementListener) {
            listeners += listener
        }

        fun removeListener(listener: MeasurementListener) {
            listeners -= listener
        }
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

// Stand-in for com.yandex.pulse.measurement.MeasurementListener (Yandex Pulse SDK), whose members
// are obfuscated: a = a CPU measurement of a process (previous and current CPU ticks, current
// and previous timestamps in ms, state), b = a memory sample in bytes, c = a memory trim level.
package com.yandex.pulse.measurement

import unnamed.MeasurementState

interface MeasurementListener {
    fun a(processName: String, utimeMs: Long, stimeMs: Long, rssMediumMb: Long, rssPeakMb: Long, measurementState: MeasurementState)

    fun b(value: Long)

    fun c(value: Int)
}

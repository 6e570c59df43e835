/*
 * Feeds the speed event channel from SpeedForwarder on the ui scheduler. An empty value means the
 * speed is unknown (forwarding ended) and reaches Dart as null.
 */
package com.example.yx_obd.plugin.handlers

import com.example.yx_obd.plugin.SchedulerProvider
import unnamed.SpeedForwarder

internal class SpeedObservableProvider(private val schedulers: SchedulerProvider) {
    fun observe() = SpeedForwarder.observe().observeOn(schedulers.ui)
}

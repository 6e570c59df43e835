/*
 * Exposes the store's state stream to the state event channel. Unlike the bluetooth streams, it
 * switches to ui before mapping, so toStateMap runs on the main thread.
 */
package com.example.yx_obd.plugin.handlers

import com.example.yx_obd.plugin.SchedulerProvider
import com.example.yx_obd.plugin.mapping.PluginMappers
import com.example.yx_obd.plugin.state.PluginStateStore

internal class PluginStateObservableProvider(
    private val stateHolder: PluginStateStore,
    private val schedulers: SchedulerProvider,
) {
    fun observe() = stateHolder
        .observeState()
        .observeOn(schedulers.ui)
        .map(PluginMappers::toStateMap)
}

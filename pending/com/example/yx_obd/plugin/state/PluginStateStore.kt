/*
 * Holds the current PluginState, starting at Idle; callers can read it synchronously, replace it,
 * or observe changes delivered on the UI scheduler.
 */
package com.example.yx_obd.plugin.state

import unnamed.AppSchedulers
import unnamed.ObservableStream
import unnamed.ValueSubject

internal class PluginStateStore(private val schedulers: AppSchedulers) {
    private val stateSubject = ValueSubject.createDefault<PluginState>(PluginState.Idle)

    fun observeState(): ObservableStream<PluginState> {
        return stateSubject.observeOn(schedulers.ui)
    }

    fun getState(): PluginState = stateSubject.value!!

    fun setState(value: PluginState) = stateSubject.onNext(value)
}

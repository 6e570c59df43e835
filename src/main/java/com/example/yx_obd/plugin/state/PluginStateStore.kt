/*
 * Holds the current PluginState, starting at Idle; callers can read it synchronously, replace it,
 * or observe changes delivered on the UI scheduler.
 */
package com.example.yx_obd.plugin.state

import com.example.yx_obd.plugin.SchedulerProvider as AppSchedulers
import io.reactivex.Observable as ObservableStream
import io.reactivex.subjects.BehaviorSubject as ValueSubject

internal class PluginStateStore(private val schedulers: AppSchedulers) {
    private val stateSubject = ValueSubject.createDefault<PluginState>(PluginState.Idle)

    fun observeState(): ObservableStream<PluginState> {
        return stateSubject.observeOn(schedulers.ui)
    }

    var state: PluginState
        get() = stateSubject.value!!
        set(value) = stateSubject.onNext(value)
}

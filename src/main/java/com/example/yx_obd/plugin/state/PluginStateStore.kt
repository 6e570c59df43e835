/*
 * Holds the current PluginState, starting at Idle; callers can read it synchronously, replace it,
 * or observe changes delivered on the UI scheduler.
 */
package com.example.yx_obd.plugin.state

import com.example.yx_obd.plugin.SchedulerProvider as AppSchedulers
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class PluginStateStore(private val schedulers: AppSchedulers) {
    private val stateSubject = BehaviorSubject.createDefault<PluginState>(PluginState.Idle)

    fun observeState(): Observable<PluginState> {
        return stateSubject.observeOn(schedulers.ui)
    }

    var state: PluginState
        get() = stateSubject.value!!
        set(value) = stateSubject.onNext(value)
}

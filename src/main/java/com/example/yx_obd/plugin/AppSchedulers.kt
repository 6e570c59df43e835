/*
 * Maps io and computation to RxJava's shared thread pools and ui to the Android main thread, where
 * events for Flutter are delivered.
 */
package com.example.yx_obd.plugin

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal object AppSchedulers : SchedulerProvider {
    override val io: Scheduler get() = Schedulers.io()
    override val computation: Scheduler get() = Schedulers.computation()
    override val ui: Scheduler get() = AndroidSchedulers.mainThread()
}

/*
 * The schedulers the plugin runs on: io for blocking socket work, computation for timers and
 * polling, ui for replies and events to Flutter.
 */
package com.example.yx_obd.plugin

import io.reactivex.Scheduler

interface SchedulerProvider {
    val io: Scheduler
    val computation: Scheduler
    val ui: Scheduler
}

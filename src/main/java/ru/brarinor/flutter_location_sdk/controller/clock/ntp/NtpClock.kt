/*
 * The SDK's NTP clock: the offset of the device's clock from network time. No NTP server is named
 * in this code, so the offset stays 0 (device time) and sync() has nothing to ask.
 */
package ru.brarinor.flutter_location_sdk.controller.clock.ntp

import io.reactivex.Scheduler
import unnamed.NetworkMonitor

class NtpClock(
    @Suppress("UNUSED_PARAMETER") networkMonitor: NetworkMonitor,
    @Suppress("UNUSED_PARAMETER") defaultScheduler: Scheduler,
    @Suppress("UNUSED_PARAMETER") ioScheduler: Scheduler,
) {
    val offsetMs: Long = 0L

    fun sync(@Suppress("UNUSED_PARAMETER") scheduler: Scheduler) = Unit
}

/*
 * Stream handler for power events: listening registers one PowerStateReceiver on the application
 * context and attaches a PowerStateListener, and cancelling clears the callback before
 * unregistering.
 */
package ru.yandex.taximeter.txm_battery_info

import android.content.Context
import kotlin.LazyThreadSafetyMode
import io.flutter.plugin.common.EventChannel

internal class PowerStateHandler(private val appContext: Context) : EventChannel.StreamHandler {

    private val powerStateReceiver by lazy(LazyThreadSafetyMode.NONE) {
        PowerStateReceiver()
    }

    override fun onCancel(arguments: Any?) {
        powerStateReceiver.apply {
            setCallback(null)
            unregister(appContext)
        }
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        powerStateReceiver.apply {
            // Because registration comes before the callback is set, an event handled in between
            // is dropped by the receiver.
            register(appContext)
            setCallback(PowerStateListener(events))
        }
    }
}

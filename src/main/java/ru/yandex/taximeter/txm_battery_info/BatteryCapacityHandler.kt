/*
 * Stream handler for battery-level events: listening registers a BatteryLevelReceiver on the
 * application context and attaches a sink-backed callback, and cancelling detaches and unregisters
 * it.
 */
package ru.yandex.taximeter.txm_battery_info

import android.content.Context
import kotlin.LazyThreadSafetyMode
import io.flutter.plugin.common.EventChannel

internal class BatteryCapacityHandler(private val appContext: Context) : EventChannel.StreamHandler {

    /**
     * Created on first use and reused across listen and cancel cycles.
     */
    private val capacityReceiver by lazy(LazyThreadSafetyMode.NONE) {
        BatteryLevelReceiver()
    }

    override fun onCancel(arguments: Any?) {
        capacityReceiver.apply {
            setCallback(null)
            unregister(appContext)
        }
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        capacityReceiver.apply {
            register(appContext)
            setCallback(CapacityListener(events))
        }
    }
}

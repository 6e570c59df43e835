/*
 * Maps power events onto the Flutter event stream: true when power connects and false when it
 * disconnects.
 */
package ru.yandex.taximeter.txm_battery_info

import io.flutter.plugin.common.EventChannel

internal class PowerStateListener(private val events: EventChannel.EventSink) :
    PowerStateReceiver.PowerStateCallback {
    override fun onPowerConnected() {
        events.success(true)
    }

    override fun onPowerDisconnected() {
        events.success(false)
    }
}

/*
 * Forwards each battery percentage, including -1 for unknown, to the Flutter event sink.
 */
package ru.yandex.taximeter.txm_battery_info

import io.flutter.plugin.common.EventChannel

internal class CapacityListener(private val events: EventChannel.EventSink) :
    BatteryLevelReceiver.LevelCallback {
    override fun onLevelChanged(level: Int) {
        events.success(level)
    }
}

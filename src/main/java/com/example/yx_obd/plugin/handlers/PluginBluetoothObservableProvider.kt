/*
 * Adapts BluetoothProvider streams for the event channels. Device events are turned into maps by
 * PluginMappers.toDeviceMap before observeOn, so the mapping runs on the upstream thread and only
 * delivery moves to the ui scheduler.
 */
package com.example.yx_obd.plugin.handlers

import com.example.yx_obd.bluetooth.BluetoothProvider
import com.example.yx_obd.plugin.SchedulerProvider
import com.example.yx_obd.plugin.mapping.PluginMappers

internal class PluginBluetoothObservableProvider(
    private val bluetoothProvider: BluetoothProvider,
    private val schedulers: SchedulerProvider,
) {
    fun observeBondStateChanges() = bluetoothProvider
        .observeBondStateChanges()
        .map(PluginMappers::toDeviceMap)
        .observeOn(schedulers.ui)

    fun observeDiscoveredDevices() = bluetoothProvider
        .observeDiscoveredDevices()
        .map(PluginMappers::toDeviceMap)
        .observeOn(schedulers.ui)

    /**
     * The discovering flag is passed through unmapped.
     */
    fun observeIsDiscovering() = bluetoothProvider
        .observeIsDiscovering()
        .observeOn(schedulers.ui)
}

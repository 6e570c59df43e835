/*
 * Keeps the channels the plugin set up on an engine, so that detaching can take their handlers
 * off again.
 */
package com.example.yx_obd.plugin

import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel

internal class PluginChannels {
    private val methodChannels = mutableListOf<MethodChannel>()
    private val eventChannels = mutableListOf<EventChannel>()

    fun addMethodChannel(channel: MethodChannel) {
        methodChannels += channel
    }

    fun addEventChannel(channel: EventChannel) {
        eventChannels += channel
    }

    fun clear() {
        methodChannels.forEach { it.setMethodCallHandler(null) }
        eventChannels.forEach { it.setStreamHandler(null) }
        methodChannels.clear()
        eventChannels.clear()
    }
}

/*
 * Contract for channel handlers: attach and detach default to no-ops, while onMethodCall reports
 * through its Boolean whether the call was handled.
 */
package ru.brarinor.flutter_location_sdk.handlers

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.IOException

interface MethodHandler {

    fun attach(
        pluginTag: String,
        flutterPluginBinding: FlutterPlugin.FlutterPluginBinding
    ) {
    }

    fun detach() {
    }

    @Throws(IOException::class)
    fun onMethodCall(call: MethodCall, result: MethodChannel.Result): Boolean
}

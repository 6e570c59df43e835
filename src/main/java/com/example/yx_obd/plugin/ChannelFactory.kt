/*
 * Builds the plugin's channels on the engine's messenger: an event channel whose every listen
 * subscribes to a fresh stream from observe, and a method channel served by the handler.
 */
package com.example.yx_obd.plugin

import com.example.yx_obd.plugin.util.RxStreamHandler
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.reactivex.Observable

internal object ChannelFactory {
    fun eventChannel(
        binding: FlutterPlugin.FlutterPluginBinding,
        name: String,
        observe: () -> Observable<out Any>,
    ) = EventChannel(binding.binaryMessenger, name).apply {
        setStreamHandler(RxStreamHandler(observe, "$name stream failed"))
    }

    fun methodChannel(
        binding: FlutterPlugin.FlutterPluginBinding,
        name: String,
        handler: MethodChannel.MethodCallHandler,
    ) = MethodChannel(binding.binaryMessenger, name).apply { setMethodCallHandler(handler) }
}

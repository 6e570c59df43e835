/*
 * Entry point of the plugin. On engine attach it builds a Di, registers the method channel and
 * five event channels in PluginChannels, and keeps the handler. Detach can then clear the channels
 * and dispose the handler. The class also acts as the BindingHolder passed to the handler. Its
 * activityBinding follows the activity lifecycle and is null while no activity is attached,
 * including between a config-change detach and reattach.
 */
package com.example.yx_obd.plugin

import com.example.yx_obd.plugin.handlers.PluginMethodCallHandler
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

class ObdPlugin : FlutterPlugin, ActivityAware, BindingHolder {
    private var methodCallHandler: PluginMethodCallHandler? = null
    override var activityBinding: ActivityPluginBinding? = null
    private val subscriptions = PluginChannels()

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val di = Di(binding, this)
        // The handler is created first because the method channel needs it, and it is kept so
        // onDetachedFromEngine can dispose it.
        val handler = di.createMethodCallHandler()
        methodCallHandler = handler
        subscriptions.addMethodChannel(di.createMethodChannel(handler))
        subscriptions.addEventChannel(di.createStateEventChannel())
        subscriptions.addEventChannel(di.createSpeedEventChannel())
        subscriptions.addEventChannel(di.createBondStateChangesEventChannel())
        subscriptions.addEventChannel(di.createDiscoveredDevicesEventChannel())
        subscriptions.addEventChannel(di.createIsDiscoveringDevicesEventChannel())
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Channels are cleared before the handler is disposed and its reference dropped.
        subscriptions.clear()
        methodCallHandler?.dispose()
        methodCallHandler = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        this.activityBinding = binding
    }

    override fun onDetachedFromActivityForConfigChanges() {
        activityBinding = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activityBinding = binding
    }

    override fun onDetachedFromActivity() { activityBinding = null }

    companion object
}

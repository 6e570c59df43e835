/*
 * Flutter plugin of the platform-API helpers. The "yx_platform_api" method channel answers with
 * what CustomRom reads (firmware versions, GMS/HMS presence, MIUI optimization), whether location
 * is on, and where the app's lifecycle is taken from (the activity while one is attached, else the
 * engine). The "yx_platform_api/location_enabled" event channel sends each change of the location
 * setting through a LocationEnabledStateChangesReceiver registered while Dart listens.
 */
package ru.yandex.yx_platform_api

import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import unnamed.LocationManagerUtils

class YxPlatformApiPlugin : FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler, EventChannel.StreamHandler {
    private lateinit var context: Context
    private lateinit var channel: MethodChannel
    private lateinit var locationChannel: EventChannel
    private var receiver: LocationEnabledStateChangesReceiver? = null
    private var lifecycleSource = AppLifecycleSource.Engine

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        channel = MethodChannel(binding.binaryMessenger, "yx_platform_api")
        channel.setMethodCallHandler(this)
        locationChannel = EventChannel(binding.binaryMessenger, "yx_platform_api/location_enabled")
        locationChannel.setStreamHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        locationChannel.setStreamHandler(null)
        onCancel(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getCustomRom" -> result.success(mapOf(
                "miuiVersion" to CustomRom.miuiVersion,
                "emuiVersion" to CustomRom.emuiVersion,
                "magicUiVersion" to CustomRom.magicUiVersion,
                "hasMiui" to CustomRom.hasMiui,
                "hasEmui" to CustomRom.hasEmui,
                "hasMagicUi" to CustomRom.hasMagicUi,
                "isMiuiOptimizationEnabled" to CustomRom.isMiuiOptimizationEnabled(),
            ))
            "isGmsInstalled" -> result.success(CustomRom.isGmsInstalled(context))
            "isHuaweiIdInstalled" -> result.success(CustomRom.isHuaweiIdInstalled(context))
            "isLocationEnabled" -> result.success(LocationManagerUtils.isLocationEnabled(
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager))
            "getAppLifecycleSource" -> result.success(lifecycleSource.name)
            else -> result.notImplemented()
        }
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        onCancel(null)
        val changes = object : LocationEnabledStateChangesReceiver(context) {
            override fun onLocationEnabledChanged(isEnabled: Boolean) = events.success(isEnabled)
        }
        // MODE_CHANGED is a system broadcast, so no export flag is needed.
        context.registerReceiver(changes, IntentFilter(LocationManager.MODE_CHANGED_ACTION))
        receiver = changes
    }

    override fun onCancel(arguments: Any?) {
        receiver?.let { context.unregisterReceiver(it) }
        receiver = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        lifecycleSource = AppLifecycleSource.Activity
    }

    override fun onDetachedFromActivity() {
        lifecycleSource = AppLifecycleSource.Engine
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) = onAttachedToActivity(binding)

    override fun onDetachedFromActivityForConfigChanges() = onDetachedFromActivity()
}

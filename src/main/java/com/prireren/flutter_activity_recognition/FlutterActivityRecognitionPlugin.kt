/*
 * The activity-recognition Flutter plugin: "flutter_activity_recognition" (checkPermission,
 * setMode {mode: POLLING|TRANSITIONS}), the updates stream "flutter_activity_recognition/updates"
 * (StreamHandlerImpl) and the analytics stream "flutter_activity_recognition/analytics"
 * (AnalyticsHost). Channel names other than updates are guesses.
 */
package com.prireren.flutter_activity_recognition

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import com.prireren.flutter_activity_recognition.service.ActivityRecognitionManager
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import unnamed.AnalyticsEvent

/**
 * Wires one engine: a single ActivityRecognitionManager and the one analyticsHost are shared by
 * the updates stream handler and the method handler. A setMode from Dart therefore reaches the
 * same manager the stream listens with. The three nullable fields keep what was registered, so
 * detaching can take each handler off again.
 */
class FlutterActivityRecognitionPlugin : FlutterPlugin {
    /**
     * Lives as long as the plugin instance. Every analytics event from the plugin, the method
     * handler and the manager passes through it, and the analytics channel hands Dart's sink to
     * it.
     */
    private val analyticsHost = AnalyticsHost()
    private var streamHandler: StreamHandlerImpl? = null
    private var methodChannel: MethodChannel? = null
    private var analyticsChannel: EventChannel? = null

    /**
     * The AttachedToEngine event is sent only after all three channels have their handlers.
     */
    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val manager = ActivityRecognitionManager(analyticsHost)
        streamHandler = StreamHandlerImpl(binding.applicationContext, analyticsHost, manager).also { it.attachMessenger(binding.binaryMessenger) }
        methodChannel = MethodChannel(binding.binaryMessenger, "flutter_activity_recognition").also {
            it.setMethodCallHandler(MethodCallHandlerImpl(binding.applicationContext, analyticsHost, manager))
        }
        analyticsChannel = EventChannel(binding.binaryMessenger, "flutter_activity_recognition/analytics").also {
            it.setStreamHandler(object : EventChannel.StreamHandler {
                // Each listen passes the new sink to analyticsHost. Cancel does nothing here, so
                // whatever happens to a cancelled sink is up to AnalyticsHost.
                override fun onListen(arguments: Any?, events: EventChannel.EventSink) = analyticsHost.subscribe(events)
                override fun onCancel(arguments: Any?) = Unit
            })
        }
        analyticsHost.send(AnalyticsEvent(AnalyticsEventType.AttachedToEngine))
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Sent first, while the channels still have their handlers and before the host is closed,
        // so it is the last event this attachment sends.
        analyticsHost.send(AnalyticsEvent(AnalyticsEventType.DetachedFromEngine))
        streamHandler?.detachChannel()
        methodChannel?.setMethodCallHandler(null)
        analyticsChannel?.setStreamHandler(null)
        analyticsHost.close()
    }
}

/**
 * Each call is first logged as a MethodCall event carrying the method name. This includes unknown
 * methods, which then get notImplemented.
 */
class MethodCallHandlerImpl(
    private val context: Context,
    private val analyticsHost: AnalyticsHost,
    private val manager: ActivityRecognitionManager,
) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        analyticsHost.send(AnalyticsEvent(AnalyticsEventType.MethodCall, call.method))
        when (call.method) {
            "checkPermission" -> {
                // Dart gets the string "GRANTED" or "DENIED", and each check also logs
                // PermissionGranted or PermissionDenied.
                val granted = context.checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED
                analyticsHost.send(AnalyticsEvent(if (granted) AnalyticsEventType.PermissionGranted else AnalyticsEventType.PermissionDenied))
                result.success(if (granted) "GRANTED" else "DENIED")
            }
            "setMode" -> {
                // The match is on the exact enum name, so only "POLLING" and "TRANSITIONS" pass. A
                // missing argument or a value such as "polling" gives the "setMode" error with the
                // raw value in the message, for example "Unknown mode: null".
                val mode = call.argument<String>("mode")?.let { name -> ActivityRecognitionManager.Mode.entries.firstOrNull { it.name == name } }
                if (mode == null) result.error("setMode", "Unknown mode: ${call.argument<String>("mode")}", null)
                else {
                    // This only updates the manager's mode flow and logs the change; it does not
                    // restart listening itself.
                    manager.setMode(mode)
                    result.success(null)
                }
            }
            else -> result.notImplemented()
        }
    }
}

/*
 * Flutter plugin that exposes a binary preferences store. On attach it registers a method channel
 * for initialize and typed getters, plus an event channel that pushes store errors as message
 * strings. Getters need initialize to have run since the last attach, because they use
 * preferences!!. Errors flow from errorListener through sendErrorMessage to whichever sink is
 * currently listening.
 */
package ru.yandex.yx_binary_preferences

import android.content.Context
import io.flutter.plugin.common.MethodChannel
import unnamed.ErrorListener
import io.flutter.plugin.common.EventChannel
import io.flutter.embedding.engine.plugins.FlutterPlugin
import unnamed.KeyFactory
import io.flutter.plugin.common.MethodCall
import unnamed.MethodResults
import unnamed.Strings

class YxBinaryPreferencesPlugin : FlutterPlugin, MethodChannel.MethodCallHandler, EventChannel.StreamHandler {

    private var methodChannel: MethodChannel? = null
    private var errorEventChannel: EventChannel? = null
    private var errorEventSink: EventChannel.EventSink? = null
    private var context: Context? = null
    private var preferences: BinaryPrefs? = null

    /**
     * Handed to every BinaryPrefs created by initialize; each exception it receives goes to
     * sendErrorMessage.
     */
    private val errorListener: ErrorListener = ErrorListener { exception ->
        sendErrorMessage(exception)
    }

    companion object {}

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        // Channel names must match the ones the Dart code opens.
        methodChannel = MethodChannel(binding.binaryMessenger, "yx_binary_preferences")
        methodChannel?.setMethodCallHandler(this)

        errorEventChannel = EventChannel(
            binding.binaryMessenger,
            "yx_binary_preferences/error_events"
        )
        errorEventChannel?.setStreamHandler(this)
    }

    /**
     * Clears every field, so after a new attach, initialize must run again before any getter.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        errorEventChannel?.setStreamHandler(null)
        errorEventChannel = null
        errorEventSink = null
        methodChannel?.setMethodCallHandler(null)
        methodChannel = null
        context = null
        preferences = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "initialize" -> MethodResults.reply(result) {
                // The key comes from call.arguments. Calling initialize again replaces the
                // previous store.
                preferences = BinaryPrefs.create(
                    context!!,
                    KeyFactory.create(Strings.of(call.arguments)),
                    errorListener
                )
                // The reply value for initialize is null.
                null
            }
            "getInt" -> MethodResults.reply(result) { preferences!!.getInt(call.arguments as String) }
            "getDouble" -> MethodResults.reply(result) { preferences!!.getDouble(call.arguments as String) }
            "getBool" -> MethodResults.reply(result) { preferences!!.getBoolean(call.arguments as String) }
            "getString" -> MethodResults.reply(result) { preferences!!.getString(call.arguments as String) }
            "getFloat" -> MethodResults.reply(result) { preferences!!.getFloat(call.arguments as String) }
            "getLong" -> MethodResults.reply(result) { preferences!!.getLong(call.arguments as String) }
            "getPersistable" -> MethodResults.reply(result) { preferences!!.getList(call.arguments as String) }
            else -> result.notImplemented()
        }
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        // Only one sink is kept, so a new listener replaces the previous one.
        errorEventSink = events
    }

    override fun onCancel(arguments: Any?) {
        errorEventSink = null
    }

    private fun sendErrorMessage(error: Exception?) {
        // A null exception, or one with no message, is sent as an empty string.
        val errorMessage = error?.message ?: ""
        // The field is read once, so the null check and the call use the same sink. Nothing is
        // sent when no one is listening.
        val eventSink = errorEventSink
        eventSink?.success(errorMessage)
    }
}

/*
 * Base of the map plugin's method handlers: opens the named method channel on the plugin binding's
 * messenger and answers its calls through onMethodCall (notImplemented unless a subclass handles
 * the method). dispose takes the handler off the channel.
 */
package unnamed

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

abstract class MethodHandler(
    binding: FlutterPlugin.FlutterPluginBinding,
    channelName: String
) : MethodChannel.MethodCallHandler {
    private val channel = MethodChannel(binding.binaryMessenger, channelName)

    init {
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        result.notImplemented()
    }

    fun dispose() {
        channel.setMethodCallHandler(null)
    }
}

/*
 * Answers calls on the "carrier_info" method channel by dispatching on the method name to a
 * provider built from the application context. The outcome becomes a success, not-implemented or
 * error reply.
 */
package unnamed

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class CarrierInfoPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    private lateinit var channel: MethodChannel
    private lateinit var carrierInfo: CarrierInfoProvider

    /**
     * Unknown method names throw NotImplementedError, which onMethodCall turns into a
     * notImplemented reply.
     */
    private fun invokeMethod(method: String): Any? {
        return when(method){
            "getCarrierName" -> carrierInfo.getCarrierName()
            else -> throw NotImplementedError()
        }
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "carrier_info")
        carrierInfo = CarrierInfoProvider(flutterPluginBinding.applicationContext)
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        try {
            result.success(invokeMethod(call.method))
        } catch (ee : NotImplementedError) {
            result.notImplemented()
        } catch (e : Throwable) {
            // Any other failure is reported with its string form as the error code.
            result.error(e.toString(), null, null)
        }
    }
}

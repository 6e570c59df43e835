/*
 * Handles the "traffic_collection" method channel, which switches traffic data collection on or
 * off. onMethodCall dispatches on the method name. Each known branch calls DataCollect and then
 * replies success with null.
 */
package unnamed

import com.yandex.mapkit.internal.datacollect.DataCollect
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class TrafficCollectionPlugin(binding: FlutterPlugin.FlutterPluginBinding) : MethodHandler(binding, "traffic_collection") {
    
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "startTrafficCollection" -> startTrafficCollection(result)
            "stopTrafficCollection" -> stopTrafficCollection(result)
            else -> result.notImplemented()
        }
    }
    
    private fun startTrafficCollection(result: MethodChannel.Result) {
        DataCollect.startCollectingTrafficData()
        result.success(null)
    }
    
    private fun stopTrafficCollection(result: MethodChannel.Result) {
        DataCollect.stopCollectingTrafficData()
        result.success(null)
    }
}

/*
 * Handles the "traffic_collection" method channel, which switches traffic data collection on or
 * off. onMethodCall dispatches on the method name. Each known branch calls DataCollect and then
 * replies success with null.
 */
package unnamed

import com.yandex.mapkit.internal.datacollect.DataCollect

class TrafficCollectionPlugin(binding: FlutterPlugin.FlutterPluginBinding) : MethodHandler(binding, "traffic_collection") {
    
    override fun onMethodCall(call: MethodCall, result: DiffList.DiffEntry) {
        when (call.method) {
            "startTrafficCollection" -> startTrafficCollection(result)
            "stopTrafficCollection" -> stopTrafficCollection(result)
            else -> result.notImplemented()
        }
    }
    
    private fun startTrafficCollection(result: DiffList.DiffEntry) {
        DataCollect.startCollectingTrafficData()
        result.success(null)
    }
    
    private fun stopTrafficCollection(result: DiffList.DiffEntry) {
        DataCollect.stopCollectingTrafficData()
        result.success(null)
    }
}

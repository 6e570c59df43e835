/*
 * Handles calls on the "advert_layer" method channel and forwards them to an advert layer kept in
 * a shared holder. "init" must come first: it creates the layer on the window of the map held by
 * mapWrapperHolder and stores it in advertLayerHolder, which the other methods then read. Every
 * handled call replies with success(null), and unknown method names get notImplemented.
 */
package unnamed

import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.geometry.PolylinePosition
import com.yandex.mapkit.search.SearchFactory
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.Result

class AdvertLayerMethodHandler(
    binding: FlutterPluginBinding,
    private val advertLayerHolder: AdvertLayerHolder,
    private val mapWrapperHolder: MapHolder
) : MethodHandler(binding, "advert_layer") {

    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "init" -> createLayer(call, result)
            "clearSelection" -> clearSelection(result)
            "resetRoute" -> resetRoute(result)
            "setRouteGeometry" -> setRouteGeometry(call, result)
            "setPosition" -> setRoutePosition(call, result)
            else -> result.notImplemented()
        }
    }

    private fun clearSelection(result: Result) {
        advertLayerHolder.advertLayer.clearSelection()
        result.success(null)
    }

    private fun createLayer(call: MethodCall, result: Result) {
        // The init argument is the layer id as a string, and any other argument type makes this
        // cast throw.
        val id = call.arguments as String

        val mapControl = mapWrapperHolder.get().mapWindow
        advertLayerHolder.advertLayer =
            SearchFactory.getInstance().createAdvertLayer(id, mapControl, null)

        result.success(null)
    }

    private fun resetRoute(result: Result) {
        advertLayerHolder.advertLayer.resetRoute()
        result.success(null)
    }

    private fun setRouteGeometry(call: MethodCall, result: Result) {
        // The map argument is converted to mapkit geometry before it reaches the layer, and
        // setPosition below does the same for a route position.
        val polyline: Polyline = MapArgumentConverter.toPolyline(call.arguments as Map<String, Any>)
        advertLayerHolder.advertLayer.setRoute(polyline)
        result.success(null)
    }

    private fun setRoutePosition(call: MethodCall, result: Result) {
        val position: PolylinePosition = MapArgumentConverter.toPolylinePosition(call.arguments as Map<String, Any>)
        advertLayerHolder.advertLayer.setRoutePosition(position)
        result.success(null)
    }
}

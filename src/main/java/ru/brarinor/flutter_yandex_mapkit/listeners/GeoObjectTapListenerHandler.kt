/*
 * Forwards taps on geo objects of the map to the geo_object_tap_listener stream. onListen creates
 * a GeoObjectTapListener, adds it to the map from the map holder and stores it so onCancel can
 * remove that same instance. Each tapped geo object is registered in the reference registry and
 * sent together with the returned reference id.
 */
package ru.brarinor.flutter_yandex_mapkit.listeners

import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.layers.GeoObjectTapListener
import ru.brarinor.flutter_yandex_mapkit.ReferenceType
import io.flutter.embedding.engine.plugins.FlutterPlugin
import unnamed.MapHolder
import unnamed.MapObjectRegistry
import unnamed.MapkitValueConverter

class GeoObjectTapListenerHandler(
    binding: FlutterPlugin.FlutterPluginBinding,
    private val mapHolder: MapHolder,
    private val referencesCache: MapObjectRegistry
) : ListenerHandler(
    binding,
    "geo_object_tap_listener"
) {
    private var tapListener: GeoObjectTapListener? = null

    override fun onCancel(arguments: Any?) {
        tapListener?.let {
            mapHolder.get().mapWindow.map.removeTapListener(it)
            tapListener = null
        }
    }

    override fun onListen(arguments: Any?) {
        GeoObjectTapListener { event ->
            sendEvent {
                val geoObjectWithMetadata: GeoObject = event.geoObject
                // register is called inside the sendEvent block, once for each tap that reaches
                // it.
                val refId = referencesCache.register(ReferenceType.GEO_OBJECT, geoObjectWithMetadata)
                MapkitValueConverter.geoObjectToMap(refId, geoObjectWithMetadata)
            }
            // Returning false reports the tap as not handled by this listener.
            false
        }.also {
            mapHolder.get().mapWindow.map.addTapListener(it)
            tapListener = it
        }
    }
}

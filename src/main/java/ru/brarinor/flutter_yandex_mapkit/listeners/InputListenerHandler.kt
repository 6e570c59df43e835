/*
 * Sends map taps and long taps, each with its point, on the input_listener_events stream. onListen
 * adds an InputListener to the map from the holder and keeps it in inputListener. onCancel removes
 * that same instance and clears the field, and does nothing when no listener is stored.
 */
package ru.brarinor.flutter_yandex_mapkit.listeners

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import io.flutter.embedding.engine.plugins.FlutterPlugin
import unnamed.MapHolder
import unnamed.MapkitValueConverter

class InputListenerHandler(
    binding: FlutterPlugin.FlutterPluginBinding,
    private val mapWrapperHolder: MapHolder
) : ListenerHandler(
    binding,
    "input_listener_events",
) {
    /**
     * Holds the registered listener so the exact instance can be handed to removeInputListener.
     */
    private var inputListener: InputListener? = null

    override fun onCancel(arguments: Any?) {
        inputListener?.let {
            mapWrapperHolder.get().mapWindow.map.removeInputListener(it)
            inputListener = null
        }
    }

    override fun onListen(arguments: Any?) {
        inputListener = object : InputListener {
            override fun onMapLongTap(map: Map, point: Point) {
                sendEvent {
                    // The map argument is ignored; the two callbacks differ only in the event name
                    // passed to eventWithPoint, "map_long_tap" or "map_tap".
                    MapkitValueConverter.eventWithPoint("map_long_tap", point)
                }
            }

            override fun onMapTap(map: Map, point: Point) {
                sendEvent {
                    MapkitValueConverter.eventWithPoint("map_tap", point)
                }
            }
        }.also { listener ->
            mapWrapperHolder.get().mapWindow.map.addInputListener(listener)
        }
    }
}

/*
 * One of the map plugin's listener handlers, on an event channel named after the class (no file of
 * the first commit names it). No file describes its events, so subscribing sends nothing.
 */
package ru.brarinor.flutter_yandex_mapkit.listeners

import io.flutter.embedding.engine.plugins.FlutterPlugin
import unnamed.DirectionsHolder
import unnamed.MapObjectRegistry

class DirectionsRouteViewListenerHandler(
    binding: FlutterPlugin.FlutterPluginBinding,
    mapObjectRegistry: MapObjectRegistry,
    directionsHolder: DirectionsHolder
) : ListenerHandler(binding, "directions_route_view_listener") {
    override fun onListen(arguments: Any?) {}

    override fun onCancel(arguments: Any?) {}
}

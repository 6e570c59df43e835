/*
 * One of the map plugin's listener handlers, on an event channel named after the class (no file of
 * the first commit names it). No file describes its events, so subscribing sends nothing.
 */
package ru.brarinor.flutter_yandex_mapkit.listeners

import io.flutter.embedding.engine.plugins.FlutterPlugin
import unnamed.MapHolder

class MapWindowSizeChangeListenerHandler(
    binding: FlutterPlugin.FlutterPluginBinding,
    mapHolder: MapHolder
) : ListenerHandler(binding, "map_window_size_change_listener") {
    override fun onListen(arguments: Any?) {}

    override fun onCancel(arguments: Any?) {}
}

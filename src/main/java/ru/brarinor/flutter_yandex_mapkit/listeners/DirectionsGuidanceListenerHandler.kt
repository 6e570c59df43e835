/*
 * One of the map plugin's listener handlers, on an event channel named after the class (no file of
 * the first commit names it). No file describes its events, so subscribing sends nothing.
 */
package ru.brarinor.flutter_yandex_mapkit.listeners

import io.flutter.embedding.engine.plugins.FlutterPlugin
import unnamed.GuidanceHolder
import unnamed.MapObjectRegistry
import unnamed.NavigationHolder

class DirectionsGuidanceListenerHandler(
    binding: FlutterPlugin.FlutterPluginBinding,
    navigationHolder: NavigationHolder,
    guidanceHolder: GuidanceHolder,
    mapObjectRegistry: MapObjectRegistry
) : ListenerHandler(binding, "directions_guidance_listener") {
    override fun onListen(arguments: Any?) {}

    override fun onCancel(arguments: Any?) {}
}

/*
 * One of the map plugin's listener handlers, on an event channel named after the class (no file of
 * the first commit names it). No file describes its events, so subscribing sends nothing.
 */
package ru.brarinor.flutter_yandex_mapkit.listeners

import io.flutter.embedding.engine.plugins.FlutterPlugin
import unnamed.TrafficHolder

class TrafficListenerHandler(
    binding: FlutterPlugin.FlutterPluginBinding,
    trafficHolder: TrafficHolder
) : ListenerHandler(binding, "traffic_listener") {
    override fun onListen(arguments: Any?) {}

    override fun onCancel(arguments: Any?) {}
}

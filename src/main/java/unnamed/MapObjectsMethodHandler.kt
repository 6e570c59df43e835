/*
 * One of the map plugin's method handlers, on a channel named after the class (no file of the
 * first commit names it). No file describes its methods, so every call is answered notImplemented.
 */
package unnamed

import io.flutter.embedding.engine.plugins.FlutterPlugin

class MapObjectsMethodHandler(
    binding: FlutterPlugin.FlutterPluginBinding,
    mapObjectRegistry: MapObjectRegistry,
    mapHolder: MapHolder,
    flutterImageProviders: FlutterImageProviders,
    subHandlers: List<MethodHandler>
) : MethodHandler(binding, "map_objects")

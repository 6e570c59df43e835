/*
 * One of the map plugin's method handlers, on a channel named after the class (no file of the
 * first commit names it). No file describes its methods, so every call is answered notImplemented.
 */
package ru.brarinor.flutter_yandex_mapkit.methods

import io.flutter.embedding.engine.plugins.FlutterPlugin
import ru.brarinor.flutter_yandex_mapkit.listeners.CameraListenerHandler
import unnamed.MapHolder
import unnamed.MapListenerRegistry
import unnamed.MapObjectRegistry
import unnamed.MethodHandler

class MapMethodHandler(
    binding: FlutterPlugin.FlutterPluginBinding,
    mapHolder: MapHolder,
    cameraListenerHandler: CameraListenerHandler,
    mapListenerRegistry: MapListenerRegistry,
    mapObjectRegistry: MapObjectRegistry
) : MethodHandler(binding, "map")

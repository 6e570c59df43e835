/*
 * One of the map plugin's method handlers, on a channel named after the class (no file of the
 * first commit names it). No file describes its methods, so every call is answered notImplemented.
 */
package ru.brarinor.flutter_yandex_mapkit.methods.recording

import io.flutter.embedding.engine.plugins.FlutterPlugin
import unnamed.MapObjectRegistry
import unnamed.MethodHandler
import unnamed.RecordingHolder

class StartrekClientMethodHandler(
    binding: FlutterPlugin.FlutterPluginBinding,
    mapObjectRegistry: MapObjectRegistry,
    recordingHolder: RecordingHolder
) : MethodHandler(binding, "startrek_client")

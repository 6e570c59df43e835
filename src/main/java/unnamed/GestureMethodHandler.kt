/*
 * One of the map plugin's method handlers, on a channel named after the class (no file of the
 * first commit names it). No file describes its methods, so every call is answered notImplemented.
 */
package unnamed

import io.flutter.embedding.engine.plugins.FlutterPlugin

class GestureMethodHandler(
    binding: FlutterPlugin.FlutterPluginBinding,
    mapHolder: MapHolder
) : MethodHandler(binding, "gesture")

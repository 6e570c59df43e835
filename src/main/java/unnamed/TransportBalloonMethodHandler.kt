/*
 * One of the map plugin's method handlers, on a channel named after the class (no file of the
 * first commit names it). No file describes its methods, so every call is answered notImplemented.
 */
package unnamed

import com.yandex.mapkit.navigation.transport.Type
import io.flutter.embedding.engine.plugins.FlutterPlugin

class TransportBalloonMethodHandler(
    binding: FlutterPlugin.FlutterPluginBinding,
    mapObjectRegistry: MapObjectRegistry,
    navigationControllersHolder: NavigationControllersHolder,
    transportType: Type,
    mapHolder: MapHolder
) : MethodHandler(binding, "transport_balloon/${transportType.name.lowercase()}")

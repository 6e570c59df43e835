/*
 * One of the map plugin's method handlers, on a channel named after the class (no file of the
 * first commit names it). No file describes its methods, so every call is answered notImplemented.
 */
package unnamed

import com.yandex.mapkit.navigation.transport.Type
import io.flutter.embedding.engine.plugins.FlutterPlugin

class TransportRouteMethodHandler(
    binding: FlutterPlugin.FlutterPluginBinding,
    navigationControllersHolder: NavigationControllersHolder,
    transportType: Type
) : MethodHandler(binding, "transport_route/${transportType.name.lowercase()}")

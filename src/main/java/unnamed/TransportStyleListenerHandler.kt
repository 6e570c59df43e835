/*
 * One of the map plugin's listener handlers, on an event channel named after the class (no file of
 * the first commit names it). No file describes its events, so subscribing sends nothing.
 */
package unnamed

import com.yandex.mapkit.navigation.transport.Type
import io.flutter.embedding.engine.plugins.FlutterPlugin
import ru.brarinor.flutter_yandex_mapkit.listeners.ListenerHandler

class TransportStyleListenerHandler(
    binding: FlutterPlugin.FlutterPluginBinding,
    navigationControllersHolder: NavigationControllersHolder,
    transportType: Type,
    styleHolder: StyleHolder
) : ListenerHandler(binding, "transport_style_listener/${transportType.name.lowercase()}") {
    override fun onListen(arguments: Any?) {}

    override fun onCancel(arguments: Any?) {}
}

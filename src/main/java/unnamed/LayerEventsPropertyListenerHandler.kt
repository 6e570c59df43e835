/*
 * One of the map plugin's listener handlers, on an event channel named after the class (no file of
 * the first commit names it). No file describes its events, so subscribing sends nothing.
 */
package unnamed

import io.flutter.embedding.engine.plugins.FlutterPlugin
import ru.brarinor.flutter_yandex_mapkit.listeners.ListenerHandler

class LayerEventsPropertyListenerHandler(
    binding: FlutterPlugin.FlutterPluginBinding,
    navigationHolder: NavigationHolder,
    styleHolder: StyleHolder
) : ListenerHandler(binding, "layer_events_property_listener") {
    override fun onListen(arguments: Any?) {}

    override fun onCancel(arguments: Any?) {}
}

/*
 * Forwards request-point events from the transport navigation layer of one transport Type to an
 * event channel. onListen builds a RequestPointViewListener that turns each callback into a map
 * with a "type" key and posts it, then registers it on the transport layer of that Type's
 * controller; onCancel unregisters it. The listener is kept in a field so the same instance can be
 * removed later. The controller is fetched from the holder on every call rather than cached.
 */
package ru.brarinor.flutter_yandex_mapkit.listeners.navigation.transport

import com.yandex.mapkit.navigation.transport.Type
import com.yandex.mapkit.navigation.transport.layer.RequestPointViewListener

import ru.brarinor.flutter_yandex_mapkit.listeners.ListenerHandler

import io.flutter.embedding.engine.plugins.FlutterPlugin
import unnamed.NavigationControllersHolder
import unnamed.TransportController

/**
 * The channel name ends with the lowercased Type name, so each transport Type gets its own channel
 * and its own handler instance.
 */
class TransportRequestPointViewListenerHandler(
    binding: FlutterPlugin.FlutterPluginBinding,
    private val navigationControllersHolder: NavigationControllersHolder,
    private val type: Type
) : ListenerHandler(
    binding,
    "transport_request_point_view_listener/${type.name.lowercase()}"
) {

    /**
     * Holds the listener registered by onListen; null while nothing is registered.
     */
    private var requestPointListener: RequestPointViewListener? = null

    private fun getTransportController(): TransportController {
        return navigationControllersHolder.getNavigationControllers()
            .getTransportController(type)
    }

    /**
     * Does nothing if no listener is held; clearing the field after removal makes a repeated
     * cancel a no-op.
     */
    override fun onCancel(arguments: Any?) {
        requestPointListener?.let {
            getTransportController().transportLayer.removeRequestPointViewListener(it)
            requestPointListener = null
        }
    }

    override fun onListen(arguments: Any?) {
        val requestPointListener = object : RequestPointViewListener {
            override fun onRequestPointTap(requestPointIndex: Int) {
                // The payload carries only the index reported by the layer, not the request point
                // itself.
                postEvent {
                    mapOf(
                        "type" to "onRequestPointTap",
                        "requestPointIndex" to requestPointIndex
                    )
                }
            }

            override fun onRequestPointViewsChanged() {
                postEvent {
                    mapOf(
                        "type" to "onRequestPointViewsChanged"
                    )
                }
            }

        }
        // Stored before registration so that onCancel removes this exact instance.
        this.requestPointListener = requestPointListener
        getTransportController().transportLayer.addRequestPointViewListener(requestPointListener)
    }
}
